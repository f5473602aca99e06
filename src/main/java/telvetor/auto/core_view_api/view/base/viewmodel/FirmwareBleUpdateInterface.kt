/*
 * Contract a firmware-update view implements so a presenter can push BLE update state to it. This
 * covers the device serial, the installed version info for each module type, scan and general
 * errors, flashing progress, the available firmware list and the current step of the flow.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import telvetor.auto.core_communication_api.ble.model.FwCanInfo
import telvetor.auto.core_communication_api.ble.model.FwCoreInfo
import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info
import telvetor.auto.core_communication_api.ble.model.FwRCInfo
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.FwX4X6Info
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareCoreFw

interface FirmwareBleUpdateInterface {

    fun setSerial(serial: Long)

    /**
     * Overloaded on the info type, so the caller's static argument type picks which of the two
     * runs.
     */
    fun setDeviceBle(info: FwM2M3X1X2Info)
    fun setDeviceBle(info: FwX4X6Info)
    fun setDeviceCan(info: FwCanInfo)
    fun setDeviceCore(info: FwCoreInfo)
    fun setRCDeviceCore(info: FwRCInfo)

    fun onDeviceScanError(error: Throwable)
    fun onError(error: Throwable)

    fun flashInProgress()
    fun startRCUpdate(fileUri: String)
    fun fwProgressUpdate(progress: FwUpdateInfo)
    fun onFirmware(firmware: List<FirmwareCoreFw>)

    /**
     * The enum only names the steps of the update flow; no order of transitions between them is
     * defined here.
     */
    fun setState(state: CurrentState)

    enum class CurrentState {
        CS_GET_INSTALLED_FW_VERSIONS,
        CS_CHECK_UPDATES_IN_PROGRESS,
        CS_FOUND_UPDATES,
        CS_DOWNLOAD_FIRMWARE,
        CS_FLASH_IN_PROGRESS,
        CS_LATEST_VERSION,
        CS_READY_TO_FLASH,
        CS_RESET_IN_PROGRESS,
        CS_APPLY_IN_PROGRESS
    }
}
