/*
 * Models one device setting as an id, a length and raw value bytes, and can send it both as a
 * Parcelable and, through JBBP, as a little-endian binary record. toByteArray writes the id as a
 * 16-bit short, then one byte holding value.size, then the value bytes. It never reads the stored
 * length field. equals and hashCode are overridden so value arrays compare by content.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Parcelable

import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

import java.io.IOException

import kotlinx.parcelize.Parcelize

@Parcelize
data class Setting(
    @field:Bin(type = BinType.USHORT)
    var id: Int = 0,
    @field:Bin(type = BinType.UBYTE)
    var length: Int = 0,
    @field:Bin
    var value: ByteArray = byteArrayOf()
) : Parcelable {
    /**
     * Example: id 0x0102 with value [7, 8] encodes to 02 01 02 07 08.
     */
    @Throws(IOException::class)
    fun toByteArray(): ByteArray = JBBPOut.BeginBin().ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
        .Short(id)
        .Byte(value.size)
        .Byte(value)
        .End().toByteArray()

    /**
     * Length stays 0 here. Only the Short constructor sets it.
     */
    constructor(id: Int, value: ByteArray) : this() {
        this.id = id
        this.value = value
    }

    // Stores the short as little-endian bytes and sets the length to their count
    constructor(id: Int, value: Short) : this() {
        this.id = id
        try {
            // Example: value 0x0304 becomes bytes 04 03, so length is 2.
            val bytes = JBBPOut.BeginBin().ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Short(value.toInt())
                .End().toByteArray()
            this.value = bytes
            this.length = bytes.size
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Setting

        if (id != other.id) return false
        if (length != other.length) return false
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + length
        result = 31 * result + value.contentHashCode()
        return result
    }
}
