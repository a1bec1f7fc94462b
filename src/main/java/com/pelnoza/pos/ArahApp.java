/*
 * Keeps the running Application reachable from static code and opens one Realm for the whole app
 * on demand, set to schema version 2 with Version2Migration. onCreate must have run before
 * getRealm is used, since it sets the instance and calls Realm.init.
 */
package com.pelnoza.pos;

import android.app.Application;

import com.pelnoza.pos.migration.Version2Migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class ArahApp extends Application {
    private static ArahApp instance;
    private Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
    }

    public static ArahApp getInstance() {
        return instance;
    }

    // Opened on first use, so a file of an older schema version is migrated then.
    public Realm getRealm() {
        if (realm == null) {
            RealmConfiguration configuration = new RealmConfiguration.Builder()
                    .schemaVersion(2)
                    .migration(new Version2Migration())
                    .build();
            realm = Realm.getInstance(configuration);
        }
        return realm;
    }
}
