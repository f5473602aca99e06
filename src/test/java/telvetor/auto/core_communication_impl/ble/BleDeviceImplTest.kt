package telvetor.auto.core_communication_impl.ble

import android.os.Looper
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.ble.model.BleSettingsWriteResults
import telvetor.auto.core_communication_api.ble.model.Setting

@RunWith(RobolectricTestRunner::class)
class BleDeviceImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val unit = UnitRadio.install(app).unit
    private val device = BleDeviceImpl(unit.type, unit.mac, 1L, unit.serial)

    /**
     * BLE callbacks are posted to the main looper, so it is idled while waiting; after 40 s the
     * count assertion fails with what arrived.
     */
    private fun <T> await(observer: TestObserver<T>, count: Int): List<T> {
        val until = System.currentTimeMillis() + 40_000
        while (observer.valueCount() < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return observer.assertValueCount(count).values()
    }

    private fun connect() {
        // Subscribed before connecting so the CONNECTED state cannot pass unseen.
        val state = device.connectionStateObservable.filter { it == BleConnectionState.CONNECTED }.test()
        device.initConnection(app, RxBleClient.create(app))
        device.connect(false)
        await(state, 1)
    }

    /** Reads [ids] through the app's settings request; returns id → LE16 value. */
    private fun read(vararg ids: Int): Map<Int, Int> {
        // Subscribed before the request so no reply is missed.
        val settings = device.observe(Setting::class.java).test()
        device.settingsRequest(ShortArray(ids.size) { ids[it].toShort() })
        return await(settings, ids.size).associate {
            // Two bytes little-endian: 0x2D, 0x00 give 45.
            it.id to ((it.value[0].toInt() and 0xFF) or ((it.value[1].toInt() and 0xFF) shl 8))
        }
    }

    @Test
    fun settingWrittenToTheUnitIsReturnedByTheNextRead() {
        connect()
        // 30 is the value the unit holds for setting 2 at start.
        assertEquals(mapOf(2 to 30), read(2))
        val written = device.observe(BleSettingsWriteResults::class.java).test()
        device.settingsWrite(arrayOf(Setting(2, 45.toShort())))
        assertTrue(await(written, 1).single().results!!.single().isWritten)
        assertEquals(mapOf(2 to 45), read(2))
    }

    @Test
    fun requestAndReplyLongerThanOneChunkArriveWhole() {
        connect()
        // 20 ids: a 41-byte request (3 chunks out) and a 102-byte reply (6 chunks back).
        val ids = IntArray(20) { 701 + it * 3 }
        // Values up to 758 × 7 = 5306 fit in the two bytes read back.
        synchronized(unit) { ids.forEach { unit.settings[it] = AlarmUnit.le16(it * 7) } }
        assertEquals(ids.associateWith { it * 7 }, read(*ids))
    }
}
