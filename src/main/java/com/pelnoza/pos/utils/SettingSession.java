/*
 * Each value is stored as a Gson JSON string under its own key in one private preferences file and
 * parsed again on every read, so each getter call returns a new object.
 */
package com.pelnoza.pos.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelnoza.pos.ArahApp;
import com.pelnoza.pos.model.OutletModel;
import com.pelnoza.pos.model.UserModel;

/**
 * The logged-in user and outlet, kept in SharedPreferences so they survive a restart.
 */
public class SettingSession {
    private static final String PREF = "setting_session";
    private static final String KEY_USER = "user";
    private static final String KEY_OUTLET = "outlet";

    private static SharedPreferences prefs() {
        return ArahApp.getInstance().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static void setSession(UserModel user, OutletModel outlet) {
        Gson gson = new Gson();
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getter called right after sees them.
        prefs().edit().putString(KEY_USER, gson.toJson(user)).putString(KEY_OUTLET, gson.toJson(outlet)).apply();
    }

    // null when nobody is logged in
    public static UserModel getUsers() {
        return new Gson().fromJson(prefs().getString(KEY_USER, null), UserModel.class);
    }

    public static OutletModel getOutlet() {
        return new Gson().fromJson(prefs().getString(KEY_OUTLET, null), OutletModel.class);
    }

    public static void clear() {
        // Removes both keys, after which both getters return null.
        prefs().edit().clear().apply();
    }
}
