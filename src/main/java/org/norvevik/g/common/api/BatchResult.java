/*
 * Wraps an XBox as a Result; only getGInstanceResult does work, handing itself to
 * Result.toGoogleResult, while every other method except the constructor throws a
 * RuntimeException.
 */
package org.norvevik.g.common.api;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public final class BatchResult extends XObject implements Result {
    public BatchResult(XBox box) {
        super(box);
    }

    public static BatchResult dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final com.google.android.gms.common.api.Result getGInstanceResult() {
        return Result.toGoogleResult(this);
    }

    @Override
    public final Status getStatus() {
        throw new RuntimeException("Not Supported");
    }

    /**
     * The token's type parameter fixes the return type, so callers need no cast, but the call
     * throws for any token.
     */
    public final <XR extends Result> XR take(BatchResultToken<XR> token) {
        throw new RuntimeException("Not Supported");
    }
}
