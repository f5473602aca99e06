/*
 * Packs and unpacks two input-pin records as four bytes, each record holding a 14-bit value plus
 * two flags; Parcelize lets the object travel in Android bundles. Each record is the low byte of
 * t, then a byte whose bits 0–5 hold t's upper bits, bit 6 the y flag and bit 7 the x flag.
 */
package ru.renbenia.configurator.ble.model

import android.os.Parcelable

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.model.JBBPFieldBit
import com.igormaznitsa.jbbp.model.JBBPFieldUByte

import kotlinx.parcelize.Parcelize

@Parcelize
@Suppress("unused")
data class InputPinSettings(
    var t1: Int = 0,
    var p1y: Boolean = false,
    var p1x: Boolean = false,
    var t2: Int = 0,
    var p2y: Boolean = false,
    var p2x: Boolean = false
) : Parcelable {
    val byteArray: ByteArray get() = JBBPOut.BeginBin()
        .ByteOrder(JBBPByteOrder.BIG_ENDIAN)
        .Byte(t1).Bits(JBBPBitNumber.BITS_6, t1 shr 8)
        .Bit(p1y)
        .Bit(p1x)
        .Byte(t2).Bits(JBBPBitNumber.BITS_6, t2 shr 8)
        .Bit(p2y)
        .Bit(p2x)
        .End()
        .toByteArray()

    companion object {
        @JvmStatic
        fun from(bytes: ByteArray): InputPinSettings {
            val parser = JBBPParser.prepare(
                "ubyte t1_1;"
                        + "bit:6 t1_2;"
                        + "bit:1 p1y;"
                        + "bit:1 p1x;"
                        + "ubyte t2_1;"
                        + "bit:6 t2_2;"
                        + "bit:1 p2y;"
                        + "bit:1 p2x;",
                JBBPBitOrder.LSB0
            ).parse(bytes)
            val t1_1 = parser.findFieldForPathAndType("t1_1", JBBPFieldUByte::class.java)!!.asInt
            val t1_2 = parser.findFieldForPathAndType("t1_2", JBBPFieldBit::class.java)!!.asInt
            val p1y = parser.findFieldForPathAndType("p1y", JBBPFieldBit::class.java)!!.asBool
            val p1x = parser.findFieldForPathAndType("p1x", JBBPFieldBit::class.java)!!.asBool
            val t2_1 = parser.findFieldForPathAndType("t2_1", JBBPFieldUByte::class.java)!!.asInt
            val t2_2 = parser.findFieldForPathAndType("t2_2", JBBPFieldBit::class.java)!!.asInt
            val p2y = parser.findFieldForPathAndType("p2y", JBBPFieldBit::class.java)!!.asBool
            val p2x = parser.findFieldForPathAndType("p2x", JBBPFieldBit::class.java)!!.asBool
            // Rebuilds each value as its high bits shifted left 8, or-ed with its low byte; bytes
            // E8 43 give (3 shl 8) or 232 = 1000.
            return InputPinSettings((t1_2 shl 8) or t1_1, p1y, p1x, (t2_2 shl 8) or t2_1, p2y, p2x)
        }
    }
}
