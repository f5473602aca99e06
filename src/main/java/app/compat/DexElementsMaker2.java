/*
 * Strategy for turning dex files into an element array for a path list.
 */
package app.compat;

import java.io.File;
import java.util.ArrayList;

public interface DexElementsMaker2 {
    Object[] makeDexElements(Object dexPathList, ArrayList files, File optimizedDirectory, ArrayList suppressedExceptions);
}
