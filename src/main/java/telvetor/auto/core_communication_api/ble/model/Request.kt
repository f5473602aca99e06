/*
 * Parses a command packet. from maps the first byte, read unsigned as 0-255, to commandId, and all
 * remaining bytes to data. No length field is read, so the length of data is the input length
 * minus one.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

class Request {
    @field:Bin(type = BinType.UBYTE)
    var commandId: Int = 0

    @field:Bin
    var data: ByteArray? = null

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): Request {
            return JBBPParser.prepare("ubyte commandId;byte [_] data;", JBBPBitOrder.LSB0)
                .parse(bytes)
                .mapTo(Request())
        }
    }
}
