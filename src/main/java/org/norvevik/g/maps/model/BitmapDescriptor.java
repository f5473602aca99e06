/*
 * Wraps a Google Maps BitmapDescriptor through XObject, with a type test on the wrapped object and
 * an unchecked cast.
 */
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

public final class BitmapDescriptor extends XObject {

    /**
     * Tests what the object wraps, not the object itself; null or any non-XGettable gives false.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof org.norvevik.g.utils.XGettable)) {
            return false;
        }
        return ((org.norvevik.g.utils.XGettable) obj).getGInstance() instanceof com.google.android.gms.maps.model.BitmapDescriptor;
    }

    public BitmapDescriptor(org.norvevik.g.utils.XBox xbox) {
        super(xbox);
    }

    public static BitmapDescriptor dynamicCast(Object obj) {
        return (BitmapDescriptor) obj;
    }
}
