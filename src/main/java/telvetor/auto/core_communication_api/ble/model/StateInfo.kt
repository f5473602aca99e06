/*
 * Maps a four-byte state reply onto StateInfo. The first two whole bytes become requestId and
 * status, and the next two are split into single-bit flags and 4-bit reserved fields. A JBBP
 * script reads them in MSB0 bit order, and its field names match the property names.
 */
package telvetor.auto.core_communication_api.ble.model

import androidx.annotation.Keep

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

import java.io.IOException

@Keep
data class StateInfo(
    @Bin(type = BinType.UBYTE)
    var requestId: Int = 0,
    @Bin(type = BinType.UBYTE)
    var status: Int = 0,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var bootMode: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var updatePresent: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_4, type = BinType.BIT)
    var reserved1: Int = 0,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var canFwPresent: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var corePresent: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var hwInvalid: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var atMtWire: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_4, type = BinType.BIT)
    var reserved2: Int = 0,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var immoLearnData: Boolean = false,
    @Bin(bitNumber = JBBPBitNumber.BITS_1, type = BinType.BIT)
    var diagMode: Boolean = false
) {
    companion object {
        @Throws(IOException::class)
        @JvmStatic
        fun from(bytes: ByteArray?): StateInfo {
            // Each group of bit fields adds up to 8 bits (1+1+4+1+1), so byte 3 carries bootMode
            // through corePresent and byte 4 carries hwInvalid through diagMode. A parse error is
            // not caught here and reaches the caller as IOException.
            return JBBPParser.prepare(
                "ubyte requestId;ubyte status;bit:1 bootMode;bit:1 updatePresent;bit:4 reserved1;bit:1 canFwPresent;bit:1 corePresent;bit:1 hwInvalid;bit:1 atMtWire;bit:4 reserved2;bit:1 immoLearnData;bit:1 diagMode;",
                JBBPBitOrder.MSB0
            )
                .parse(bytes)
                .mapTo(StateInfo())
        }
    }
}
