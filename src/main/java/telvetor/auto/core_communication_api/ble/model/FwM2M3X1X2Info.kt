/*
 * Decodes a 12-byte little-endian status reply into a FwM2M3X1X2Info. from maps the JBBP fields
 * onto the @Bin properties by name, and the date block onto FwDate. status comes second on the
 * wire even though it is declared last.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic

class FwM2M3X1X2Info {
    @Bin(type = BinType.UBYTE) var requestId = 0
    @Bin(type = BinType.USHORT) var firmwareId  = 0
    @Bin var date: FwDate = FwDate()
    // read back as an unsigned 32-bit value
    @Bin(type = BinType.UBYTE) var version: Long = 2L
        get() = field and 0xFFFFFFFFL
    @Bin(type = BinType.USHORT) var build = 0
    @Bin(type = BinType.UBYTE) var pcb = 0
    @Bin(type = BinType.UBYTE) var model = 0
    @Bin(type = BinType.UBYTE) var status = 0

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): FwM2M3X1X2Info {
            // Offsets are requestId 0, status 1, firmwareId 2-3, date 4-6, version 7, build 8-9,
            // pcb 10 and model 11.
            val parser = JBBPParser.prepare(
                "ubyte requestId;" +
                        "ubyte status;" +
                        "<ushort firmwareId;" +
                        "date {" +
                        "   ubyte day;" +
                        "   ubyte month;" +
                        "   ubyte year;" +
                        "}" +
                        "ubyte version;" +
                        "<ushort build;" +
                        "ubyte pcb;" +
                        "ubyte model;", JBBPBitOrder.LSB0
            )
            // firmwareId bytes 0x01 0x02 give 513 because the field is read little-endian. Bytes
            // after offset 11 are not read by this script.
            return parser.parse(bytes).mapTo(FwM2M3X1X2Info())
        }
    }
}
