/*
 * Decodes a 10-byte little-endian transfer reply into FwUpdateDataOffset. from maps the JBBP
 * fields onto the @Bin properties by name. The four single-byte fields come first, then build and
 * bytesTransferred.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic

class FwUpdateDataOffset {
    @Bin(type = BinType.UBYTE) var requestId = 0
    @Bin(type = BinType.UBYTE) var requestStatus = 0
    @Bin(type = BinType.UBYTE) var requestParam = 0
    /**
     * Read as a signed short, so bytes 0xFF 0xFF give -1 rather than 65535.
     */
    @Bin(type = BinType.SHORT) var build = 0
    /**
     * Bytes 6-9, little-endian: 0x00 0x10 0x00 0x00 gives 4096.
     */
    @Bin(type = BinType.INT) var bytesTransferred = 0
    @Bin(type = BinType.UBYTE) var status = 0

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): FwUpdateDataOffset {
            // status is byte 3 on the wire, before build, even though it is declared last.
            val parser = JBBPParser.prepare(
                "ubyte requestId;" +
                        "ubyte requestStatus;" +
                        "ubyte requestParam;" +
                        "ubyte status;" +
                        "<short build;" +
                        "<int bytesTransferred;", JBBPBitOrder.LSB0
            )
            return parser.parse(bytes).mapTo(FwUpdateDataOffset())
        }
    }
}
