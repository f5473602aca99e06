package app.utils;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModelImpl;

public final class Strings {
    /**
     * Joins the four values with no separator, so callers must supply any spacing in middle.
     */
    public static String concatWithValues(String first, int i, String middle, int second) {
        return new StringBuilder(first).append(i).append(middle).append(second).toString();
    }

    /**
     * Looks up a string resource through the model's context and passes it with str to Intrinsics.checkNotNullExpressionValue
     * before returning it.
     */
    public static String getContextString(DeviceDiagnosticsModelImpl deviceDiagnosticsModelImpl, int i, String str) {
        String string = deviceDiagnosticsModelImpl.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }
}
