/*
 * Packs a scheduled start into a three-byte little-endian record: a 16-bit time word and an 8-bit
 * day mask. In the time word, the low 14 bits hold minutes since midnight and the top two bits are
 * the deleted and disabled flags. from parses a buffer into a new instance and bytes writes one
 * back in the same layout. The getters decode the word and mask, and the setters flip single flag
 * bits in time. Both secondary constructors start from zero fields and let init fill them.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Parcelable
import android.util.SparseBooleanArray

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

import java.io.IOException
import java.util.Calendar

import kotlinx.parcelize.Parcelize

@Parcelize
open class AutostartScheduler(@field:Bin(type = BinType.USHORT) var time: Int, @field:Bin(type = BinType.UBYTE) var dayMask: Int) : Parcelable {

    companion object{
        private const val TIMER_DELETED_MASK = 0x8000 // 10000000 00000000
        private const val TIMER_ENABLED_MASK = 0x4000 // 01000000 00000000

        fun from(bytes: ByteArray?): AutostartScheduler? {
            return try {
                // The leading < makes the ushort little-endian, matching bytes. mapTo overwrites
                // the current-time defaults that the no-arg constructor put in the fresh instance.
                // On a parse IOException the stack trace is printed and null is returned.
                JBBPParser.prepare("<ushort time;ubyte dayMask;", JBBPBitOrder.LSB0).parse(bytes).mapTo(AutostartScheduler())
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    val bytes: ByteArray?
        get() {
            return try {
                // Writes the low 16 bits of time, then the low 8 bits of dayMask, little-endian,
                // so the output round-trips through from.
                JBBPOut.BeginBin()
                    .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                    .Short(time)
                    .Byte(dayMask)
                    .End().toByteArray()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Returns keys that match java.util.Calendar weekday constants. Bits 0 to 5 (Monday to
     * Saturday) become keys 2 to 7, and bit 6 (Sunday) becomes key 1. For example, dayMask 0x41
     * gives keys 2 and 1. A mask of exactly 0xFF gives an empty array, and bit 7 is never read.
     */
    val daysOfWeekSelection: SparseBooleanArray
        get() {
            val daysArray = SparseBooleanArray()
            if (dayMask != 0xFF) {
                var mask = 0x01
                for (i in 0..6) {
                    if (i == 6) {
                        if (dayMask and mask > 0) {
                            daysArray.put(1, true)
                        }
                    } else {
                        if (dayMask and mask > 0) {
                            daysArray.put(i + 2, true)
                        }
                    }
                    mask = mask shl 1
                }
            }
            return daysArray
        }

    /**
     * Masking with 0x3FFF drops both flag bits before dividing. For example, time 0x4000 + 450
     * gives 450, which is hours 7 and minute 30.
     */
    val hours: Int
        get() = (time and 0x3FFF) / 60
    val minute: Int
        get() = (time and 0x3FFF) % 60
    val minutes: Int
        get() = time and 0x3FFF

    val isTimerDeleted: Boolean
        get() = time and TIMER_DELETED_MASK > 0

    fun setDeleted(deleted: Boolean) {
        time = if (deleted) {
            time or TIMER_DELETED_MASK
        } else {
            time and TIMER_DELETED_MASK.inv()
        }
    }

    val isTimerEnabled: Boolean
        get() = time and TIMER_ENABLED_MASK == 0

    fun setEnabled(enabled: Boolean) {
        time = if (enabled) {
            time and TIMER_ENABLED_MASK.inv()
        } else {
            time or TIMER_ENABLED_MASK
        }
    }

    /**
     * Defaults to the current hour and minute, with no days selected and both flags clear, which
     * means enabled and not deleted.
     */
    constructor() : this(0,0) {
        init(Calendar.getInstance()[Calendar.HOUR_OF_DAY],
            Calendar.getInstance()[Calendar.MINUTE],
            false,
            false,
            false,
            false,
            false,
            false,
            false)
    }

    constructor(hour: Int,
                minute: Int,
                sunday: Boolean,
                monday: Boolean,
                tuesday: Boolean,
                wednesday: Boolean,
                thursday: Boolean,
                friday: Boolean,
                saturday: Boolean
    ) : this(0,0) {

        init(hour, minute, sunday, monday, tuesday, wednesday, thursday, friday, saturday)
    }

    /**
     * time is overwritten, which clears both flags, while dayMask is only ORed, which relies on
     * the constructors starting it at 0. There is no range check, so hour*60+minute must stay
     * below 0x4000 or it sets flag bits.
     */
    private fun init(hour: Int,
             minute: Int,
             sunday: Boolean,
             monday: Boolean,
             tuesday: Boolean,
             wednesday: Boolean,
             thursday: Boolean,
             friday: Boolean,
             saturday: Boolean
    ) {
        time = hour*60+minute
        // Sunday takes bit 6 while Monday starts at bit 0, which is the layout that
        // daysOfWeekSelection decodes.
        if (sunday) dayMask = dayMask or (0x01 shl 6)
        if (monday) dayMask = dayMask or 0x01
        if (tuesday) dayMask = dayMask or (0x01 shl 1)
        if (wednesday) dayMask = dayMask or (0x01 shl 2)
        if (thursday) dayMask = dayMask or (0x01 shl 3)
        if (friday) dayMask = dayMask or (0x01 shl 4)
        if (saturday) dayMask = dayMask or (0x01 shl 5)
    }
}
