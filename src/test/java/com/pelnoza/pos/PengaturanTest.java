/*
 * Exercises the settings screen reached from menu_pengaturan: its profile header, its tab buttons,
 * the backup export and logout. Each test logs in afresh in setUp. sell() stores one sale through
 * PosTabletFragment's static payment calls without the pay dialogs, so backup and logout have
 * data. Tabs are read from the child fragment manager of the fragment in R.id.container. open()
 * idles the main looper after each click so those transactions are applied before any check.
 */
package com.pelnoza.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnoza.pos.activity.LoginActivity;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.activity.tablet.PosTabletFragment;
import com.pelnoza.pos.activity.tablet.setting.CetakCoTableFragment;
import com.pelnoza.pos.activity.tablet.setting.EksportTabletFragment;
import com.pelnoza.pos.activity.tablet.setting.PrinterTabletFragment;
import com.pelnoza.pos.activity.tablet.setting.ProfileTabletFragment;
import com.pelnoza.pos.db.PaymentMethod;
import com.pelnoza.pos.db.Sales;
import com.pelnoza.pos.utils.SettingSession;

import java.io.File;
import java.nio.file.Files;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PengaturanTest {
    private MainTabletActivity main;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        main = TestApp.login();
        realm = ArahApp.getInstance().getRealm();
    }

    // Kopi Susu twice and Teh Manis, paid with 50000 in cash, as BayarTabletDialog does
    private void sell() {
        // Positions 0, 0, 1 put Kopi Susu in twice and Teh Manis once, so the total is 2 × 20000 +
        // 7500 = 47500. Paying 50000 leaves the 2500 change that the backup test reads.
        TestApp.tapProducts(main, 0, 0, 1);
        PosTabletFragment.setPaymentMethod(realm.where(PaymentMethod.class).equalTo("tipe", "Cash").findFirst(), 50000);
        PosTabletFragment.saveSales();
    }

    private void open(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tab() {
        // The settings fragment holds its tabs in its own child fragment manager under
        // R.id.fragment, so the activity's manager alone would not find them.
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    private boolean highlighted(int id) {
        // A tab label counts as chosen when its background is a ColorDrawable in
        // colorPrimaryLight. Any other kind of background makes the cast throw and fails the test.
        return ((ColorDrawable) main.findViewById(id).getBackground()).getColor() == main.getResources().getColor(R.color.colorPrimaryLight);
    }

    @Test
    public void tabsShowTheSessionAndSwapFragments() {
        open(R.id.menu_pengaturan);
        assertEquals("Kasir Satu", ((TextView) main.findViewById(R.id.txt_nama)).getText().toString());
        assertEquals(TestApp.EMAIL, ((TextView) main.findViewById(R.id.txt_email)).getText().toString());
        assertEquals("Outlet Pusat", ((TextView) main.findViewById(R.id.txt_outlet)).getText().toString());
        assertTrue(tab() instanceof ProfileTabletFragment);
        assertTrue(highlighted(R.id.txt_profile));

        open(R.id.btn_printer);
        assertTrue(tab() instanceof PrinterTabletFragment);
        assertTrue(highlighted(R.id.txt_printer));
        assertFalse(highlighted(R.id.txt_profile));
        open(R.id.btn_backup1);
        assertTrue(tab() instanceof EksportTabletFragment);
        assertTrue(highlighted(R.id.txt_export_data));
        open(R.id.btn_cetak);
        assertTrue(tab() instanceof CetakCoTableFragment);
        assertTrue(highlighted(R.id.txt_cetak));
        assertFalse(highlighted(R.id.txt_export_data));
    }

    @Test
    public void backupWritesTheSalesToAFile() throws Exception {
        sell();
        open(R.id.menu_pengaturan);
        open(R.id.btn_backup1);
        open(R.id.btn_backup);

        // Backup is expected to create POSDATA/Eksport under external storage. listFiles gives
        // null when that folder is missing, and the length check then fails with a
        // NullPointerException.
        File[] files = new File(Environment.getExternalStorageDirectory(), "POSDATA/Eksport").listFiles();
        assertEquals(1, files.length);
        // The name starts with the session's outlet id 7 and outlet name, then runs of 8 and 6
        // digits. The file name is also the failure message, so a mismatch shows it.
        assertTrue(files[0].getName(), files[0].getName().matches("7_Outlet Pusat_\\d{8}_\\d{6}\\.json"));
        JsonArray json = JsonParser.parseString(new String(Files.readAllBytes(files[0].toPath()))).getAsJsonArray();
        JsonObject sale = json.get(0).getAsJsonObject();
        assertEquals(1, json.size());
        assertEquals(realm.where(Sales.class).findFirst().getKode(), sale.get("kode").getAsString());
        // Ids are read with getAsString, so the export may hold them as JSON numbers or as
        // strings.
        assertEquals("2", sale.get("salesTypeId").getAsString());
        assertEquals("1", sale.get("paymentMethodId").getAsString());
        assertEquals(47500f, sale.get("total").getAsFloat(), 0);
        assertEquals(50000f, sale.get("cash").getAsFloat(), 0);
        assertEquals(2500f, sale.get("change").getAsFloat(), 0);
        JsonObject detail = sale.getAsJsonArray("details").get(0).getAsJsonObject();
        // The first detail is the product tapped twice: 2 × 20000 = 40000.
        assertEquals("11", detail.get("productId").getAsString());
        assertEquals(2, detail.get("qty").getAsInt());
        assertEquals(20000f, detail.get("harga").getAsFloat(), 0);
        assertEquals(40000f, detail.get("sub").getAsFloat(), 0);
    }

    @Test
    public void logoutSyncsTheSalesFirst() {
        sell();
        // a zero-total sale: the pay dialogs with nothing in the billing
        main.findViewById(R.id.btn_bayar).performClick();
        // The first dialog's btn_bayar opens the next one, whose btn_save stores the sale. With an
        // empty billing that sale gets id 2 and total 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bayar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals(0f, realm.where(Sales.class).equalTo("id", 2).findFirst().getTotal(), 0);
        // Counted before logout, so only the sales this logout sends are compared, whatever
        // ShopServer already holds.
        int taken = ShopServer.sales().size();
        open(R.id.menu_pengaturan);
        open(R.id.btn_logout);
        // The sync answer arrives on the main looper, so waitFor idles it until logout finishes
        // the activity.
        TestApp.waitFor(() -> main.isFinishing());

        assertEquals(taken + 2, ShopServer.sales().size());
        // The first sale this logout sends carries the logged-in user's email.
        assertEquals(TestApp.EMAIL, ShopServer.sales().get(taken).getAsJsonObject().get("email").getAsString());
        assertEquals(2, realm.where(Sales.class).equalTo("sync", true).findAll().size());
        assertNull(SettingSession.getUsers());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedSyncKeepsTheSession() {
        realm.executeTransaction(r -> r.createObject(Sales.class)); // no kode
        open(R.id.menu_pengaturan);
        open(R.id.btn_logout);
        // A refused sync finishes nothing, so the wait ends on the toast instead.
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Sales tanpa kode ditolak", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertEquals("Kasir Satu", SettingSession.getUsers().getNama());
        assertNull(realm.where(Sales.class).equalTo("sync", true).findFirst());
    }
}
