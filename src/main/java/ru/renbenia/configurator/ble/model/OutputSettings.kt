/*
 * Holds an output's wire number as one 32-bit little-endian integer, written by byteArray and read
 * back by from.
 */
package ru.renbenia.configurator.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

@Suppress("unused")
data class OutputSettings(
    @Bin(type = BinType.INT)
    var wire: Int = 0
) {
    val byteArray: ByteArray get() = JBBPOut.BeginBin()
        .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
        .Int(wire)
        .End()
        .toByteArray()

    companion object {
        @JvmStatic
        fun from(bytes: ByteArray): OutputSettings =
            JBBPParser.prepare("<int wire;", JBBPBitOrder.LSB0).parse(bytes)
                .mapTo(OutputSettings())
    }
}
