package telvetor.auto.core_communication_api.ble.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import telvetor.auto.core_communication_api.ws.model.NetWSStateData

class BleRecordsTest {

    @Test
    fun networkTroubleCodeReadsWithLetterU() {
        val reply = byteArrayOf(0x21, 0, 0xC1.toByte(), 0x23) // request id, status, one code
        // By the OBD-II code layout the top two bits of 0xC1, 11, give U, and the remaining 0x0123
        // gives the digits.
        assertEquals("U0123", OBD2ByteErrors.from(reply).parseODBErrors().single().getErrorCode())
    }

    @Test
    fun smsPacketWithNoMessageAfterItsHeaderGivesNoRecord() {
        // Eight bytes of header and no message text must give null, not an empty record.
        assertNull(SmsRecord.from(byteArrayOf(0x30, 0, 1, 0, 0, 0, 0, 0)))
    }

    @Test
    fun wsStatesDifferingOnlyInNetworkConnectionAreNotEqual() {
        val offline = NetWSStateData()
        val online = Gson().fromJson("""{"is_online":true}""", NetWSStateData::class.java)
            .apply { lastConnected = offline.lastConnected }
        assertNotEquals(offline, online)
    }
}
