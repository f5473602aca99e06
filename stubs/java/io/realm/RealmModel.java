// Stand-in for Realm's io.realm.RealmModel (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

/**
 * Marker for classes that Realm stores.
 */
public interface RealmModel {
}
