package ru.renbenia.configurator.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.preference.PreferenceManager
import app.di.SessionComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl
import stubs.server.ServerStandIn
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.ble.model.ScannedDevice

/**
 * A signed-in user's start: the token the app stored at its last login, then the app from its launcher
 * (ScanActivity). [openUnit] bonds the unit on the air and opens it, by the steps the scan screen takes.
 */
object SignedIn {

    fun start(unit: AlarmUnit = AlarmUnit()): Activity {
        val server = ServerStandIn.start()
        server.addAccount("owner@example.com", "secret-1")
        val login = Request.Builder().url(server.url + "/v1/login/")
            .post("""{"email":"owner@example.com","password":"secret-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("key") }
        val app = RuntimeEnvironment.getApplication()
        App.sessionComponent = null
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_access_token", token).commit()
        app.onCreate()
        return AppStart.fromLauncher(unit = unit)
    }

    /**
     * What the scan screen does when the user taps the scanned unit (ScanFragment is not in the build yet):
     * its view model bonds the unit as the scan reports it (connects, stores the unit, sets the vehicle id),
     * and the screen opens DeviceActivity.
     */
    fun openUnit(): DeviceActivity {
        val factory = (App.sessionComponent as SessionComponent).scanViewModelProvider.get() as ScanViewModelImpl.ScanViewModelFactory
        val scan = factory.create(SavedStateHandle())
        val unit = UnitRadio.current!!.unit
        scan.createBond(ScannedDevice(unit.type, unit.name, unit.mac, unit.serial, unit.rssi))
        val device = waitFor("the bond") { scan.device.value?.get() }
        // The user opens a tab once the unit shows as connected in the toolbar.
        val connected = device.connectionStateObservable.filter { it == BleConnectionState.CONNECTED }.test()
        waitFor("the unit's connection") { connected.valueCount() > 0 }
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(DeviceActivity::class.java, Intent(app, DeviceActivity::class.java)).setup().get()
    }

    /** Runs the main looper until [value] gives non-null (or true). */
    var dump: () -> String = { "" }

    fun <T : Any> waitFor(what: String, seconds: Int = 30, value: () -> T?): T {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null && v != false) return v
            check(System.currentTimeMillis() < until) { "timed out waiting for $what; " + dump() }
            Thread.sleep(20)
        }
    }

    /** The shown view under [root] whose text is [text] (or holds it). */
    fun viewWithText(root: View, text: String, exact: Boolean = true): View? {
        if (root is TextView && root.isShown && root.text?.toString()?.let { if (exact) it == text else text in it } == true) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text, exact)?.let { return it }
        return null
    }

    /** Every shown text under [root]. */
    fun texts(root: View): List<String> =
        if (root is TextView) listOfNotNull(root.text?.toString()?.takeIf { root.isShown })
        else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
}
