/*
 * Declares conversions between the extension map's my-location-change listener and
 * GoogleMap.OnMyLocationChangeListener, plus a test for the extension type. Each of its five
 * methods throws a RuntimeException with the message "Not Supported" for any argument, null
 * included.
 */
package org.norvevik.g.maps;

import com.google.android.gms.maps.GoogleMap;

public final class MyLocationChangeListenerBridge {


    public static GoogleMap.OnMyLocationChangeListener toGmsListener(ExtensionMap.OnMyLocationChangeListener l) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toHmsObject(ExtensionMap.OnMyLocationChangeListener l) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toGmsObject(ExtensionMap.OnMyLocationChangeListener l) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isXmsListener(Object l) {
        throw new RuntimeException("Not Supported");
    }

    public static ExtensionMap.OnMyLocationChangeListener toXmsListener(Object l) {
        throw new RuntimeException("Not Supported");
    }
}
