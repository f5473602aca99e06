package ru.renbenia.configurator.ui.firmware.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.di.SessionComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.system.JobRunner
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.app.AppStart
import stubs.server.ServerStandIn
import stubs.unit.UnitRadio
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateInterface
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl

/**
 * Job 20: the firmware tab of a bonded unit shows the versions the unit reports; a newer core firmware
 * from the server is offered, sent to the unit and applied, and the new version is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JobRunner::class])
class FirmwareBleUpdateFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    @Before
    fun newProcess() {
        App.sessionComponent = null
    }

    private fun waitFor(what: String, seconds: Int = 30, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Logs in, bonds the unit on the air, opens it: DeviceActivity starts on its firmware tab. */
    private fun openFirmwareTab(): FragmentActivity {
        val server = ServerStandIn.start()
        server.addAccount("owner@example.com", "secret-1")
        val login = Request.Builder().url(server.url + "/v1/login/")
            .post("""{"email":"owner@example.com","password":"secret-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("key") }
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_access_token", token).commit()
        app.onCreate()
        val scan = AppStart.fromLauncher()
        assertEquals("ScanActivity", scan.javaClass.simpleName)

        // What the unit list does when the unit on the air is tapped and then opened (its screen, scan and
        // bond are still being made to work on another branch): register the unit, connect it, select it.
        val graph = (App.sessionComponent as SessionComponent).appComponent()
        val unit = UnitRadio.current!!.unit
        UnitRadio.current!!.change { fwBuild = 11 }
        val device = BleDeviceImpl(unit.type, unit.mac, 1L, unit.serial)
        device.initConnection(app, graph.provideRxBleClient())
        graph.provideDeviceManager().accept(device)
        device.connect(true)
        graph.provideSettings().setVehicleId(1L)
        waitFor("the unit's connection") { device.isConnected }
        scan.startActivity(Intent().setClassName(app, "ru.renbenia.configurator.ui.device.view.DeviceActivity"))
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get() as FragmentActivity
    }

    private fun firmwareFragment(activity: FragmentActivity): FirmwareBleUpdateFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as FirmwareBleUpdateFragment
    }

    @Test
    fun firmwareTabShowsTheUnitsVersionsAndFlashesTheNewerCore() {
        val activity = openFirmwareTab()
        val radio = UnitRadio.current!!
        val fragment = firmwareFragment(activity)
        val view = fragment.requireView()
        val topic = view.findViewById<TextView>(R.id.tvTopic)
        waitFor("the unit's versions") { topic.text.contains("Core: build 11") }
        assertEquals("0012345678", view.findViewById<TextView>(R.id.tvSerial).text.toString())

        // Check: the server's core firmware 12 is newer than the unit's build 11 (13 is withdrawn).
        view.findViewById<View>(R.id.tvBtnCheck).performClick()
        val core = view.findViewById<TextView>(R.id.tvBtnAction1)
        waitFor("the update offered") { core.visibility == View.VISIBLE && core.text == "Core" }
        core.performClick()
        val file = File("stubs/server/media/fw/core-20-v12.bin").readBytes()
        waitFor("the file on the unit") { synchronized(radio.unit) { radio.unit.fwReceived } == file.size - 128L }
        assertArrayEquals(file.copyOfRange(96, 128), radio.unit.fwHeader)

        // Flash: the unit applies the file, restarts, and reports build 12.
        val flash = view.findViewById<TextView>(R.id.tvBtnCheck)
        waitFor("the flash step") { fragment.presenter.stateSubject.value == FirmwareBleUpdateInterface.CurrentState.CS_READY_TO_FLASH }
        flash.performClick()
        waitFor("the new version", 60) { topic.text.contains("Core: build 12") }
    }
}
