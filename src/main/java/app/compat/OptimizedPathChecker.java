/*
 * Checks whether an optimized dex file already exists, and formats ObjectId values as JSON text.
 */
package app.compat;

import com.google.android.play.core.internal.zzbx;

import java.io.File;
import java.lang.reflect.Method;

import org.bson.json.StrictCharacterStreamJsonWriter;
import org.bson.types.ObjectId;

public final class OptimizedPathChecker implements PathChecker, x5.a_2 {
    @Override
    public boolean optimizedPathExists(Object pathList, File dexFile, File optimizedFile) {
        Class<?> type = pathList.getClass();
        Method method = ReflectionHelper.findMethod(type, "optimizedPathFor", File.class, File.class);
        Object path;
        // Invokes optimizedPathFor statically (null receiver) on the runtime class of pathList;
        // any failure here, including a non-String result, is rethrown as zzbx naming the method
        // and type.
        try {
            path = String.class.cast(method.invoke(null, dexFile, optimizedFile));
        } catch (Exception e) {
            throw new zzbx(String.format("Failed to invoke static method %s on type %s", "optimizedPathFor", type), e);
        }
        File file = new File((String) path);
        return file.exists();
    }

    @Override
    public void c(Object value, StrictCharacterStreamJsonWriter writer) {
        // Produces ObjectId("...") with the result of the id's c() inside the quotes.
        writer.k(String.format("ObjectId(\"%s\")", new Object[]{((ObjectId) value).c()}));
    }
}
