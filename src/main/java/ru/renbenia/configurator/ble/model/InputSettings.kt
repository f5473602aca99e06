/*
 * Maps one byte to an input setting: bits 0–6 hold the wire number and bit 7 the invert flag; from
 * fills fields by their @Bin annotations.
 */
package ru.renbenia.configurator.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

@Suppress("unused")
data class InputSettings(
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_7)
    var wire: Int = -1,
    @Bin(type = BinType.BIT)
    var invert: Boolean = false
) {
    val byteArray: ByteArray get() = JBBPOut.BeginBin()
        .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
        .Bits(JBBPBitNumber.BITS_7, wire).Bit(invert)
        .End()
        .toByteArray()

    companion object {
        @JvmStatic
        fun from(bytes: ByteArray): InputSettings =
            JBBPParser.prepare("bit:7 wire;bit:1 invert;", JBBPBitOrder.LSB0).parse(bytes)
                .mapTo(InputSettings())
    }
}
