/*
 * Wraps a Google Maps ButtCap as a Cap subtype. It can be built around an existing box or make its
 * own Google instance, and toString hands off to that instance.
 */
package org.norvevik.g.maps.model;

public final class ButtCap extends Cap {

    /**
     * Returns false for null or any non-XGettable; otherwise it checks the wrapped Google object.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof org.norvevik.g.utils.XGettable)) {
            return false;
        }
        return ((org.norvevik.g.utils.XGettable) obj).getGInstance() instanceof com.google.android.gms.maps.model.ButtCap;
    }

    public ButtCap(org.norvevik.g.utils.XBox xbox) {
        super(xbox);
    }

    public static ButtCap dynamicCast(Object obj) {
        return (ButtCap) obj;
    }

    public ButtCap() {
        // The parent gets a null box, so the Google instance is filled in right after.
        super((org.norvevik.g.utils.XBox) null);
        this.setGInstance(new com.google.android.gms.maps.model.ButtCap());
    }

    @Override
    public final String toString() {
        org.norvevik.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.maps.model.ButtCap) this.getGInstance()).toString()");
        java.lang.String ret = (java.lang.String) ((com.google.android.gms.maps.model.ButtCap) this.getGInstance()).toString();
        return ret;
    }
}
