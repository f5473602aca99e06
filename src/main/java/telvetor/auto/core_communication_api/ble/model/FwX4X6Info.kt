/*
 * Decodes a firmware and hardware identification reply into FwX4X6Info. It parses the bytes with a
 * JBBP layout and maps the named fields onto the annotated properties, filling hardwareInfo and
 * firmwareInfo from their nested structs.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

class FwX4X6Info {
    @Bin(type = BinType.USHORT)
    var softDeviceID = 0

    @Bin
    var hardwareInfo = FwHardwareInfo()

    @Bin
    var firmwareInfo = FwInfo()

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): FwX4X6Info {
            // The two leading bytes, requestId and status, are read but no property here matches
            // them, so only softDeviceID and the two structs reach the result. A '<' prefix marks
            // a little-endian field.
            val parser = JBBPParser.prepare("ubyte requestId;ubyte status;hardwareInfo {" +
                    "   ubyte model;" +
                    "   ubyte pcb;" +
                    "}<ushort softDeviceID;" +
                    "firmwareInfo {" +
                    "   <int revision;" +
                    "   applicationInfo {" +
                    "       date {" +
                    "           ubyte day;" +
                    "           ubyte month;" +
                    "           ubyte year;" +
                    "       }" +
                    "       ubyte version;" +
                    "       <ushort build;" +
                    "       ubyte pcb;" +
                    "       ubyte model;" +
                    "   }" +
                    "}", JBBPBitOrder.LSB0)
            return parser.parse(bytes).mapTo(FwX4X6Info())
        }
    }
}
