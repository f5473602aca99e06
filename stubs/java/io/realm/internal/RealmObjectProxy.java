// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library does not run on this host).
// The in-memory store makes no proxies, so no model implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
