// Stand-in for Realm's io.realm.RealmSchema (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /**
     * The schema of a stored class, or null when there is none.
     */
    public RealmObjectSchema get(String className) {
        // Always null here: nothing fills the map.
        return classes.get(className);
    }
}
