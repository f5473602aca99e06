/*
 * Sends one command to the current vehicle: it looks up the BLE block device for the vehicle id
 * and passes it command code 0x84; when no device is found, nothing is sent.
 */
package app.block.command

import androidx.lifecycle.ViewModel
import app.vehicle.manager.VehicleManager
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.DeviceManager

class BlockCommandViewModel @Inject constructor(
    private val vehicleManager: VehicleManager,
    private val bleDeviceManager: DeviceManager
): ViewModel(),
    VehicleCommand {

    override fun execute() {
        val id = vehicleManager.getVehicleId()
        val device = bleDeviceManager.getBlockBleDeviceByVehicleId(id)
        if (device !== null) {
            device.executeCommand(0x84)
        }
    }
}
