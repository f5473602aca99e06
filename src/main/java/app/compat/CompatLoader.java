/*
 * Bundles argument checks, split-loading entry points and a JSON value formatter. loadDex and
 * loadNativeLibraries forward to DateSelectionAdapter, and loadDex passes a new DexElementsMaker
 * and OptimizedPathChecker on each call.
 */
package app.compat;

import java.io.File;
import java.util.HashSet;

import org.bson.json.StrictCharacterStreamJsonWriter;

public final class CompatLoader implements SplitLoader, x5.a_2 {
    /**
     * Throws IllegalArgumentException naming the expected state when condition is false, e.g.
     * checkState("open", false) gives "state should be: open".
     */
    public static void checkState(String state, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("state should be: ".concat(state));
        }
    }

    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            throw new IllegalArgumentException(name.concat(" can not be null"));
        }
    }

    @Override
    public boolean loadDex(ClassLoader classLoader, File file, File file2, boolean flag) {
        return DateSelectionAdapter.loadDex(classLoader, file, file2, flag, new DexElementsMaker(), "zip", new OptimizedPathChecker());
    }

    @Override
    public void loadNativeLibraries(ClassLoader classLoader, HashSet hashSet) {
        DateSelectionAdapter.loadNativeLibraries(classLoader, hashSet);
    }

    @Override
    public void c(Object timestamp, StrictCharacterStreamJsonWriter json) {
        // Splits the long g into its high and low 32 bits, so g = (5L << 32) | 7 is written as
        // "Timestamp(5, 7)".
        json.k(String.format("Timestamp(%d, %d)", new Object[]{Integer.valueOf((int) (((r5.v_2) timestamp).g >> 32)), Integer.valueOf((int) ((r5.v_2) timestamp).g)}));
    }
}
