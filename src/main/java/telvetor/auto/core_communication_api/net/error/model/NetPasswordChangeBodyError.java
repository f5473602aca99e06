/*
 * Gson target for string arrays under the password change keys; old_password, new_password1 and
 * new_password2 map to camelCase fields through their annotations.
 */
package telvetor.auto.core_communication_api.net.error.model;

import com.google.gson.annotations.SerializedName;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetPasswordChangeBodyError extends BaseError {
    @SerializedName("old_password")
    public String[] oldPassword;
    @SerializedName("new_password1")
    public String[] newPassword1;
    @SerializedName("new_password2")
    public String[] newPassword2;
}
