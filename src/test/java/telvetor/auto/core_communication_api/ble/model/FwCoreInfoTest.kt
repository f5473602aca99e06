package telvetor.auto.core_communication_api.ble.model

import org.junit.Assert.assertEquals
import org.junit.Test

class FwCoreInfoTest {

    @Test
    fun readsDateVersionAndLittleEndianBuildOfTheCoreReply() {
        val reply = byteArrayOf(
            0xB2.toByte(), 0,           // command, status
            12, 5, 24,                  // day, month, year
            3,                          // version
            0x34, 0x12,                 // build, little-endian
            0, 0,                       // reserved
            0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), // CRC
            0, 0, 0, 0,                 // reserved
            'A'.code.toByte()
        )
        val info = FwCoreInfo.from(reply)
        assertEquals(12, info.date.day)
        assertEquals(5, info.date.month)
        assertEquals(24, info.date.year)
        assertEquals(3L, info.version)
        // Bytes 0x34, 0x12 read little-endian give 0x1234 (4660).
        assertEquals(0x1234, info.build)
        // Four 0xFF bytes must read unsigned as 4294967295, not −1.
        assertEquals(0xFFFFFFFFL, info.pCRC32)
        // The text starts after the 18 bytes of fixed fields.
        assertEquals("A", String(info.textInfo))
    }
}
