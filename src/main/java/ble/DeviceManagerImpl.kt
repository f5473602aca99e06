package ble

import android.content.Context
import com.polidea.rxandroidble2.RxBleClient
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.utils.CommandUtils
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl

/**
 * The application's device manager: makes a BleDeviceImpl for each stored unit and passes what the
 * units report to the state bus.
 */
class DeviceManagerImpl(
    context: Context,
    rxBleClient: RxBleClient,
    private val stateBus: StateBus,
) : DeviceManager(context, rxBleClient) {

    /**
     * Never returns null here, though the override allows it. Every BtDevice type becomes a
     * BleDeviceImpl.
     */
    override fun createDevice(model: BtDevice): BleDevice? =
        BleDeviceImpl(model.type, model.macAddress, model.id, model.serial)

    override fun getCommand(bleCommand: Int): String = CommandUtils.getNetCommandId(bleCommand)

    override fun sendState(state: Any?) {
        stateBus.acceptData(state)
    }

    /**
     * T may be nullable. A null state then throws at the cast to Any and never reaches the bus.
     */
    override fun <T> sendState(carId: Long, state: T) {
        stateBus.acceptData(carId, state as Any)
    }

    /**
     * The app has no background service of its own to start or stop as units connect.
     */
    override fun updateBackgroundServiceRunning(deviceId: Long) {
    }
}
