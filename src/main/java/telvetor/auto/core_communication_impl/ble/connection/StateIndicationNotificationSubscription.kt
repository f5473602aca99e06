/*
 * An identity mapping that returns the given byte-array observable unchanged, so each state
 * payload passes through as is.
 */
package telvetor.auto.core_communication_impl.ble.connection

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object StateIndicationNotificationSubscription
: Function1<Observable<ByteArray>, ObservableSource<out ByteArray>> {

  override fun invoke(notificationObservable: Observable<ByteArray>) =
    notificationObservable
}
