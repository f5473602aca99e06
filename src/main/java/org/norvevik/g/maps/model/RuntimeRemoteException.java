/*
 * Carries a Google Maps RuntimeRemoteException in its G instance field, copied from a box or built
 * from an Android RemoteException. The H instance field has only a setter; no constructor fills
 * it.
 */
package org.norvevik.g.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends java.lang.RuntimeException implements org.norvevik.g.utils.XGettable {

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof org.norvevik.g.utils.XGettable)) {
            return false;
        }
        return ((org.norvevik.g.utils.XGettable) obj).getGInstance() instanceof com.google.android.gms.maps.model.RuntimeRemoteException;
    }

    public java.lang.Object gInstance;

    public java.lang.Object hInstance;

    @Override
    public java.lang.Object getGInstance() {
        return this.gInstance;
    }

    @Override
    public java.lang.Object getHInstance() {
        return this.hInstance;
    }

    public void setGInstance(java.lang.Object gInstance) {
        this.gInstance = gInstance;
    }

    public void setHInstance(java.lang.Object hInstance) {
        this.hInstance = hInstance;
    }

    public RuntimeRemoteException(org.norvevik.g.utils.XBox xbox) {
        // With a null box, both instance fields stay null.
        if (xbox == null) {
            return;
        }
        this.setGInstance(xbox.getGInstance());
    }

    public static RuntimeRemoteException dynamicCast(Object obj) {
        return (RuntimeRemoteException) obj;
    }

    /**
     * The implicit call to the no-argument RuntimeException constructor leaves this wrapper's own
     * message and cause null; the RemoteException is held only inside the Google instance.
     */
    public RuntimeRemoteException(RemoteException remoteException) {
        this.setGInstance(new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException));
    }
}
