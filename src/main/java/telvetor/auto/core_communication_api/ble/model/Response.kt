/*
 * Parses a reply packet that has the same layout as Request with an added status byte. Command id
 * and status are both unsigned bytes, 0-255.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

class Response {
    @field:Bin(type = BinType.UBYTE)
    var commandId: Int = 0

    @field:Bin(type = BinType.UBYTE)
    var status: Int = 0

    @field:Bin
    var data: ByteArray? = null

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): Response {
            // Every byte after the first two goes to data, so its length is the input length minus
            // two.
            return JBBPParser.prepare("ubyte commandId;ubyte status;byte [_] data;", JBBPBitOrder.LSB0)
                .parse(bytes)
                .mapTo(Response())
        }
    }
}
