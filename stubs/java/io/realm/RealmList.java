// Stand-in for Realm's io.realm.RealmList (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a stored model; here a plain list.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
