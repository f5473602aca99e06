/*
 * Static conversion and type-check helpers for API objects; every method ignores its argument and
 * throws a RuntimeException with the message "Not Supported", so any call into this class fails at
 * runtime.
 */
package org.norvevik.g.common.api;

public final class b_2<XO extends Api.ApiOptions> {
    public static Object getZInstance(Object key) {
        throw new RuntimeException("Not Supported");
    }

    public static Object getHInstance(Object key) {
        throw new RuntimeException("Not Supported");
    }

    public static HasApiKey toXInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static com.google.android.gms.common.api.HasApiKey toGInstance(Object key) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }
}
