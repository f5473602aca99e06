/*
 * Adapts a Nordic DFU service so that its progress codes become FwUpdateInfo states, which are
 * attached to the app's BleDevice and published on the StateBus. onHandleIntent finds that device
 * from the DFU target address before handing control to the library. After that, the library's
 * notification callbacks and terminateConnection drive updateDeviceProgress and setErrorProgress.
 * The injected device manager and state bus must be set before the library calls back.
 */
package telvetor.auto.core_communication_api.ble.flash

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import java.util.Locale

import javax.inject.Inject

import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.bus.StateBus

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Service that flashes a device through Nordic DFU and publishes the upload state
 * to the device and the state bus.
 */
abstract class RcFlashService : DfuBaseService() {

    private lateinit var address: String

    /**
     * May stay null when no device matches the derived address; updates are then still published
     * to stateMonitor.
     */
    var bleDevice: BleDevice? = null
        private set

    @Inject
    lateinit var bleDeviceManager: DeviceManager

    @Inject
    lateinit var stateMonitor: StateBus

    fun getDevice(address: String): BleDevice? {
        return bleDeviceManager.getDeviceByMacAddress(address)
    }

    /**
     * Derives the device address by decrementing the last byte of the DFU target address.
     */
    @Deprecated(message = "Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        val deviceAddress = intent?.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS)
        // Example: "AA:BB:CC:DD:EE:10" splits into "AA:BB:CC:DD:EE:" and 0x10 = 16; 16 - 1 gives
        // "0F". A last byte of 00 wraps through toByte to -1, which formats as "FF". A last part
        // that is not hex makes toInt(16) throw.
        bleDevice = if (deviceAddress != null) {
            val base = deviceAddress.substring(0, deviceAddress.lastIndexOf(":") + 1)
            val position = deviceAddress.substring(deviceAddress.lastIndexOf(":") + 1).toInt(16)
            val num = (position - 1).toByte()
            address = base + String.format("%02x", num).uppercase(Locale.US)
            getDevice(address)
        } else {
            null
        }
        // The device is resolved before the library starts, so progress callbacks during the DFU
        // already see bleDevice.
        super.onHandleIntent(intent)
    }

    /**
     * Use and customize it if you need to.
     */
    override fun updateForegroundNotification(builder: NotificationCompat.Builder) {

    }

    /**
     * Use and customize it if you need to.
     */
    override fun updateErrorNotification(builder: NotificationCompat.Builder) {
        // Makes sure an extras bundle exists before reading the progress key; a missing key reads
        // as 0.
        if (builder.extras == null)
            builder.setExtras(Bundle())
        Log.d(TAG, "Error: " + builder.extras.getInt("no.nordicsemi.android.dfu.extra.EXTRA_PROGRESS"))
    }

    /**
     * Forwards the DFU progress to the device and the state bus.
     */
    override fun updateProgressNotification(builder: NotificationCompat.Builder, progress: Int) {
        // Calling the parent first keeps the library's own notification content.
        super.updateProgressNotification(builder, progress)

        when (progress) {
            DfuBaseService.PROGRESS_ABORTED -> {
                updateDeviceProgress(FwUpdateInfo.UpdateState.UPDATE_STATE_CANCELLED, 0)
            }
            DfuBaseService.PROGRESS_COMPLETED -> {
                // Completion is published with 99 rather than 100.
                updateDeviceProgress(FwUpdateInfo.UpdateState.UPDATE_STATE_END, 99)

            }
            // These phases produce no update for the device or the bus.
            DfuBaseService.PROGRESS_CONNECTING,
            DfuBaseService.PROGRESS_DISCONNECTING, DfuBaseService.PROGRESS_VALIDATING,
            DfuBaseService.PROGRESS_ENABLING_DFU_MODE -> {
                // do nothing
            }
            DfuBaseService.PROGRESS_STARTING -> {
                updateDeviceProgress(FwUpdateInfo.UpdateState.UPDATE_STATE_START, 0)
            }
            else -> {
                // Other negative codes are dropped; a value such as 42 is published as PERFORMED
                // with 42 and 100.
                if(progress >= 0)
                    updateDeviceProgress(FwUpdateInfo.UpdateState.UPDATE_STATE_PERFORMED, progress)
            }
        }
    }

    override fun terminateConnection(gatt: BluetoothGatt, error: Int) {
        super.terminateConnection(gatt, error)

        // Runs after the library closes the connection and publishes its error code as an ERROR
        // state.
        setErrorProgress(error)
    }

    /**
     * Updates the device flash state and publishes it.
     */
    private fun updateDeviceProgress(updateState: FwUpdateInfo.UpdateState, progress: Int) {
        // The 100 here with the 0–100 progress value lets consumers read the progress directly as
        // a percentage.
        val fwUpdateInfo = FwUpdateInfo(
            address, updateState,
            100, progress
        )
        bleDevice?.setExternalFlashState(fwUpdateInfo)
        stateMonitor.acceptData(fwUpdateInfo)
    }

    /**
     * Sets the error state on the device and publishes it.
     */
    private fun setErrorProgress(error: Int) {
        // Both counters are 0; the state and the error code carry the information.
        val fwUpdateInfo = FwUpdateInfo(
            address, FwUpdateInfo.UpdateState.UPDATE_STATE_ERROR,
            0, 0, error
        )
        bleDevice?.setExternalFlashState(fwUpdateInfo)
        stateMonitor.acceptData(fwUpdateInfo)
    }

    companion object {
        private const val TAG = "RcFlashService"

        /**
         * Stops firmware upload
         */
        fun stopFlashing(context: Context) {
            // Uses the library's own action and extra constants, unlike
            // DeviceFlashService.stopFlashing.
            val intent = Intent(DfuBaseService.BROADCAST_ACTION)
            intent.putExtra(DfuBaseService.EXTRA_ACTION, DfuBaseService.ACTION_ABORT)
            context.sendBroadcast(intent)
        }
    }
}
