/*
 * Receives binder transactions for the review service callback under a fixed interface descriptor.
 */
package app.compat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.review.e_2;

public abstract class InAppReviewCallbackStub extends BaseBinderStub {
    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        // Only transaction code 2 is handled; other codes return false and nothing is read from
        // the parcel.
        if (i != 2) {
            return false;
        }
        // Reads a Bundle from the parcel and hands it to B0, so the concrete subclass must be an
        // e_2 or the cast fails.
        Bundle bundle = (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR);
        ((e_2) this).B0(bundle);
        return true;
    }
}
