/*
 * Parses an output-state reply into two byte arrays. from skips a request id byte and a status
 * byte, then reads 4 physical bytes and 8 logical bytes into this data class. A data class
 * compares arrays by reference, so equals and hashCode are overridden here to use array content.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import java.io.IOException

data class OutputState(
    @field:Bin
    var physical: ByteArray? = null,
    @field:Bin
    var logical: ByteArray? = null
) {
    /**
     * Compares both arrays by content, and a null array matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OutputState

        val physical = physical
        if (physical != null) {
            val otherPhysical = other.physical ?: return false
            if (!physical.contentEquals(otherPhysical)) return false
        } else if (other.physical != null) return false
        val logical = logical
        if (logical != null) {
            val otherLogical = other.logical ?: return false
            if (!logical.contentEquals(otherLogical)) return false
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
        fun from(bytes: ByteArray?): OutputState {
            // requestId and status are parsed but have no matching property, so they are dropped.
            // The layout covers 14 bytes in all: 1+1+4+8.
            return JBBPParser.prepare("" +
                    "ubyte requestId;" +
                    "ubyte status;" +
                    "byte [4] physical;" +
                    "byte [8] logical;", JBBPBitOrder.LSB0)
                    .parse(bytes)
                    .mapTo(OutputState())
        }
    }
}
