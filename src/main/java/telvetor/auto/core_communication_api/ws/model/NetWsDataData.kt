/*
 * Names the model that a data message refers to. Gson maps the JSON strings "event", "usercar" and
 * "user" to the three Model constants, and any other string does not match a constant.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

class NetWsDataData(val model: Model) {
    enum class Model(){
        @SerializedName("event")
        EVENT,
        @SerializedName("usercar")
        USER_CAR,
        @SerializedName("user")
        USER,
    }
}
