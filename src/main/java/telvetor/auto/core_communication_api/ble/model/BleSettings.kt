/*
 * Decodes a buffer into an array of settings records and supports Parcelable transfer. Equality
 * and hashing compare the array element by element instead of by reference.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Parcelable

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin

import java.io.IOException

import kotlinx.parcelize.Parcelize

@Parcelize
data class BleSettings(
    @Bin
    var settings: Array<Setting>? = null
) : Parcelable {

    /**
     * Two null arrays count as equal, while a null array never equals a non-null one, even an
     * empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleSettings

        val ownSettings = settings
        if (ownSettings != null) {
            val otherSettings = other.settings ?: return false
            if (!ownSettings.contentEquals(otherSettings)) return false
        } else if (other.settings != null) return false

        return true
    }

    override fun hashCode(): Int {
        return settings?.contentHashCode() ?: 0
    }

    companion object {
        /**
         * Unlike AutostartScheduler.from, this throws IOException to the caller instead of
         * returning null.
         */
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): BleSettings {
            // [_] reads records until the data runs out. Each record is a little-endian ushort id,
            // one unsigned length byte, then that many value bytes. For example, 01 00 02 AA BB
            // gives one record with id 1 and value AA BB.
            return JBBPParser
                .prepare(
                    "settings [_] {" +
                            "   <ushort id;" +
                            "   ubyte length;" +
                            "   byte[length] value;" +
                            "}",
                    JBBPBitOrder.LSB0
                )
                .parse(bytes)
                .mapTo(BleSettings())
        }
    }
}
