/*
 * Reads a Parcelable with the class-typed readParcelable on API 33 and above, and with the older
 * untyped overload below that.
 */
package telvetor.auto.core_utils.data;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static Object readParcelable(Parcel parcel, ClassLoader classLoader) {
        if (Build.VERSION.SDK_INT < 33) {
            return parcel.readParcelable(classLoader);
        }
        return parcel.readParcelable(classLoader, Parcelable.class);
    }
}
