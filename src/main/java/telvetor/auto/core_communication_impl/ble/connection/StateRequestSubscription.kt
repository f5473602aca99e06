/*
 * Writes a single byte with value -1 to the UUID_DEVICE_STATE characteristic; the returned Single
 * emits the written bytes once the write succeeds.
 */
package telvetor.auto.core_communication_impl.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.SingleSource
import telvetor.auto.core_communication_api.ble.gatt.ClientProfile

internal object StateRequestSubscription : Function1<RxBleConnection, SingleSource<out ByteArray>> {

  override fun invoke(rxBleConnection: RxBleConnection) =
    rxBleConnection.writeCharacteristic(ClientProfile.UUID_DEVICE_STATE, byteArrayOf(-1))
}
