/*
 * Robolectric tests that log in through TestApp to the tablet main screen, drive the favourite and
 * discount dialogs by clicking, and check the Realm records and on-screen text those dialogs leave
 * behind.
 */
package com.pelnoza.pos;

import static com.pelnoza.pos.TestApp.clickRow;
import static com.pelnoza.pos.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.db.Billing;
import com.pelnoza.pos.db.Diskon;
import com.pelnoza.pos.db.Favorite;
import com.pelnoza.pos.db.Product;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDiskonTest {

    @Test
    public void favoriteListsEntriesAndStoresTheTappedProduct() throws Exception {
        // The row positions and names asserted below depend on the data that TestApp.login stores.
        MainTabletActivity main = TestApp.login();
        main.findViewById(R.id.btn_favorite).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Diskon, Semua Produk, 2 categories, 3 products with a category
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Minuman", ((TextView) row(list, 2).findViewById(R.id.txt_nama)).getText().toString());

        clickRow(list, 6); // Roti Bakar: category 2, product 21
        // ref_id packs the category id into the high 32 bits and the product id into the low ones:
        // (2 << 32) | 21 = 8589934613.
        assertNotNull(ArahApp.getInstance().getRealm().where(Favorite.class).equalTo("ref_id", (2L << 32) | 21).equalTo("tipe", "Item").findFirst());
        assertEquals("Favorit disimpan", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void productsWhoseIdsJoinToTheSameDigitsKeepTheirOwnRefIds() throws Exception {
        MainTabletActivity main = TestApp.login();
        Realm realm = ArahApp.getInstance().getRealm();
        // Gson builds an unmanaged product with its nested category, and copyToRealmOrUpdate
        // stores both, replacing any product with id 2.
        Product esBatu = new Gson().fromJson("{\"id\":2,\"nama\":\"Es Batu\",\"category\":{\"id\":11,\"nama\":\"Es\"}}", Product.class);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(List.of(esBatu)));
        // Each pass reopens the dialog because a tap closes it. Both id pairs read 112 when their
        // digits are joined, yet the packed values differ: (1 << 32) | 12 = 4294967308 and (11 <<
        // 32) | 2 = 47244640258.
        for (int position : new int[] {6, 8}) { // Teh Manis: category 1, product 12; Es Batu: category 11, product 2
            main.findViewById(R.id.btn_favorite).performClick();
            clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), position);
        }
        assertNotNull(realm.where(Favorite.class).equalTo("ref_id", (1L << 32) | 12).findFirst());
        assertNotNull(realm.where(Favorite.class).equalTo("ref_id", (11L << 32) | 2).findFirst());
    }

    @Test
    public void deletingADiscountStripsItFromEveryLine() throws Exception {
        MainTabletActivity main = TestApp.login();
        TestApp.tapProducts(main, 0, 1, 2); // 20000 + 7500 + 15000
        Realm realm = ArahApp.getInstance().getRealm();
        Gson gson = new Gson();
        Diskon member = gson.fromJson("{\"id\":1,\"nama\":\"Member\"}", Diskon.class);
        Diskon libur = gson.fromJson("{\"id\":2,\"nama\":\"Libur\"}", Diskon.class);
        // A live result set, so the later reads see the lines as the delete left them.
        RealmResults<Billing> lines = realm.where(Billing.class).findAll();
        realm.executeTransaction(r -> {
            for (int i = 0; i < 3; i++) {
                lines.get(i).setDiskon(i < 2 ? member : libur);
                lines.get(i).setDiskonAmount(1000);
                lines.get(i).setTotal(lines.get(i).getSub() - 1000);
            }
        });

        main.findViewById(R.id.btn_diskon).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting Member must clear it from both lines that used it and bring their totals back
        // to sub.
        row(list, 0).findViewById(R.id.btn_delete).performClick();

        assertEquals(1, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertNull(lines.get(i).getDiskon());
            assertEquals(0f, lines.get(i).getDiskonAmount(), 0);
            assertEquals(lines.get(i).getSub(), lines.get(i).getTotal(), 0);
        }
        assertEquals("Libur", lines.get(2).getDiskon().getNama());
        assertEquals("Rp 41.500", ((TextView) main.findViewById(R.id.txt_total)).getText().toString());
    }
}
