package app.utils;

import n4.o_2;

import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModelImpl;

public final class Strings {
    /**
     * Joins the four values with no separator, so callers must supply any spacing in middle.
     */
    public static String concatWithValues(String first, int i, String middle, int second) {
        return new StringBuilder(first).append(i).append(middle).append(second).toString();
    }

    /**
     * Looks up a string resource through the model's context and passes it with str to o_2.f
     * before returning it.
     */
    public static String getContextString(DeviceDiagnosticsModelImpl deviceDiagnosticsModelImpl, int i, String str) {
        String string = deviceDiagnosticsModelImpl.context.getString(i);
        o_2.f(string, str);
        return string;
    }
}
