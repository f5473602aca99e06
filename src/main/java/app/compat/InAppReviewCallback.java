/*
 * Binder callback interface through which a remote service reports progress, status, success,
 * failure, completion, review info or split results; every call carries a Bundle except
 * onSplitsResult, which carries a list.
 */
package app.compat;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface InAppReviewCallback extends IInterface {
    void onComplete(Bundle bundle) throws RemoteException;

    void onFailure(int errorCode, Bundle bundle) throws RemoteException;

    void onProgress(int progress, Bundle bundle) throws RemoteException;

    void onReviewInfo(Bundle bundle) throws RemoteException;

    void onSplitsResult(ArrayList arrayList) throws RemoteException;

    void onStatus(int status, Bundle bundle) throws RemoteException;

    void onSuccess(Bundle bundle) throws RemoteException;
}
