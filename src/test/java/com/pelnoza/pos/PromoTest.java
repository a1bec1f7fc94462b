/*
 * Opens the promo screen and checks that choosing each of its three promos fills the detail panel:
 * type, condition, needed items, reward, quota and sales types. rowText reads a row's text after
 * row() has laid the list out, joining txt_nama and txt_info with a space.
 */
package com.pelnoza.pos;

import static com.pelnoza.pos.TestApp.clickRow;
import static com.pelnoza.pos.TestApp.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.activity.tablet.MainTabletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private MainTabletActivity main;

    @Test
    public void promoDetailsFollowTheirCodes() throws Exception {
        main = TestApp.login();
        main.findViewById(R.id.menu_promo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView promos = main.findViewById(R.id.recyclerView);
        assertEquals(3, promos.getAdapter().getItemCount());
        // The detail panel stays hidden until a promo is chosen.
        assertEquals(View.GONE, main.findViewById(R.id.content_detail).getVisibility());

        // 81 items, 41 by item, 51 free item, quota 3 of 10
        clickRow(promos, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_detail).getVisibility());
        assertEquals("Promo Items", text(R.id.txt_tipe));
        assertEquals("Berdasarkan Item", text(R.id.txt_syarat));
        assertEquals("Kopi Susu Min: 2", rowText(R.id.recyclerNeedCust, 0));
        assertEquals("Free Item", text(R.id.txt_reward));
        assertEquals("Teh Manis Free: 1", rowText(R.id.recyclerReward, 0));
        assertEquals("3/10", text(R.id.txt_kuota));
        assertEquals("Dine In ", rowText(R.id.recyclerSalestype, 0));

        // 82 total, 42 by category, 52 cut in rupiah, no quota
        clickRow(promos, 1);
        assertEquals("Promo Total", text(R.id.txt_tipe));
        assertEquals("Berdasarkan Kategori", text(R.id.txt_syarat));
        // Choosing another promo rebuilds the lists: here one needed category, and two sales types
        // below.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerNeedCust)).getAdapter().getItemCount());
        assertEquals("Makanan 2", rowText(R.id.recyclerNeedCust, 0));
        assertEquals("Potongan", text(R.id.txt_reward));
        assertEquals("Rp 5.000 ", rowText(R.id.recyclerReward, 0));
        // With no quota the panel shows ~ instead of a count such as 3/10.
        assertEquals("~", text(R.id.txt_kuota));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerSalestype)).getAdapter().getItemCount());

        // a cut in percent
        clickRow(promos, 2);
        assertEquals("Rp 10% ", rowText(R.id.recyclerReward, 0));
        assertEquals("0/5", text(R.id.txt_kuota));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String rowText(int listId, int position) {
        View row = row(main.findViewById(listId), position);
        // Both views must exist in every row layout these lists use, or findViewById gives null
        // and the call throws.
        return ((TextView) row.findViewById(R.id.txt_nama)).getText() + " " + ((TextView) row.findViewById(R.id.txt_info)).getText();
    }
}
