/*
 * Body object that carries a single email string as its only field.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetPasswordResetBody {

    String email;

    public NetPasswordResetBody(String email) {

        this.email = email;
    }

}
