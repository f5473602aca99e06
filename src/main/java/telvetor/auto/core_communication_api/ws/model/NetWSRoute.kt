/*
 * Route message that carries a car id under JSON car_id and optional route data, which is null
 * until set.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

class NetWSRoute {
    var data: NetWSRouteData? = null

    @SerializedName("car_id")
    var carId: Long

    constructor(carId: Long) {
        this.carId = carId
    }
}
