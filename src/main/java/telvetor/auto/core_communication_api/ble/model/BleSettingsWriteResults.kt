/*
 * Decodes the device's reply to a settings write into an array of per-setting results and supports
 * Parcelable transfer. Equality and hashing are content-based, so two instances decoded from
 * identical replies compare equal.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Parcelable

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin

import java.io.IOException

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

@Parcelize
data class BleSettingsWriteResults(
    @Bin
    var results: Array<SettingWriteResult>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleSettingsWriteResults

        val ownResults = results
        if (ownResults != null) {
            val otherResults = other.results ?: return false
            if (!ownResults.contentEquals(otherResults)) return false
        } else if (other.results != null) return false

        return true
    }

    override fun hashCode(): Int {
        return results?.contentHashCode() ?: 0
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): BleSettingsWriteResults {
            // Each record is three bytes: a little-endian ushort id followed by one unsigned
            // result byte, repeated to the end. For example, 05 00 01 gives id 5 with result 1.
            return JBBPParser
                .prepare("results [_] {" +
                            "   <ushort id;" +
                            "   ubyte result;" +
                        "}", JBBPBitOrder.LSB0)
                .parse(bytes)
                .mapTo(BleSettingsWriteResults())
        }
    }
}
