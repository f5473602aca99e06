package app.block.command

import androidx.lifecycle.LiveData
import com.f2prateek.rx.preferences2.RxSharedPreferences
import telvetor.auto.core_communication_api.ble.BleDevice

/**
 * Supplies a command-running flag, preferences and an optional BLE device; bleDevice may be null.
 */
interface DeviceComponent {
    val processing: LiveData<Boolean>

    val bleDevice: BleDevice?

    val preferences: RxSharedPreferences
}
