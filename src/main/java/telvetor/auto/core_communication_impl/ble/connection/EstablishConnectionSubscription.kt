/*
 * Turns an open RxAndroidBle connection into a Single that emits the device's discovered GATT
 * services.
 */
package telvetor.auto.core_communication_impl.ble.connection

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.SingleSource
import com.polidea.rxandroidble2.RxBleDeviceServices

internal object EstablishConnectionSubscription : Function1<RxBleConnection, SingleSource<out RxBleDeviceServices>> {

  override fun invoke(rxBleConnection: RxBleConnection) =
    rxBleConnection.discoverServices()
}
