/*
 * Wraps a single key value as the request body for email verification.
 */
package telvetor.auto.core_communication_api.net.model;

@SuppressWarnings("unused")
public class NetVerifyEmailBody {
    String key;

    public NetVerifyEmailBody(String key) {
        this.key = key;
    }
}
