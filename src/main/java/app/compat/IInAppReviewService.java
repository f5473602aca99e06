/*
 * Binder interface for asking a remote service to start a review flow, with results delivered to a
 * callback binder.
 */
package app.compat;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.review.e_2;

public interface IInAppReviewService extends IInterface {
    void requestReviewFlow(String packageName, Bundle extras, e_2 callback) throws RemoteException;
}
