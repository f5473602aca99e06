package app.vehicle.manager

import io.reactivex.Observable

/**
 * getVehicleId and getSavedVehicleId are separate accessors; setVehicleId changes the current one.
 */
interface VehicleManager {
    fun setVehicleId(id: Long)

    fun getVehicleId(): Long
    fun getSavedVehicleId(): Long

    val vehicle: Observable<Long>
}
