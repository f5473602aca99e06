/*
 * Decodes an input status reply into two byte arrays, physical and logical. Equality and hashing
 * are defined over their contents, so equal readings compare equal whichever array instances hold
 * them.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

data class InputState(
    @field:Bin
    var physical: ByteArray? = null,
    @field:Bin
    var logical: ByteArray? = null
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InputState

        // A null array equals only another null; a non-null one must match in length and element
        // by element.
        if (physical != null) {
            if (other.physical == null) return false
            if (!physical.contentEquals(other.physical)) return false
        } else if (other.physical != null) return false
        if (logical != null) {
            if (other.logical == null) return false
            if (!logical.contentEquals(other.logical)) return false
        } else if (other.logical != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = physical?.contentHashCode() ?: 0
        result = 31 * result + (logical?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): InputState {
            // The layout is a fixed 14 bytes: request id and status, which are not kept because no
            // property carries them, then 4 physical and 8 logical bytes.
            val parser = JBBPParser.prepare(
                "ubyte requestId;ubyte status;byte [4] physical;byte [8] logical;", JBBPBitOrder.LSB0)
            return parser.parse(bytes).mapTo(InputState())
        }
    }
}
