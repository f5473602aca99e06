/*
 * Gson target for string arrays under user profile keys; four snake_case keys map through
 * annotations, while the rest must match the field names as written, and absent keys stay null.
 */
package telvetor.auto.core_communication_api.net.error.model;

import com.google.gson.annotations.SerializedName;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetUserBodyError extends BaseError {
    @SerializedName("first_name")
    public String[] firstName;
    @SerializedName("last_name")
    public String[] lastName;
    public String[] patronymic;
    public String[] phone;
    @SerializedName("birth_date")
    public String[] birthDate;
    public String[] username;
    public String[] gender;
    @SerializedName("time_zone")
    public String[] timeZone;
    public String[] locale;
}
