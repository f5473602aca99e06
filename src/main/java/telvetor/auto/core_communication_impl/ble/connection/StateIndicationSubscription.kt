/*
 * Sets up notifications, which are unacknowledged unlike the service channel's indications, on the
 * UUID_DEVICE_STATE characteristic, and emits an observable of each received byte array.
 */
package telvetor.auto.core_communication_impl.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import telvetor.auto.core_communication_api.ble.gatt.ClientProfile

internal object StateIndicationSubscription : Function1<RxBleConnection, ObservableSource<out Observable<ByteArray>>> {

  override fun invoke(rxBleConnection: RxBleConnection) =
    rxBleConnection.setupNotification(ClientProfile.UUID_DEVICE_STATE)
}
