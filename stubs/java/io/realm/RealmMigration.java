// Stand-in for Realm's io.realm.RealmMigration (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
