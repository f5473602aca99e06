package org.norvevik.g.common.api;

import org.norvevik.g.utils.XGettable;

/**
 * The instances a HasApiKey wrapper stands for.
 */
public final class HasApiKeyBridge {
    public static com.google.android.gms.common.api.HasApiKey toGInstance(HasApiKey key) {
        return (com.google.android.gms.common.api.HasApiKey) ((XGettable) key).getGInstance();
    }

    public static Object toHInstance(HasApiKey key) {
        return ((XGettable) key).getHInstance();
    }

    public static Object toZInstance(HasApiKey key) {
        throw new RuntimeException("Not Supported");
    }
}
