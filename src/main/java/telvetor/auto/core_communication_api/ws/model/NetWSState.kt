/*
 * Car state message with a car id under JSON car_id and optional data, where two messages are
 * equal when both the car id and the data match.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class NetWSState {
    @SerializedName("car_id")
    var carId: Long
    var data: NetWSStateData? = null

    constructor(carId: Long) {
        this.carId = carId
    }

    constructor(carId: Long, data: NetWSStateData?) {
        this.carId = carId
        this.data = data
    }

    /**
     * Null data equals null data, and otherwise the data type's own equals decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetWSState) {
            return false
        }
        val netWSState = other
        return carId == netWSState.carId &&
                Objects.equals(data, netWSState.data)
    }

    /**
     * Hashes the same two fields that equals compares, so equal messages share a hash code.
     */
    override fun hashCode(): Int {
        return Objects.hash(carId, data)
    }
}
