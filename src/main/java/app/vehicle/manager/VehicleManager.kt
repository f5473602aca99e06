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

    /*
     * The same two values under the names the screens read them by.
     */
    fun observeVehicle(): Observable<Long> = vehicle
    fun observeVehicleId(): Observable<Long> = vehicle
    fun loadVehicle(): Observable<Long> = vehicle
    fun currentVehicleId(): Long = getVehicleId()
    fun getCurrentVehicleId(): Long = getVehicleId()
}

/**
 * The current vehicle id under the property name the view models read it by.
 */
val VehicleManager.vehicleId: Long get() = getVehicleId()
