package telvetor.auto.core_communication_api.net.model;

/**
 * Registration request body; the JSON keys are "email", "password1" and "password2", as in
 * NetRegistrationBodyError.
 */
public class NetRegistrationBody {

    /**
     * With no SerializedName, the field names are the JSON keys, so renaming one changes the
     * request.
     */
    String email;
    String password1;
    String password2;

    public NetRegistrationBody(String email, String password1, String password2) {
        this.email = email;
        this.password1 = password1;
        this.password2 = password2;
    }
}
