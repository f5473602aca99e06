/*
 * Writes one chunk, given as a characteristic UUID paired with its bytes, to the connection; the
 * returned Single emits the written bytes.
 */
package telvetor.auto.core_communication_impl.ble.connection

import android.util.Pair
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Single
import java.util.UUID

internal object WriteChunkSubscription : Function2<RxBleConnection, Pair<UUID, ByteArray>, Single<ByteArray>> {

  override fun invoke(rxBleConnection: RxBleConnection, chunk: Pair<UUID, ByteArray>) =
    rxBleConnection.writeCharacteristic(chunk.first, chunk.second)
}
