// Stand-in for Realm's io.realm.mongodb.sync.Sync (Realm's native library does not run on this host): only the
// debug switch this project's code reads.
package io.realm.mongodb.sync;

/**
 * Realm's sync; the app reads only its debug switch.
 */
public class Sync {
    public static class Debug {
        /**
         * When set, the app treats the network as always up.
         */
        public static boolean skipOnlineChecking = false;
    }
}
