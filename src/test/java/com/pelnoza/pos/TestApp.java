package com.pelnoza.pos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoza.pos.activity.LoginActivity;
import com.pelnoza.pos.activity.tablet.MainTabletActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Starts the app as a user does: the server stand-in, the launcher activity, a login. */
public class TestApp {
    public static final String EMAIL = "kasir@pelnoza.test";
    public static final String PASSWORD = "rahasia";

    public static LoginActivity openLogin() throws Exception {
        ArahApp app = (ArahApp) RuntimeEnvironment.getApplication();
        ShopServer.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the credentials, taps login and waits for the server's answer; the next activity's intent, or null. */
    public static Intent typeLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    public static MainTabletActivity login() throws Exception {
        Intent next = typeLogin(openLogin(), EMAIL, PASSWORD);
        return Robolectric.buildActivity(MainTabletActivity.class, next).setup().get();
    }

    /** A row of a list on screen, laid out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) { // a dialog's list is not laid out here
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps products on the POS screen, by their place in the list. */
    public static void tapProducts(MainTabletActivity main, int... positions) {
        for (int position : positions) clickRow(main.findViewById(R.id.recyclerProduct), position);
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
