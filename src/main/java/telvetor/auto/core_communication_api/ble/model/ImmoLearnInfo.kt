/*
 * Decodes a reply into a request id byte, a status byte and all remaining bytes as data. Equals
 * and hashCode are both defined over the array's contents, so instances parsed from equal bytes
 * are equal and hash alike.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

data class ImmoLearnInfo(
    @field:Bin(type = BinType.UBYTE)
    var requestId: Int = 0,

    @field:Bin(type = BinType.UBYTE)
    var status: Int = 0,

    @field:Bin
    var data: ByteArray? = null
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImmoLearnInfo

        if (requestId != other.requestId) return false
        if (status != other.status) return false
        // Both null counts as equal and one null as unequal; otherwise the length and every
        // element must match.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId
        result = 31 * result + status
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): ImmoLearnInfo {
            // 'byte [_]' takes every byte after the two header bytes, e.g. a 5-byte input gives 3
            // data bytes.
            val parser = JBBPParser.prepare(
                "ubyte requestId;ubyte status;byte [_] data;", JBBPBitOrder.LSB0)
            return parser.parse(bytes).mapTo(ImmoLearnInfo())
        }
    }
}
