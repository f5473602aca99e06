// Stand-in for Realm's io.realm.DynamicRealm (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

/**
 * The realm a migration edits the schema of.
 */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
