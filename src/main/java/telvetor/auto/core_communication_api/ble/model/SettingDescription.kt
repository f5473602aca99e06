/*
 * Parses a reply holding a request id, a status byte and trailing description bytes by using a
 * JBBP script. The text is decoded only when the status is zero. from maps the parsed fields onto
 * a fresh instance by matching the @Bin field names. equals and hashCode compare desc by content
 * and treat two null arrays as equal.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

import java.io.IOException
import java.nio.charset.Charset

import kotlin.jvm.JvmStatic

data class SettingDescription(
    @field:Bin(type = BinType.UBYTE)
    var requestId: Int = 0,
    @field:Bin(type = BinType.UBYTE)
    var status: Int = 0,
    @field:Bin
    var desc: ByteArray? = null
) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): SettingDescription {
            // byte [_] takes every byte after the two header bytes, so desc is empty when the
            // input is exactly two bytes long.
            val parser = JBBPParser.prepare(
                "ubyte requestId;ubyte status;byte [_] desc;",
                JBBPBitOrder.LSB0
            )
            return parser.parse(bytes).mapTo(SettingDescription()) as SettingDescription
        }
    }

    /**
     * Bytes are read as Windows-1251. Any non-zero status yields null, even when text bytes are
     * present.
     */
    val description: String? get() = if (status == 0) desc?.let { String(it, Charset.forName("Windows-1251")) } else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SettingDescription

        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (desc != null) {
            if (other.desc == null) return false
            if (!desc.contentEquals(other.desc)) return false
        } else if (other.desc != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId
        result = 31 * result + status
        result = 31 * result + (desc?.contentHashCode() ?: 0)
        return result
    }
}
