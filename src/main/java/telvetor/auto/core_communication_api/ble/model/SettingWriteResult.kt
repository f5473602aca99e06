/*
 * Holds a device's reply to a setting write: the 16-bit setting id and a result code, where 0
 * means written.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Parcelable

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingWriteResult(
    @field:Bin(type = BinType.USHORT)
    var id: Int = 0,
    @field:Bin(type = BinType.UBYTE)
    var result: Int = 0
) : Parcelable {
    val isWritten: Boolean
        get() = result == 0
}
