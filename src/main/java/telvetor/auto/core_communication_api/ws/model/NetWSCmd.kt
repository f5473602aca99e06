/*
 * Command message that pairs a car id, written to JSON as car_id, with an optional command
 * payload.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

class NetWSCmd {
    @SerializedName("car_id")
    var carId: Long
    /**
     * Stays null when the one-argument constructor is used.
     */
    var data: NetWsCmdData? = null

    constructor(car_id: Long) {
        carId = car_id
    }

    constructor(car_id: Long, data: NetWsCmdData?) {
        carId = car_id
        this.data = data
    }
}
