/*
 * An identity mapping that returns the given Single of bytes unchanged.
 */
package telvetor.auto.core_communication_impl.ble.connection

import io.reactivex.Single
import io.reactivex.SingleSource

internal object WriteChunkBytesSubscription : Function1<Single<ByteArray>, SingleSource<out ByteArray>> {

  override fun invoke(bytes: Single<ByteArray>) =
    bytes
}
