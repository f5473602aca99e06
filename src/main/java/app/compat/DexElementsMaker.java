/*
 * Builds dex element arrays by reflectively calling makeDexElements on the given path list object,
 * and renders any value passed to c as the fixed text "MinKey".
 */
package app.compat;

import java.io.File;
import java.util.ArrayList;

import org.bson.json.StrictCharacterStreamJsonWriter;

public final class DexElementsMaker implements DexElementsMaker2, x5.a_2 {
    @Override
    public Object[] makeDexElements(Object pathList, ArrayList dexPaths, File optimizedDirectory, ArrayList suppressedExceptions) {
        return (Object[]) ReflectionHelper.invokeMethod(pathList, "makeDexElements", ArrayList.class, dexPaths, optimizedDirectory, ArrayList.class, suppressedExceptions);
    }

    @Override
    public void c(Object value, StrictCharacterStreamJsonWriter writer) {
        r5.n_2 minKey = (r5.n_2) value;
        writer.k("MinKey");
    }
}
