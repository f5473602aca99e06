/*
 * Maps a reply of request id, status and a 12-byte registration key onto this class, and exposes
 * the key as ASCII text.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import java.nio.charset.StandardCharsets

class UserRegKey {
    @Bin
    var regKey: ByteArray? = null

    @Bin(type = BinType.UBYTE)
    var requestId: Int = 0

    @Bin(type = BinType.UBYTE)
    var status: Int = 0

    val regKeyString: String
        get() {
            return regKey?.let {
                // Only the first 11 of the 12 key bytes become text, and a null key gives an empty
                // string.
                return String(it, 0,11, StandardCharsets.US_ASCII)
            } ?: ""
        }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): UserRegKey {
            // The script sets the wire order: two unsigned bytes, then 12 key bytes, read with
            // LSB0 bit order.
            val mapper = JBBPParser
                .prepare("ubyte requestId;ubyte status;byte [12] regKey;", JBBPBitOrder.LSB0)
                .parse(bytes).mapTo(UserRegKey())

            return mapper as UserRegKey
        }
    }
}
