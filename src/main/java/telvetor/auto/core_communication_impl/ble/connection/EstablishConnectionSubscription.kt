package telvetor.auto.core_communication_impl.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.SingleSource
import w2.m0_2

/**
 * Maps an established connection to the single result that completes setup.
 */
internal object EstablishConnectionSubscription : Function1<RxBleConnection, SingleSource<out m0_2>> {

  override fun invoke(rxBleConnection: RxBleConnection) =
    rxBleConnection.c()
}
