/*
 * Ignores the incoming Long and reads the default Bluetooth adapter's current state.
 */
package telvetor.auto.core_communication_impl.ble.connection

import android.bluetooth.BluetoothAdapter

internal object RestartConnectionStateLambda : Function1<Long, Int> {

  override fun invoke(it: Long) =
    BluetoothAdapter.getDefaultAdapter().state
}
