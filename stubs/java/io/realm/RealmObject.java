// Stand-in for Realm's io.realm.RealmObject (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

/**
 * Base class of the stored models.
 */
public abstract class RealmObject implements RealmModel {
}
