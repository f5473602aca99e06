/*
 * Abstract XBox wrapper that exposes the HasApiKey contract: its G, H and Z instance getters each
 * delegate to HasApiKeyBridge, and the static cast and type-check helpers look at the wrapped G
 * instance. XImpl is the concrete form, and its getApiKey throws.
 */
package org.norvevik.g.common.api;

import com.google.android.gms.common.api.GoogleApi;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XGettable;
import org.norvevik.g.utils.XObject;

/**
 *
 * Extension api.
 *
 */

public abstract class ExtensionApi<XO extends Api.ApiOptions> extends XObject implements HasApiKey<XO> {
    public ExtensionApi(XBox box) {
        super(box);
    }

    /**
     * An ExtensionApi input is returned unchanged. For an XGettable, a wrapped object that is not
     * a GoogleApi fails the cast with ClassCastException, and one that is a GoogleApi gets the HMS
     * RuntimeException. Any other non-null object fails the final cast, and null comes back as
     * null.
     */
    public static ExtensionApi dynamicCast(Object object) {
        if (object instanceof ExtensionApi) {
            return (ExtensionApi)object;
        }
        if (object instanceof XGettable) {
            GoogleApi googleApi = (GoogleApi)((XGettable)object).getGInstance();
            throw new RuntimeException("HMS does not support this API.");
        }
        return (ExtensionApi)object;
    }

    /**
     * Any non-XGettable input, null included, returns false before the HMS check, so the HMS
     * exception arises only for XGettable objects.
     */
    public static boolean isInstance(Object object) {
        if (!(object instanceof XGettable)) {
            return false;
        }
        if (GlobalEnvSetting.isHms()) {
            throw new RuntimeException("HMS does not support this API.");
        }
        return ((XGettable)object).getGInstance() instanceof GoogleApi;
    }

    @Override
    public final com.google.android.gms.common.api.HasApiKey getGInstanceHasApiKey() {
        return HasApiKeyBridge.toGInstance(this);
    }

    @Override
    public final Object getHInstanceHasApiKey() {
        return HasApiKeyBridge.toHInstance(this);
    }

    @Override
    public final Object getZInstanceHasApiKey() {
        return HasApiKeyBridge.toZInstance(this);
    }

    /**
     * Concrete subclass used for construction from a box; calling getApiKey on it throws.
     */
    public static class XImpl<XO extends Api.ApiOptions> extends ExtensionApi<XO> {
        public XImpl(XBox box) {
            super(box);
        }

        @Override
        public Object getApiKey() {
            throw new RuntimeException("Not Supported");
        }
    }
}
