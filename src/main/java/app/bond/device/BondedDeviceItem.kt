/*
 * Holds a BLE device together with an RxSharedPreferences instance as one value.
 */
package app.bond.device

import com.f2prateek.rx.preferences2.RxSharedPreferences
import telvetor.auto.core_communication_api.ble.BleDevice

data class BondedDeviceItem(@JvmField val bleDevice : BleDevice, val rxSharedPreferences: RxSharedPreferences)
