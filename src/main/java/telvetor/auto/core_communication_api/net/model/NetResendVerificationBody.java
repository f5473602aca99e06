/*
 * Body object that carries a single email string as its only field.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetResendVerificationBody {

    String email;

    public NetResendVerificationBody(String email) {

        this.email = email;
    }

}
