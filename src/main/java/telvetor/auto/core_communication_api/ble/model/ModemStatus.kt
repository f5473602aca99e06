/*
 * Decodes a ten-byte modem status record into ModemStatus: the companion's from parses the bytes
 * with a JBBP script, then maps each parsed field onto a fresh instance by name.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

/**
 * Each Bin name must match a field name in the script in from, or the mapping cannot find it.
 */
data class ModemStatus(
    @field:Bin(type = BinType.UBYTE)
    var requestId: Int = 0,
    @field:Bin(type = BinType.UBYTE)
    var status: Int = 0,
    @field:Bin(name = "power", type = BinType.BOOL)
    @JvmField
    var isPower: Boolean = false,
    @field:Bin(name = "at", type = BinType.BOOL)
    @JvmField
    var isAt: Boolean = false,
    @field:Bin(name = "sim", type = BinType.BOOL)
    @JvmField
    var isSim: Boolean = false,
    @field:Bin(name = "gsm", type = BinType.BOOL)
    @JvmField
    var isGsm: Boolean = false,
    @field:Bin(name = "gprs", type = BinType.BOOL)
    @JvmField
    var isGprs: Boolean = false,
    @field:Bin(type = BinType.BYTE)
    var rssi: Int = 0,
    @field:Bin(type = BinType.SHORT)
    var reserved: Int = 0
) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): ModemStatus {
            // Layout: two unsigned bytes, five one-byte booleans, signed rssi, two-byte reserved,
            // ten bytes in all.
            val dsl = "ubyte requestId;ubyte status;bool power;bool at;bool sim;bool gsm;bool gprs;byte rssi;short reserved;"
            // mapTo fills the blank default instance.
            return JBBPParser.prepare(dsl, JBBPBitOrder.LSB0).parse(bytes).mapTo(ModemStatus())
        }
    }
}
