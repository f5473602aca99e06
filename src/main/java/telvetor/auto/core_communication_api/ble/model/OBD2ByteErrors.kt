/*
 * Decodes a trouble-code reply. from reads a request id byte, a status byte and then two-byte
 * entries up to the end of the input. parseODBErrors turns each entry into a five-character
 * Obd2Error. An instance built with a constructor has null errors, so parseODBErrors returns an
 * empty array for it, and only from fills the entries.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

class OBD2ByteErrors {
    @field:Bin(type = BinType.UBYTE)
    var requestId: Int = 0

    @field:Bin(type = BinType.UBYTE)
    var responseStatus: Int = 0

    @field:Bin
    var errors: Array<OBD2ByteError>? = null

    constructor()

    constructor(requestId: Int, status: Int) {
        this.requestId = requestId
        this.responseStatus = status
    }

    fun parseODBErrors(): Array<Obd2Error> {
        return errors?.map { error ->
            // The two top bits of the first byte select the system letter
            val k = when ((error.first shr 6)) {
                0 -> 'P'
                1 -> 'C'
                2 -> 'B'
                3 -> 'U'
                else -> ' '
            }

            // Bits 5-4 of the first byte give the second character, which is always 0-3. For
            // example, first=0x01 and second=0x33 give P, 0, 1, 3, 3, so the code is P0133.
            val n = String.format("%01X", (error.first shr 4) and 0x03).uppercase()[0]
            val x = String.format("%01X", error.first and 0x0F).uppercase()[0]
            // second is an unsigned byte, so shifting it right by four already leaves 0-15 and
            // fits one hex digit without a mask.
            val y = String.format("%01X", error.second shr 0x04).uppercase()[0]
            val z = String.format("%01X", error.second and 0x0F).uppercase()[0]

            Obd2Error(k, n, x, y, z)
        }?.toTypedArray() ?: emptyArray()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray): OBD2ByteErrors {
            return JBBPParser.prepare(
                "ubyte requestId;" +
                        "ubyte responseStatus;" +
                        "errors [_] {" +
                        "    ubyte first;" +
                        "    ubyte second;" +
                        "}", JBBPBitOrder.LSB0
            ).parse(bytes)
                .mapTo(OBD2ByteErrors())
        }
    }

    @Bin
    class OBD2ByteError {
        @field:Bin(type = BinType.UBYTE)
        var first: Int = 0

        @field:Bin(type = BinType.UBYTE)
        var second: Int = 0
    }
}
