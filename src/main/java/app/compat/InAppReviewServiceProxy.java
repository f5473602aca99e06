/*
 * Client side of the review service binder, marshalling a review-flow request into a parcel and
 * sending it as transaction code 2.
 */
package app.compat;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.review.e_2;

public final class InAppReviewServiceProxy extends BaseBinderProxy implements IInAppReviewService {
    public InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void requestReviewFlow(String str, Bundle bundle, e_2 callback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        int i = ParcelHelper.INIT_MARKER;
        // The 1 before the bundle follows the AIDL convention for a present parcelable, so bundle
        // must not be null or writeToParcel throws a NullPointerException.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        sendTransaction(2, parcel);
    }
}
