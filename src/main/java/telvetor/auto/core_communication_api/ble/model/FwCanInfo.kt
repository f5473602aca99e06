/*
 * Decodes a little-endian binary reply into a FwCanInfo. The companion's from compiles a JBBP
 * script and maps each parsed field onto the @Bin property with the same name. The script fixes
 * the byte layout, not the order of the properties below; its date block fills the nested FwDate.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic

class FwCanInfo {
    @Bin(type = BinType.UBYTE) var requestId = 0
    @Bin(type = BinType.USHORT) var reserved1 = 0
    @Bin(type = BinType.INT) var reserved2 = 0
    @Bin var date: FwDate = FwDate()
    // read back as an unsigned 32-bit value
    @Bin(type = BinType.UBYTE) var version: Long = 2L
        get() = field and 0xFFFFFFFFL
    @Bin(type = BinType.USHORT) var build = 0
    // read back as an unsigned 32-bit value
    @Bin(type = BinType.INT) var pCRC32: Long = 0L
        get() = field and 0xFFFFFFFFL
    @Bin(type = BinType.BYTE_ARRAY) var textInfo = ByteArray(0)
    @Bin(type = BinType.UBYTE) var status = 0

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): FwCanInfo {
            // Each "<" marks a little-endian field, so build bytes 0x34 0x12 give 4660; byte[_]
            // takes every byte that is left.
            val parser = JBBPParser.prepare(
                "ubyte requestId;" +
                        "ubyte status;" +
                        "date {" +
                        "   ubyte day;" +
                        "   ubyte month;" +
                        "   ubyte year;" +
                        "}" +
                        "ubyte version;" +
                        "<ushort build;" +
                        "<ushort reserved1;" +
                        "<int pCRC32;" +
                        "<int reserved2;" +
                        "byte[_] textInfo;", JBBPBitOrder.LSB0
            )
            // Offsets are requestId 0, status 1, date 2-4, version 5, build 6-7, reserved1 8-9,
            // pCRC32 10-13 and reserved2 14-17. textInfo therefore starts at byte 18 and stays
            // empty for an 18-byte reply.
            return parser.parse(bytes).mapTo(FwCanInfo())
        }
    }
}
