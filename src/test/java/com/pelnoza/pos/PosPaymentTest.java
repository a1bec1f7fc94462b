/*
 * Follows a sale through the pay flow. Products tapped on the POS screen fill the billing, and
 * btn_bayar opens LoyaltyTabletDialog. Its own btn_bayar opens BayarTabletDialog, whose btn_save
 * stores a Sales and empties the billing. The tests cover a suggested cash amount, a typed one,
 * the preselected e-wallet and saving with nothing chosen.
 */
package com.pelnoza.pos;

import static com.pelnoza.pos.TestApp.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.activity.tablet.dialog.BayarTabletDialog;
import com.pelnoza.pos.activity.tablet.dialog.LoyaltyTabletDialog;
import com.pelnoza.pos.db.Billing;
import com.pelnoza.pos.db.Sales;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PosPaymentTest {
    private MainTabletActivity main;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        main = TestApp.login();
        realm = ArahApp.getInstance().getRealm();
    }

    // Kopi Susu 20000 twice and Teh Manis 7500: 47500, then the pay dialogs
    private Dialog sellAndOpenBayar() {
        TestApp.tapProducts(main, 0, 0, 1);
        main.findViewById(R.id.btn_bayar).performClick();
        // ShadowDialog.getLatestDialog returns the dialog shown last, so each click's new dialog
        // is read right after it.
        Dialog loyalty = ShadowDialog.getLatestDialog();
        assertTrue(loyalty instanceof LoyaltyTabletDialog);
        loyalty.findViewById(R.id.btn_bayar).performClick();
        Dialog bayar = ShadowDialog.getLatestDialog();
        assertTrue(bayar instanceof BayarTabletDialog);
        return bayar;
    }

    @Test
    public void cashNotePaysAndStoresTheSale() {
        Dialog bayar = sellAndOpenBayar();
        // Two rows, not three: the second tap on Kopi Susu raises that row's qty to 2.
        assertEquals(2, realm.where(Billing.class).findAll().size());
        assertEquals(2, realm.where(Billing.class).equalTo("product.id", 11).findFirst().getQty());
        // Amounts show with a dot between thousands, as in Rp 47.500.
        assertEquals("Rp 47.500", ((TextView) main.findViewById(R.id.txt_total)).getText().toString());
        assertEquals("Rp 47.500", ((TextView) bayar.findViewById(R.id.txt_title)).getText().toString());

        clickRow(bayar.findViewById(R.id.recyclerCash), 1); // 47500, 50000, 100000
        bayar.findViewById(R.id.btn_save).performClick();

        Sales sales = realm.where(Sales.class).findFirst();
        // Change is cash less total: 50000 − 47500 = 2500.
        assertEquals(50000f, sales.getCash(), 0);
        assertEquals(2500f, sales.getChange(), 0);
        assertEquals(47500f, sales.getTotal(), 0);
        assertEquals("Cash", sales.getPaymentMethod().getTipe());
        assertEquals("Take Away", sales.getSalesType().getNama());
        assertEquals(2, sales.getDetails().size());
        assertEquals(40000f, sales.getDetails().get(0).getSub(), 0);
        // Saving empties the billing, and the total on the POS screen falls to Rp 0.
        assertEquals(0, realm.where(Billing.class).findAll().size());
        assertEquals("Rp 0", ((TextView) main.findViewById(R.id.txt_total)).getText().toString());
    }

    @Test
    public void typedAmountWinsAndConfiguredEWalletPaysTheTotal() {
        Dialog bayar = sellAndOpenBayar();
        clickRow(bayar.findViewById(R.id.recyclerCash), 2);
        ((EditText) bayar.findViewById(R.id.input_cash)).setText("60000");
        // The typed amount replaces the chosen 100000 row and is shown regrouped as 60.000. Change
        // is 60000 − 47500 = 12500.
        assertEquals("60.000", ((EditText) bayar.findViewById(R.id.input_cash)).getText().toString());
        bayar.findViewById(R.id.btn_save).performClick();
        Sales typed = realm.where(Sales.class).equalTo("id", 1).findFirst();
        assertEquals(60000f, typed.getCash(), 0);
        assertEquals(12500f, typed.getChange(), 0);

        // the default sales type's SalesPayment (GoPay) comes preselected
        bayar = sellAndOpenBayar();
        bayar.findViewById(R.id.btn_save).performClick();
        Sales wallet = realm.where(Sales.class).equalTo("id", 2).findFirst();
        assertEquals("GoPay", wallet.getPaymentMethod().getNama());
        // For the e-wallet, the amount stored as cash is the whole total, 47500.
        assertEquals(47500f, wallet.getCash(), 0);
    }

    @Test
    public void nothingChosenIsRefusedAndCancelGoesBackToLoyalty() {
        Dialog bayar = sellAndOpenBayar();
        clickRow(bayar.findViewById(R.id.recyclerEWallet), 1); // GoPay again: deselected
        // With GoPay deselected and no cash row tapped, save is refused with a toast. No Sales is
        // written and the dialog stays open.
        bayar.findViewById(R.id.btn_save).performClick();
        assertEquals("Pembayaran Belum dipilih !", ShadowToast.getTextOfLatestToast());
        assertNull(realm.where(Sales.class).findFirst());
        assertTrue(bayar.isShowing());

        bayar.findViewById(R.id.btn_cancel).performClick();
        // Cancel closes BayarTabletDialog and shows LoyaltyTabletDialog again as the latest
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoyaltyTabletDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
