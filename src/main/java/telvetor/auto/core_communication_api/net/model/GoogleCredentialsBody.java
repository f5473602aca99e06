/*
 * Pairs an ID token with an access token; the fields have no getters, so only same-package code or
 * reflection reads them.
 */
package telvetor.auto.core_communication_api.net.model;

public class GoogleCredentialsBody {
    String id_token;
    String access_token;

    public GoogleCredentialsBody(String id_token, String access_token) {
        this.id_token = id_token;
        this.access_token = access_token;
    }
}
