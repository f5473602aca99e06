package org.norvevik.g.utils;

import android.util.Log;

/**
 * Debug log of the wrappers; it goes to the logger given at init, else to android.util.Log.
 */
public final class XmsLog {
    public interface XmsLogInterface {
        void d(String tag, String msg);
    }

    private static XmsLogInterface impl;

    public static void newInstance(XmsLogInterface initImpl) {
        impl = initImpl;
    }

    public static void d(String tag, String msg) {
        if (impl != null) {
            impl.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
