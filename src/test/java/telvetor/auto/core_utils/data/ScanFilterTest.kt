package telvetor.auto.core_utils.data

import android.os.Looper
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.ScannedDevice

/**
 * The scan's filter as ScanViewModelImpl applies it (that class does not compile yet): the
 * manufacturer data of the unit's advert, company 0x0380, mode 1|2, type and unsigned LE serial.
 */
@RunWith(RobolectricTestRunner::class)
class ScanFilterTest {
    @Test
    fun scanFindsTheUnitWithItsTypeAndUnsignedSerial() {
        val app = RuntimeEnvironment.getApplication()
        // A serial with its top bit set reads negative when taken as a signed Int.
        val unit = UnitRadio.install(app, AlarmUnit(serial = 0xF0000001L)).unit
        val scan = RxBleClient.create(app).scanBleDevices(ScanSettings.Builder().setLegacy(true).build())
            .filter { it.bleDevice.macAddress == unit.mac }.test()
        val until = System.currentTimeMillis() + 40_000
        while (scan.valueCount() == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val result = scan.values().first()
        val data = MixUtils.getManufacturerSpecificData(result.scanRecord.bytes)!!
        // Company 0x0380 comes little-endian: 0x80, 0x03. Eight bytes: company 2, type 1, mode 1,
        // serial 4.
        assertTrue(data.size >= 8 && data[0] == 0x80.toByte() && data[1] == 0x03.toByte())
        assertTrue(data[3] == ScannedDevice.DEVICE_CONNECTION_MODE || data[3] == ScannedDevice.DEVICE_CONFIGURATOR_MODE)
        val scanned = ScannedDevice(
            remoteType = data[2].toInt(),
            name = result.bleDevice.name ?: "",
            address = result.bleDevice.macAddress,
            serial = MixUtils.integerFromBytes(data.copyOfRange(4, 8)).toPositiveLong(),
            rssi = result.rssi
        )
        assertEquals(ScannedDevice(unit.type, unit.name, unit.mac, 0xF0000001L, unit.rssi), scanned)
        // Disposing stops the scan, which would otherwise outlive the test.
        scan.dispose()
    }
}
