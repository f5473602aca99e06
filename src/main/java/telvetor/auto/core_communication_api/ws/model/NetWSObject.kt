/*
 * Minimal JSON shape with only car_id and type, both null when absent.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

class NetWSObject {
    @SerializedName("car_id")
    var carId: Long? = null
    var type: String? = null
}
