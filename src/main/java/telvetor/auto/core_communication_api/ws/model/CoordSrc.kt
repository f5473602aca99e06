/*
 * Gson maps each constant to and from the JSON string given in its SerializedName.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

enum class CoordSrc {
    @SerializedName("-1")
    COORD_SRC_UNKNOWN,
    @SerializedName("0")
    COORD_SRC_GPS,
    @SerializedName("1")
    COORD_SRC_GPS_EXTERNAL,
    @SerializedName("2")
    COORD_SRC_GSM
}
