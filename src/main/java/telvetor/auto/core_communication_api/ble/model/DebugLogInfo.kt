/*
 * Parses a debug-log reply: two unsigned header bytes, then everything left as raw log bytes,
 * using LSB0 bit order.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

@Suppress("unused", "PropertyName")
class DebugLogInfo {

    @Bin(type = BinType.UBYTE)
    var requestId = 0

    @Bin(type = BinType.UBYTE)
    var status = 0

    /**
     * byte[_] takes every byte after the first two. For example, a 10-byte message yields an
     * 8-byte logInfo.
     */
    @Bin(type = BinType.BYTE_ARRAY)
    var logInfo: ByteArray? = null

    companion object {

        /**
         * Преобразвание данных
         * @param bytes данные
         * @return заполненный объект
         */
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): DebugLogInfo {
            return JBBPParser.prepare("" +
                    "ubyte requestId;" +  //стандартный заголовок
                    "ubyte status;" +
                    "byte[_] logInfo;",
                JBBPBitOrder.LSB0
            ).parse(bytes).mapTo(DebugLogInfo())
        }
    }
}
