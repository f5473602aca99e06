/*
 * Enables indications on the UUID_SERVICE_RX characteristic and emits an observable of incoming
 * byte arrays; by the BLE standard, the peer's indications are acknowledged by the receiver.
 */
package telvetor.auto.core_communication_impl.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import telvetor.auto.core_communication_api.ble.gatt.ClientProfile

internal object ServiceIndicationSubscription : Function1<RxBleConnection, ObservableSource<out Observable<ByteArray>>> {

  override fun invoke(rxBleConnection: RxBleConnection) =
    rxBleConnection.setupIndication(ClientProfile.UUID_SERVICE_RX)
}
