/*
 * Builds at most one BLE connection per device. It requires a MAC address, creates a partial wake
 * lock handle tagged with that address, and wraps the RxAndroidBle device in a connection. It
 * registers itself for state, connection and firmware events, starts the connection, and then
 * reports the state.
 */
package telvetor.auto.core_communication_impl.ble

import android.content.Context
import android.os.PowerManager
import com.polidea.rxandroidble2.RxBleClient
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_impl.ble.connection.BleConnectionImpl
import com.google.android.gms.location.LocationServices

class BleDeviceImpl(
  type: Int,
  macAddress: String?,
  id: Long,
  serial: Long
) : BleDevice(type, macAddress, id, serial) {

  override fun initConnection(context: Context, rxBleClient: RxBleClient) {
    // Without a MAC address nothing is set up, not even the location client.
    val macAddress = macAddress ?: return
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    // This guard keeps a single connection per device; repeat calls only refresh the location
    // client.
    if (bleConnection != null) return

    createDummyWSState()
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    val connectionWakeLock = powerManager.newWakeLock(
      PowerManager.PARTIAL_WAKE_LOCK,
      "scher_khan_auto_device_lock:$macAddress"
    )
    val rxBleDevice = rxBleClient.getBleDevice(macAddress)

    val connection: BleConnectionImpl = BleConnectionImpl(rxBleDevice, this, connectionWakeLock).apply {
      carStateListener = this@BleDeviceImpl
      addConnectionStateListener(this@BleDeviceImpl)
      addFwUpdateListener(this@BleDeviceImpl)

      onCreate()
    }
    
    // Sends the state read right after onCreate, before the connection is stored in the field.
    deviceInteractionListener?.sendState(id, connection.connectionState)
    bleConnection = connection
  }
}
