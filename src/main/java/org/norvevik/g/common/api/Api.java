package org.norvevik.g.common.api;

/**
 * The API wrapper; only its options type is named.
 */
public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
    }
}
