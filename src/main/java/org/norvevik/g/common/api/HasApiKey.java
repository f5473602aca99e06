package org.norvevik.g.common.api;

/**
 * An API with a key, with its Play services form.
 */
public interface HasApiKey<XO extends Api.ApiOptions> {
    com.google.android.gms.common.api.HasApiKey getGInstanceHasApiKey();

    Object getHInstanceHasApiKey();

    Object getZInstanceHasApiKey();

    Object getApiKey();
}
