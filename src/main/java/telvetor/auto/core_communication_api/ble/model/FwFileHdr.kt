/*
 * Parses the fixed head of a firmware file. There are 96 bytes of raw arrays (fwSign 8, fwDesc 64,
 * fwPad1 24), followed by a 32-byte fwHdr block of six little-endian ints and an 8-byte
 * fwInitVect. The fwHdr block is mapped into an FwHdr object.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic

class FwFileHdr {
    @Bin(type = BinType.BYTE_ARRAY) var fwSign: ByteArray? = null
    @Bin(type = BinType.BYTE_ARRAY) var fwDesc: ByteArray? = null
    @Bin(type = BinType.BYTE_ARRAY) var fwPad1: ByteArray? = null
    @Bin var fwHdr: FwHdr? = null

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): FwFileHdr {
            // fwHdr starts at byte 96, so fwLen sits at bytes 112-115 and fwInitVect at 120-127.
            // Bytes after 128 are not read by this script.
            val parser = JBBPParser.prepare(
                ("byte[8] fwSign;" +
                        "byte[64] fwDesc;" +
                        "byte[24] fwPad1;" +
                        "fwHdr {" +
                        "<int fwChckSum;" +
                        "<int fwType;" +
                        "<int fwVersion;" +
                        "<int fwBuild;" +
                        "<int fwLen;" +
                        "<int fwOffset;" +
                        "byte[8] fwInitVect;" +
                        "}"), JBBPBitOrder.LSB0
            )
            return parser.parse(bytes).mapTo(FwFileHdr())
        }
    }
}
