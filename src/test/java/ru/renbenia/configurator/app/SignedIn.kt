package ru.renbenia.configurator.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.di.SessionComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import stubs.server.ServerStandIn
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl
import telvetor.auto.core_utils.data.RealmUtils

/**
 * A signed-in user's start: the token the app stored at its last login, then the app from its launcher
 * (ScanActivity). [openUnit] bonds the unit on the air and opens it from the scan list.
 */
object SignedIn {

    fun start(unit: AlarmUnit = AlarmUnit()): Activity {
        // Each call starts the server and adds the account, then logs in through HTTP for a token.
        val server = ServerStandIn.start()
        server.addAccount("owner@example.com", "secret-1")
        val login = Request.Builder().url(server.url + "/v1/login/")
            .post("""{"email":"owner@example.com","password":"secret-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("key") }
        val app = RuntimeEnvironment.getApplication()
        // The previous session is dropped before the token is stored and onCreate() reruns, so the
        // new session comes from this token.
        AppStart.newProcess()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_access_token", token).commit()
        app.onCreate()
        return AppStart.fromLauncher(unit = unit)
    }

    /**
     * The user taps the unit in the scan list of [scan]: the scan screen bonds it and starts DeviceActivity,
     * which the user uses once the unit shows as connected.
     */
    fun openUnit(scan: Activity): DeviceActivity {
        val screen = (scan as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // The scan list fills asynchronously, so this waits until it has at least one row.
        val list = waitFor("the unit in the scan list") {
            screen.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // The list has no size in the test, so it is measured and laid out by hand at 1080x1920 so
        // that its view holders exist. Exactly one row must hold an RSSI view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<View>(R.id.tvRssi) != null }.performClick()
        val app = RuntimeEnvironment.getApplication()
        // Only the intent is taken here. The activity is built after the unit connects.
        val next = waitFor("the unit screen") { shadowOf(app).nextStartedActivity }
        val mac = UnitRadio.current!!.unit.mac
        val device = (App.sessionComponent as SessionComponent).appComponent.deviceManagerProvider.get().getDeviceByMacAddress(mac)!!
        // test() subscribes now, so a CONNECTED state emitted while waiting is recorded.
        val connected = device.connectionStateObservable.filter { it == BleConnectionState.CONNECTED }.test()
        waitFor("the unit's connection") { connected.valueCount() > 0 }
        return Robolectric.buildActivity(DeviceActivity::class.java, next).setup().get()
    }

    /** What the scan screen's bond (ScanViewModelImpl.registerDevice, then connect) does with [unit]: stored, connected. */
    fun bond(unit: AlarmUnit): BleDeviceImpl {
        val app = RuntimeEnvironment.getApplication()
        val appComponent = (App.sessionComponent as SessionComponent).appComponent
        val vehicleManager = appComponent.settingsProvider.get()
        // The negated saved vehicle id, so a saved id of 5 gives the car id -5.
        val netCar = NetCar("Device", null).apply { id = -vehicleManager.getSavedVehicleId() }
        RealmUtils.realmInsertOrUpdate(netCar)
        val device = BleDeviceImpl(unit.type, unit.mac, netCar.id, unit.serial)
        appComponent.deviceManagerProvider.get().accept(device)
        // The connection is set up before shouldConnect and connect(), in the order of the app's
        // bond.
        device.initConnection(app, appComponent.rxBleClientProvider.get())
        device.shouldConnect = true
        RealmUtils.realmInsertOrUpdate(device.model)
        // Made the current vehicle before connecting, as the scan screen does.
        vehicleManager.setVehicleId(netCar.id)
        device.connect(true)
        waitFor("the unit's connection") { device.isConnected }
        return device
    }

    /** The scan activity's navigation host. */
    fun scanHost(scan: Activity) =
        (scan as FragmentActivity).supportFragmentManager.findFragmentById(R.id.scan_host_fragment) as NavHostFragment

    /** The screen the scan activity shows. */
    fun scanScreen(scan: Activity): Fragment = scanHost(scan).childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until [value] gives non-null (or true). */
    var dump: () -> String = { "" }

    /**
     * A Boolean false counts as not done, like null, so predicates can return Boolean. The dump
     * text is added to the timeout message.
     */
    fun <T : Any> waitFor(what: String, seconds: Int = 30, value: () -> T?): T {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null && v != false) return v
            // Checked after each try, so value is always tried at least once, even with seconds 0.
            check(System.currentTimeMillis() < until) { "timed out waiting for $what; " + dump() }
            Thread.sleep(20)
        }
    }

    /** The shown view under [root] whose text is [text] (or holds it). */
    fun viewWithText(root: View, text: String, exact: Boolean = true): View? {
        // Only shown TextViews count. With exact false, a text containing [text] also matches.
        if (root is TextView && root.isShown && root.text?.toString()?.let { if (exact) it == text else text in it } == true) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text, exact)?.let { return it }
        return null
    }

    /** Every shown text under [root]. */
    fun texts(root: View): List<String> =
        if (root is TextView) listOfNotNull(root.text?.toString()?.takeIf { root.isShown })
        else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
}
