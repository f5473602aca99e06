/*
 * Reports which services backend applies: HMS checks answer false, the switch methods do nothing,
 * init installs the log implementation, and GMS availability comes from Google Play services.
 */
package org.norvevik.g.utils;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Observable;

import java.util.Arrays;

public class GlobalEnvSetting {
    public static void useGms() {
    }

    public static void useHms() {
    }

    public static boolean isHms() {
        return false;
    }

    public static void init(Context context, XmsLog.XmsLogInterface initImpl) {
        XmsLog.newInstance(initImpl);
    }

    public static boolean isGmsAvailable(Context context) {
        // Play services status codes that mean the services cannot be used
        Integer[] gmsService = new Integer[]{3, 1, 9};
        // Any status code not in the list, including success, counts as available.
        return !Arrays.asList(gmsService).contains(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
    }

    public static boolean isHmsAvailable(Context context) {
        return false;
    }

    public static Observable<Boolean> observeHms() {
        // Emits a single false and then completes.
        return Observable.just(Boolean.valueOf(false));
    }
}
