/*
 * Seq converts between a 16-byte binary record and objects: one multiplier byte followed by
 * alternating pulse and pause bytes. byteArray writes the multiplier and then each impulse in
 * array order through JBBP's annotation mapping. from reads the fixed layout with a text JBBP
 * script and rebuilds the objects. The array that from builds holds eight SeqPulse and seven
 * SeqPause entries, and it starts and ends with a pulse. equals and hashCode are overridden as a
 * pair so that sequences with the same impulse values match.
 */
package ru.renbenia.configurator.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.model.JBBPFieldBit
import com.igormaznitsa.jbbp.model.JBBPFieldUByte

/**
 * The constructor accepts an array of any length; only from fixes it at 15 entries.
 */
data class Seq(var multiplier: SeqMultiplier, val arrayOfSeqImpulses: Array<SeqImpulse>) {

    /**
     * This is recomputed on every read, so it reflects the current multiplier and impulse values.
     * Each impulse is one UBYTE, so a 15-impulse array gives 1 + 15 = 16 bytes.
     */
    val byteArray: ByteArray
        get() {
            val beginBin = JBBPOut.BeginBin()
                .ByteOrder(JBBPByteOrder.BIG_ENDIAN)
                .Bin(multiplier)
            // The order of the Bin calls is the byte order on the wire, so index order must follow
            // pulse0, pause0, pulse1 and so on, as from reads them.
            arrayOfSeqImpulses.forEach { impulse ->
                beginBin.Bin(impulse)
            }
            return beginBin.End().toByteArray()
        }

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Seq

        if (multiplier != other.multiplier) return false
        if (!arrayOfSeqImpulses.contentEquals(other.arrayOfSeqImpulses)) return false

        return true
    }

    /**
     * contentHashCode keeps the hash consistent with the content-based equals, so two sequences
     * that are equal by content also hash alike.
     */
    override fun hashCode(): Int {
        var result = multiplier.hashCode()
        result = 31 * result + arrayOfSeqImpulses.contentHashCode()
        return result
    }

    companion object {
        /**
         * This lets Java callers use Seq.from directly without going through the Companion
         * instance.
         */
        @JvmStatic
        fun from(bytes: ByteArray): Seq {
            // With LSB0, the mantissa comes from the low 5 bits of the first byte and the power
            // from the high 3 bits; for example, 0x45 gives mantissa 5 and power 2. There is no
            // pause7, so the layout ends on pulse7.
            val parser =
                JBBPParser.prepare(
                    "" +
                            "bit:5 mantissa;" +
                            "bit:3 power;" +

                            "ubyte pulse0;" +
                            "ubyte pause0;" +
                            "ubyte pulse1;" +
                            "ubyte pause1;" +
                            "ubyte pulse2;" +
                            "ubyte pause2;" +
                            "ubyte pulse3;" +
                            "ubyte pause3;" +
                            "ubyte pulse4;" +
                            "ubyte pause4;" +
                            "ubyte pulse5;" +
                            "ubyte pause5;" +
                            "ubyte pulse6;" +
                            "ubyte pause6;" +
                            "ubyte pulse7;" +
                            ""
                    , JBBPBitOrder.LSB0)
            // Fields are looked up by name below, and each UBYTE yields a value from 0 to 255.
            val parse = parser.parse(bytes)

            // The entries in arrayOf follow the parsed field order, so byteArray writes each value
            // back to the position it was read from.
            return Seq(
                SeqMultiplier(
                    parse.findFieldForPathAndType("mantissa", JBBPFieldBit::class.java).asInt,
                    parse.findFieldForPathAndType("power", JBBPFieldBit::class.java).asInt
                ),
                arrayOf(
                    SeqPulse(parse.findFieldForPathAndType("pulse0", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause0", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse1", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause1", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse2", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause2", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse3", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause3", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse4", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause4", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse5", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause5", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse6", JBBPFieldUByte::class.java).asInt),
                    SeqPause(parse.findFieldForPathAndType("pause6", JBBPFieldUByte::class.java).asInt),
                    SeqPulse(parse.findFieldForPathAndType("pulse7", JBBPFieldUByte::class.java).asInt),
                )
            )
        }
    }
}
