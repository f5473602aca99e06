package org.norvevik.g.common.api;

import org.norvevik.g.utils.XGettable;

/**
 * The result of an API call, with its Play services form.
 */
public interface Result {
    com.google.android.gms.common.api.Result getGInstanceResult();

    Status getStatus();

    static com.google.android.gms.common.api.Result toGoogleResult(Result result) {
        return (com.google.android.gms.common.api.Result) ((XGettable) result).getGInstance();
    }
}
