/*
 * Stands between the extension map's camera-change listener and the Google Maps
 * GoogleMap.OnCameraChangeListener type, offering conversions in both directions and a type test.
 * Every method throws a RuntimeException with the message "Not Supported", whatever argument it
 * gets, so no conversion ever succeeds.
 */
package org.norvevik.g.maps;

import com.google.android.gms.maps.GoogleMap;

public final class CameraChangeListenerBridge {

    public static GoogleMap.OnCameraChangeListener toGmsListener(ExtensionMap.OnCameraChangeListener l) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toHmsObject(ExtensionMap.OnCameraChangeListener l) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toGmsObject(ExtensionMap.OnCameraChangeListener l) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isXmsListener(Object l) {
        throw new RuntimeException("Not Supported");
    }

    public static ExtensionMap.OnCameraChangeListener toXmsListener(Object l) {
        throw new RuntimeException("Not Supported");
    }
}
