/*
 * Queues the custom GATT refresh operation on the given connection and exposes its Int results as
 * an observable.
 */
package telvetor.auto.core_communication_impl.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.ObservableSource

internal object NotificationSetupFailureRefreshSubscription : Function1<RxBleConnection, ObservableSource<out Int>> {

  override fun invoke(rxBleConnection: RxBleConnection) =
    rxBleConnection.queue(BleConnectionImpl.CustomGattRefreshOperation())
}
