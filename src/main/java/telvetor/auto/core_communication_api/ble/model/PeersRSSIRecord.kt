/*
 * Decodes a list of nearby peers, two bytes per peer, read until the input ends. With LSB0 order,
 * the first byte's low seven bits become type and its top bit becomes the self flag. The second
 * byte is the RSSI.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

class PeersRSSIRecord {
    constructor(peers: Array<Peer>) {
        this.peers = peers
    }

    constructor()

    @field:Bin
    var peers: Array<Peer>? = null

    /**
     * The name selfDevice ties isSelfDevice to the parsed bit field. For example, a first byte
     * 0x81 gives type 1 (TYPE_PHONE) and isSelfDevice true. rssi is a signed byte, from -128 to
     * 127.
     */
    class Peer(@JvmField @field:Bin(name = "selfDevice", type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var isSelfDevice: Boolean = false,
               @field:Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_7)
               var type: Int = 0,
               @field:Bin(type = BinType.BYTE)
               var rssi: Int = 0) {
        companion object {
            const val TYPE_UNDEFINED = 0
            const val TYPE_PHONE = 1
            const val TYPE_KEY_FOB = 2
            const val TYPE_MARK = 3
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): PeersRSSIRecord {
            return JBBPParser.prepare("" +
                    "peers [_] {" +
                    "    bit:7 type;" +
                    "    bit:1 selfDevice;" +
                    "    byte rssi;" +
                    "}", JBBPBitOrder.LSB0)
                    .parse(bytes)
                    .mapTo(PeersRSSIRecord())
        }
    }
}
