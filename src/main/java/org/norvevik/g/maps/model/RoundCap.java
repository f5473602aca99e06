/*
 * Wraps a Google Maps RoundCap as a Cap subtype, built either from a box or with a fresh Google
 * RoundCap, and forwards toString to the wrapped instance.
 */
package org.norvevik.g.maps.model;

public final class RoundCap extends Cap {

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof org.norvevik.g.utils.XGettable)) {
            return false;
        }
        return ((org.norvevik.g.utils.XGettable) obj).getGInstance() instanceof com.google.android.gms.maps.model.RoundCap;
    }

    public RoundCap(org.norvevik.g.utils.XBox xbox) {
        super(xbox);
    }

    public static RoundCap dynamicCast(Object obj) {
        return (RoundCap) obj;
    }

    /**
     * Builds its own wrapped RoundCap: the parent first receives a null box, then the Google
     * instance is set.
     */
    public RoundCap() {
        super((org.norvevik.g.utils.XBox) null);
        this.setGInstance(new com.google.android.gms.maps.model.RoundCap());
    }

    @Override
    public final String toString() {
        // Logs a debug line tagged XMSRouter naming the delegated call before making it.
        org.norvevik.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.maps.model.RoundCap) this.getGInstance()).toString()");
        java.lang.String ret = (java.lang.String) ((com.google.android.gms.maps.model.RoundCap) this.getGInstance()).toString();
        return ret;
    }
}
