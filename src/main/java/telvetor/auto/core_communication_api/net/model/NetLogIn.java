/*
 * Holds the string that Gson reads from the JSON key named key, exposed through getToken.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

public class NetLogIn {

    @SerializedName("key")
    String token;

    public String getToken() {
        return token;
    }

}
