package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * Password change request body, with the JSON keys of NetPasswordChangeBodyError.
 */
public class NetPasswordChangeBody {

    /**
     * The JSON keys come from these annotations, not from the field names, so renaming a field
     * leaves the request unchanged.
     */
    @SerializedName("old_password")
    String oldPassword;
    @SerializedName("new_password1")
    String newPassword1;
    @SerializedName("new_password2")
    String newPassword2;

    public NetPasswordChangeBody(String oldPassword, String newPassword1, String newPassword2) {
        this.oldPassword = oldPassword;
        this.newPassword1 = newPassword1;
        this.newPassword2 = newPassword2;
    }
}
