package app.vehicle.manager

import vehicle.Vehicle

/**
 * getVehicleId and getSavedVehicleId are separate accessors; setVehicleId changes the current one.
 */
interface VehicleManager {
    fun setVehicleId(id: Long)

    fun getVehicleId(): Long
    fun getSavedVehicleId(): Long

    fun getVehicle(): Vehicle
}
