/*
 * Hosts the tablet screens in one container and swaps them from a side drawer of four menu
 * entries, each of which builds a new fragment. The last created activity is kept in a static
 * field so that fragments can open the drawer or log out without holding a reference to it.
 */
package com.pelnoza.pos.activity.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnoza.pos.R;
import com.pelnoza.pos.activity.LoginActivity;
import com.pelnoza.pos.activity.tablet.pos.PosManFragment;
import com.pelnoza.pos.activity.tablet.promo.PromoTabletFragment;
import com.pelnoza.pos.activity.tablet.setting.PengaturanTabletFragment;
import com.pelnoza.pos.utils.SettingSession;

/**
 * The main screen: one fragment at a time, switched from the menu drawer.
 */
public class MainTabletActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Set in onCreate; openMenuDrawer and logout act on it, so they need an activity to have been
     * created.
     */
    private static MainTabletActivity instance;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main_tablet);
        drawerLayout = findViewById(R.id.drawer_layout);
        findViewById(R.id.menu_pos).setOnClickListener(this);
        findViewById(R.id.menu_promo).setOnClickListener(this);
        findViewById(R.id.menu_posman).setOnClickListener(this);
        findViewById(R.id.menu_pengaturan).setOnClickListener(this);
        // On recreation the fragment manager restores the fragment that was shown, so the POS
        // screen is added only on a first start.
        if (savedInstanceState == null) {
            showFragment(new PosTabletFragment());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_pos) {
            showFragment(new PosTabletFragment());
        } else if (v.getId() == R.id.menu_promo) {
            showFragment(new PromoTabletFragment());
        } else if (v.getId() == R.id.menu_posman) {
            showFragment(new PosManFragment());
        } else if (v.getId() == R.id.menu_pengaturan) {
            showFragment(new PengaturanTabletFragment());
        }
        // Runs after any click handled here, so the drawer closes whichever entry was chosen.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void showFragment(Fragment fragment) {
        // replace removes the fragment currently in the container, leaving one screen at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public static void openMenuDrawer() {
        instance.drawerLayout.openDrawer(GravityCompat.START);
    }

    // Ends the session and goes back to the login screen.
    public static void logout() {
        SettingSession.clear();
        instance.startActivity(new Intent(instance, LoginActivity.class));
        instance.finish();
    }
}
