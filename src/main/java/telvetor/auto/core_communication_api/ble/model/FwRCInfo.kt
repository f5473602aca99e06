/*
 * Decodes a 28-byte little-endian reply into FwRCInfo. The reply has a 4-byte header (requestId,
 * status, softDeviceID) and two 12-byte device blocks. JBBP maps the application and bootloader
 * blocks by name into FwRCDeviceInfo objects, and their inner date blocks into FwDate.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic

class FwRCInfo{
    @Bin(type = BinType.UBYTE)  var requestId:                  Int             = 0
    @Bin(type = BinType.UBYTE)  var status:                     Int             = 0
    @Bin(type = BinType.USHORT) var softDeviceID:               Int             = 0
    /**
     * Filled from bytes 4-15: revision 4-7, date 8-10, version 11, build 12-13, pcb 14 and model
     * 15.
     */
    @Bin                        var application:                FwRCDeviceInfo  = FwRCDeviceInfo()
    /**
     * Filled from bytes 16-27, using the same layout as application shifted by 12.
     */
    @Bin                        var bootloader:                 FwRCDeviceInfo  = FwRCDeviceInfo()

    companion object{
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): FwRCInfo {
            // The two block definitions must stay the same. Each one must add up to 12 bytes
            // (4+3+1+2+1+1), or every later offset shifts.
            val parser: JBBPParser = JBBPParser.prepare(
                "ubyte requestId;" +
                        "ubyte status;" +
                        "<ushort softDeviceID;" +
                        "application {" +
                        "   <int revision;" +
                        "      date {" +
                        "         ubyte day;" +
                        "         ubyte month;" +
                        "         ubyte year;" +
                        "      }" +
                        "   ubyte version;" +
                        "   <ushort build;" +
                        "   ubyte pcb;" +
                        "   ubyte model;" +
                        "}" +
                        "bootloader {" +
                        "   <int revision;" +
                        "      date {" +
                        "         ubyte day;" +
                        "         ubyte month;" +
                        "         ubyte year;" +
                        "      }" +
                        "   ubyte version;" +
                        "   <ushort build;" +
                        "   ubyte pcb;" +
                        "   ubyte model;" +
                        "}", JBBPBitOrder.LSB0
            )
            // softDeviceID bytes 0xCD 0xAB give 43981. A bootloader revision with bytes 0x01 0x00
            // 0x00 0x00 gives 1.
            return parser.parse(bytes).mapTo(FwRCInfo())
        }
    }
}
