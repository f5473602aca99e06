/*
 * Reads a PIN as a signed 16-bit value. The < prefix makes the two bytes little-endian, so 0x39
 * 0x30 give 0x3039 = 12345, and values above 0x7FFF come out negative.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

@Bin
class Pin {
    @field:Bin(type = BinType.SHORT)
    var pinCode = 0

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): Pin {
            return JBBPParser.prepare("<short pinCode;", JBBPBitOrder.LSB0)
                .parse(bytes)
                .mapTo(Pin())
        }
    }
}
