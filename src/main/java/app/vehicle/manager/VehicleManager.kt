package app.vehicle.manager

import io.reactivex.Observable

/**
 * getVehicleId and getSavedVehicleId are separate accessors; setVehicleId changes the current one.
 */
interface VehicleManager {
    fun setVehicleId(id: Long)

    fun getVehicleId(): Long
    fun getSavedVehicleId(): Long

    fun getVehicle(): Observable<Long>

    /*
     * The same two values under the names the screens read them by.
     */
    fun observeVehicle(): Observable<Long> = getVehicle()
    fun observeVehicleId(): Observable<Long> = getVehicle()
    fun loadVehicle(): Observable<Long> = getVehicle()
    fun currentVehicleId(): Long = getVehicleId()
    fun getCurrentVehicleId(): Long = getVehicleId()
}
