// Stand-in for Realm's io.realm.RealmResults (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of a query, which can remove themselves from the store.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> matches) {
        super(matches);
        this.realm = realm;
    }

    /**
     * Works outside a transaction; Realm throws there.
     */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        realm.remove(this);
        clear();
        return true;
    }
}
