/*
 * Decodes a batch log reply: a request id byte and a status byte, then as many 6-byte LogRecord
 * entries as the remaining bytes hold, mapped into logRecords.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.Throws

@Bin
class LogRecords {
    @Bin
    var logRecords: Array<LogRecord>? = null

    @Bin(type = BinType.UBYTE)
    var requestId = 0

    @Bin(type = BinType.UBYTE)
    var status = 0

    companion object {
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): LogRecords {
            // The entry layout matches LogRecord's template, e.g. a 14-byte reply gives 2 header
            // bytes plus 2 entries.
            val parser = JBBPParser.prepare("ubyte requestId;ubyte status;logRecords [_] {" +
                    "   <int timestamp; " +
                    "    ubyte event; " +
                    "    ubyte param;" +
                    "}", JBBPBitOrder.LSB0)
            return parser.parse(bytes).mapTo(LogRecords())
        }
    }
}
