/*
 * Wraps a Google Maps SquareCap as a Cap subtype, created around a box or with a new Google
 * SquareCap, and delegates toString to the wrapped object.
 */
package org.norvevik.g.maps.model;

public final class SquareCap extends Cap {

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof org.norvevik.g.utils.XGettable)) {
            return false;
        }
        return ((org.norvevik.g.utils.XGettable) obj).getGInstance() instanceof com.google.android.gms.maps.model.SquareCap;
    }

    public SquareCap(org.norvevik.g.utils.XBox xbox) {
        super(xbox);
    }

    /**
     * Plain cast: null passes through, and any other object that is not a SquareCap, such as a
     * ButtCap, throws ClassCastException.
     */
    public static SquareCap dynamicCast(Object obj) {
        return (SquareCap) obj;
    }

    public SquareCap() {
        // A null box goes up to the parent before the Google instance is set.
        super((org.norvevik.g.utils.XBox) null);
        this.setGInstance(new com.google.android.gms.maps.model.SquareCap());
    }

    @Override
    public final String toString() {
        org.norvevik.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.maps.model.SquareCap) this.getGInstance()).toString()");
        java.lang.String ret = (java.lang.String) ((com.google.android.gms.maps.model.SquareCap) this.getGInstance()).toString();
        return ret;
    }
}
