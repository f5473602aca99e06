/*
 * Every bridge method between the GMS and XMS token-canceled listener types throws a
 * RuntimeException unconditionally and never returns, so no conversion or type check can be
 * performed through this class.
 */
package org.norvevik.g.tasks;

public final class TokenCanceledListenerBridge {

    public static com.google.android.gms.tasks.OnTokenCanceledListener toGmsListener(OnTokenCanceledListener param) {
        throw new RuntimeException("Not Supported");
    }

    public static Object getGmsObject(OnTokenCanceledListener param) {
        throw new RuntimeException("Not Supported");
    }

    public static Object getHmsObject(OnTokenCanceledListener param) {
        throw new RuntimeException("Not Supported");
    }

    public static OnTokenCanceledListener toXmsListener(Object param) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isXmsListener(Object param) {
        throw new RuntimeException("Not Supported");
    }
}
