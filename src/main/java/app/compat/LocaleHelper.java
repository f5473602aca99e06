/*
 * Holds a Context and builds locale keys from a locale's language and country.
 */
package app.compat;

import android.content.Context;

import java.util.Locale;

public final class LocaleHelper {

    public final Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    /**
     * Joins language and country with an underscore, e.g. language "en" and country "US" give
     * "en_US", while an empty country gives just "en".
     */
    public static String getLocaleKey(Locale locale) {
        String language = String.valueOf(locale.getLanguage());
        String str = "";
        if (!locale.getCountry().isEmpty()) {
            String valueOf = String.valueOf(locale.getCountry());
            str = valueOf.length() != 0 ? "_".concat(valueOf) : new String("_");
        }
        String valueOf2 = String.valueOf(str);
        return valueOf2.length() != 0 ? language.concat(valueOf2) : new String(language);
    }
}
