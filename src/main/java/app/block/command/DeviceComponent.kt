package app.block.command

import androidx.lifecycle.p_2
import com.f2prateek.rx.preferences2.RxSharedPreferences
import telvetor.auto.core_communication_api.ble.BleDevice

/**
 * Supplies a lifecycle owner, preferences and an optional BLE device; bleDevice may be null.
 */
interface DeviceComponent {
    val lifecycleOwner: p_2

    val bleDevice: BleDevice?

    val rxSharedPreferences: RxSharedPreferences
}
