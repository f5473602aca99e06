package org.norvevik.g.utils;

/**
 * Conversions between wrappers and the instances they stand for.
 */
public final class Utils {
    /**
     * The H (isH) or G instance of a wrapper; any other object is returned as it is.
     */
    public static Object convertInstance(Object obj, boolean isH) {
        if (!(obj instanceof XGettable)) {
            return obj;
        }
        return isH ? ((XGettable) obj).getHInstance() : ((XGettable) obj).getGInstance();
    }
}
