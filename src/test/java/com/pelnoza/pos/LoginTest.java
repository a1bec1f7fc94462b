/*
 * Drives login the way a user does, through TestApp, which starts ShopServer, opens LoginActivity,
 * types the credentials and waits on the main looper for the answer. A good login is expected to
 * fill SettingSession, store the products and categories in Realm and open MainTabletActivity on
 * the POS fragment. A wrong password must leave the session empty and show the server's message.
 * The drawer test checks that each menu entry puts a different fragment into R.id.container, which
 * current() reads after running pending looper work.
 */
package com.pelnoza.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.pelnoza.pos.activity.LoginActivity;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;
import com.pelnoza.pos.activity.tablet.PosTabletFragment;
import com.pelnoza.pos.activity.tablet.pos.PosManFragment;
import com.pelnoza.pos.activity.tablet.promo.PromoTabletFragment;
import com.pelnoza.pos.activity.tablet.setting.PengaturanTabletFragment;
import com.pelnoza.pos.db.Category;
import com.pelnoza.pos.db.Product;
import com.pelnoza.pos.utils.SettingSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginFillsSessionAndRealmAndOpensPos() throws Exception {
        MainTabletActivity main = TestApp.login();
        assertTrue(current(main) instanceof PosTabletFragment);
        assertEquals("Kasir Satu", SettingSession.getUsers().getNama());
        assertEquals(7, SettingSession.getOutlet().getId());
        // the promos name products and categories again: each is stored once
        assertEquals(4, ArahApp.getInstance().getRealm().where(Product.class).findAll().size());
        assertEquals(2, ArahApp.getInstance().getRealm().where(Category.class).findAll().size());

        // with a stored session the launcher goes straight on
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainTabletActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Intent next = TestApp.typeLogin(TestApp.openLogin(), TestApp.EMAIL, "salah");
        // Null means LoginActivity started nothing: typeLogin stopped waiting because a toast
        // appeared, not because the activity finished.
        assertNull(next);
        assertEquals("Email atau password salah", ShadowToast.getTextOfLatestToast());
        assertNull(SettingSession.getUsers());
    }

    @Test
    public void menuDrawerSwitchesScreens() throws Exception {
        MainTabletActivity main = TestApp.login();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.btn_menu).performClick();
        // the drawer slides in as frames are drawn
        for (int i = 0; i < 20; i++) {
            // Each of the 20 steps moves the looper clock 50 ms, one second in all. computeScroll
            // lets DrawerLayout advance its settling animation, which would otherwise wait for
            // frames that are not drawn here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        main.findViewById(R.id.menu_promo).performClick();
        assertTrue(current(main) instanceof PromoTabletFragment);
        main.findViewById(R.id.menu_posman).performClick();
        assertTrue(current(main) instanceof PosManFragment);
        main.findViewById(R.id.menu_pengaturan).performClick();
        assertTrue(current(main) instanceof PengaturanTabletFragment);
        main.findViewById(R.id.menu_pos).performClick();
        assertTrue(current(main) instanceof PosTabletFragment);
    }

    static Fragment current(MainTabletActivity main) {
        // Runs pending main-looper work so that a menu click's fragment transaction is applied
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
