/*
 * Lists the device states, each mapped by Gson to and from its lowercase JSON name through its
 * serialized-name annotation.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

enum class State {

    @SerializedName("hijacking")
    HIJACKING,

    @SerializedName("service")
    SERVICE,

    @SerializedName("alarm")
    ALARM,

    @SerializedName("wasalarm")
    WASALARM,

    @SerializedName("protect")
    PROTECT,

    @SerializedName("disarm")
    DISARM
}
