package ru.renbenia.configurator.ui.sequence.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.prefs.VehicleIdPrefs
import ble.DeviceManagerImpl
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.polidea.rxandroidble2.RxBleClient
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl

/**
 * Job 29: a step edited on the property sheet is written to the unit as the whole sequence, and a
 * fresh read of the unit shows it.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSequencesViewModelImplTest {
    // The device manager reads the stored units from the database as it is created.
    private val app = RuntimeEnvironment.getApplication().also {
        Realm.init(it)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().build())
    }
    private val unit = UnitRadio.install(app).unit
    private val client = RxBleClient.create(app)
    private val stateBus = StateBus()
    private val deviceManager = DeviceManagerImpl(app, client, stateBus)
    private val vehicles = VehicleIdPrefs(app, RxSharedPreferences.create(app.getSharedPreferences("test", 0)))

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 40_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openScreen(): DeviceSequencesViewModelImpl {
        val model = DeviceSequencesViewModelImpl(deviceManager, vehicles, stateBus, SavedStateHandle(mapOf("seq_list" to intArrayOf(160))))
        model.onViewStart()
        waitFor("the sequence read from the unit") { model.viewItems.value?.firstOrNull()?.items?.isNotEmpty() == true }
        return model
    }

    @Test
    fun editedStepIsWrittenToTheUnitAndReadBack() {
        // Arming sequence: multiplier 10, pulse 5, pause 5, then nothing.
        synchronized(unit) { unit.settings[160] = byteArrayOf(10, 5, 5) + ByteArray(13) }
        val device = BleDeviceImpl(unit.type, unit.mac, 1L, unit.serial)
        device.initConnection(app, client)
        deviceManager.accept(device)
        vehicles.setVehicleId(1L)
        val connected = device.connectionStateObservable.filter { it == BleConnectionState.CONNECTED }.test()
        device.connect(false)
        waitFor("the unit's connection") { connected.valueCount() > 0 }

        val screen = openScreen()
        assertEquals(5, screen.getDuration(160, 1))
        // The sheet's result for step 1: a pulse of 20 (× 10 ms), no transition.
        screen.updateSeqSettings(
            DeviceSequencesViewModel.SeqPropsResult(DeviceSequencesViewModel.SeqId(160, 1, 1), 10, 20, isPulse = true, isOn = false),
        )
        waitFor("the write to reach the unit") { synchronized(unit) { unit.settings[160]!![1].toInt() == 20 } }
        assertArrayEquals(byteArrayOf(10, 20, 5) + ByteArray(13), synchronized(unit) { unit.settings[160]!!.copyOf() })

        val reopened = openScreen()
        assertEquals(20, reopened.getDuration(160, 1))
        assertEquals(10, reopened.getMultiplier(160))
    }
}
