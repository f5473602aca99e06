package telvetor.auto.core_communication_api.ble.model

import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Test
    fun writesLittleEndianIdThenCountThenValue() {
        val bytes = Setting(0x1234, byteArrayOf(7, 8, 9)).toByteArray()
        // Id 0x1234 goes low byte first (0x34, 0x12), then the count 3, then the value bytes.
        assertArrayEquals(byteArrayOf(0x34, 0x12, 3, 7, 8, 9), bytes)
    }

    @Test
    fun shortValueIsStoredLittleEndianWithItsLength() {
        val setting = Setting(160, 0x0102.toShort())
        // The short 0x0102 is stored low byte first: 2, 1.
        assertArrayEquals(byteArrayOf(2, 1), setting.value)
        assertEquals(2, setting.length)
    }

    @Test
    fun survivesParcelAndComparesValueByContent() {
        val setting = Setting(672, byteArrayOf(1, 2))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(setting, 0)
        // Rewinds to the start, or the read would find nothing.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable(Setting::class.java.classLoader, Setting::class.java)
        // Passes only if equals compares the value arrays by content, not by reference.
        assertEquals(setting, read)
    }
}
