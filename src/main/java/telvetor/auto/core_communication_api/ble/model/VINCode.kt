/*
 * Maps a reply of request id, status and a 17-byte vehicle identification number onto this class,
 * and exposes the number as ASCII text.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import java.nio.charset.StandardCharsets

class VINCode {

    @Bin(type = BinType.UBYTE)
    var requestId: Int = 0

    @Bin(type = BinType.UBYTE)
    var status: Int = 0

    @Bin
    var vin: ByteArray? = null

    val vinString: String
        get() {
            return vin?.let {
                // All 17 bytes are decoded with nothing trimmed, and a null array gives an empty
                // string.
                return String(it, StandardCharsets.US_ASCII)
            } ?: ""
        }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): VINCode {
            // The script sets the wire order: two unsigned bytes, then 17 VIN bytes.
            val mapper = JBBPParser
                .prepare("ubyte requestId;ubyte status;byte [17] vin;", JBBPBitOrder.LSB0)
                .parse(bytes)
                .mapTo(VINCode())

            return mapper as VINCode
        }
    }
}
