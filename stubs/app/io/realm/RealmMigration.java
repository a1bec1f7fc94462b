/* Stand-in for Realm's RealmMigration (see Realm.java): runs on a file whose schema version is below the configuration's. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
