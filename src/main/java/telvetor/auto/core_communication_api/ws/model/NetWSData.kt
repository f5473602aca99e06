/*
 * Pairs a car id with an optional data payload.
 */
package telvetor.auto.core_communication_api.ws.model

class NetWSData {
    var carId: Long
    /**
     * Stays null unless the two-argument constructor supplies it.
     */
    var data: NetWsDataData? = null

    constructor(car_id: Long) {
        carId = car_id
    }

    constructor(car_id: Long, data: NetWsDataData?) {
        carId = car_id
        this.data = data
    }
}
