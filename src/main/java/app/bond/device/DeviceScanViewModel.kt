/*
 * Contract for a device scan screen: start and stop scanning, bond a scanned device, open or
 * remove a device with undo, and observe the item list, the chosen device, messages and errors as
 * LiveData.
 */
package app.bond.device

import androidx.lifecycle.LiveData
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.model.ScannedDevice
import telvetor.auto.core_utils.data.ValueWrapper

interface DeviceScanViewModel {

    fun undoDeviceRemoving()
    fun removeDevice(device: BleDevice, position: Int)

    fun startScan()
    fun stopScan()
    fun goToDevice(device: BleDevice)
    fun createBond(device: ScannedDevice)

    val listItems: LiveData<List<Any>>
    fun getRecommendedScanRuntimePermissions(): Array<String>
    val device: LiveData<ValueWrapper<BleDevice>>
    val message: LiveData<ValueWrapper<String>>
    val error: LiveData<ValueWrapper<Throwable>>
}
