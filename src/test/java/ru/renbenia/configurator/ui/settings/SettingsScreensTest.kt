package ru.renbenia.configurator.ui.settings

import android.content.Intent
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.CheckedTextView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.SessionComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.texts
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.waitFor
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_api.net.model.NetDevice
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar
import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner

/**
 * The settings tab's screens, from the app's start with a stored token and a connected unit (bonded by the
 * steps of the app's bond, as AdditionalToolsTest does): a box ticked on a screen is written to the unit and
 * shows ticked when the screen is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var activity: DeviceActivity
    private lateinit var unit: AlarmUnit
    private lateinit var device: BleDeviceImpl

    private fun openSettingsTab(onAir: AlarmUnit? = null) {
        SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        // A given unit is put on the air in place of the one SignedIn.start() left there.
        unit = onAir?.also { UnitRadio.install(app, it) } ?: UnitRadio.current!!.unit
        device = SignedIn.bond(unit)
        activity = Robolectric.buildActivity(DeviceActivity::class.java, Intent(app, DeviceActivity::class.java)).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.device_settings
        // Hands SignedIn the current screen and every text in the window.
        SignedIn.dump = { "" + screen() + " " + texts(activity.window.decorView) }
    }

    @After
    fun offTheAir() {
        device.disconnect()
        RealmUtils.realmDeleteObjects(BtDevice::class.java, "macAddress", unit.mac)
        RealmUtils.realmDeleteObjects(NetCar::class.java, "id", device.id)
        RealmUtils.realmDeleteObjects(NetDevice::class.java, "id", device.id)
        UnitRadio.current?.stop()
    }

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!.childFragmentManager.fragments.last()

    private fun open(row: Int): View {
        val title = activity.getString(row)
        var tries = 0
        waitFor("the row '$title'") {
            // A RecyclerView lays out only rows near the view, so each miss scrolls to position 0
            // or 8 in turn (0, 8, 0, 8…) until the row appears.
            viewWithText(screen().requireView(), title) ?: null.also { (screen().view as? RecyclerView)?.scrollToPosition(8 * (tries++ % 2)) }
        }.performClick()
        // The opened screen is known by the row's title no longer being in the fragment's view.
        return waitFor("the screen '$title'") { screen().view?.takeIf { viewWithText(it, title) == null } }
    }

    private fun box(row: Int, id: Int): SettingsBleCheckBox =
        open(row).findViewById<SettingsBleCheckBox>(id).let { box -> waitFor("the box read from the unit") { box.isEnabled }; box }

    /** Ticks the box [id] on the screen of [row]; the unit holds 1 in [setting]; the screen opened again shows it ticked. */
    private fun tickIsWrittenAndReadBack(row: Int, id: Int, setting: Int) {
        openSettingsTab()
        // The click goes to the row's root, not to the box inside it.
        box(row, id).findViewById<View>(R.id.ll_root).performClick()
        // While the setting is absent the check gives null, so the wait goes on.
        waitFor("setting $setting written") { synchronized(unit) { unit.settings[setting]?.let { it[0] == 1.toByte() } } }
        activity.onBackPressedDispatcher.onBackPressed()
        // box() opens the screen anew, so the ticked state must come from a fresh read.
        val again = box(row, id)
        waitFor("the box ticked on the screen opened again") { again.isCheckBoxChecked() }
    }

    /** The toolbar shows the screen's title and, beside it, the unit's link state. */
    @Test
    fun soundsAndLights() {
        tickIsWrittenAndReadBack(R.string.settings_sounds_lights_title, R.id.scbSoundArm, 352)
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        // A visible rect means each is on screen and not clipped away, not merely present in the
        // layout.
        waitFor("the title and the link state shown") { listOf(viewWithText(toolbar, activity.getString(R.string.settings_sounds_lights_title)), toolbar.findViewById(R.id.ib_button)).all { it?.getGlobalVisibleRect(Rect()) == true } }
    }
    @Test
    fun proOptions() = tickIsWrittenAndReadBack(R.string.settings_ble_pro_options_title, R.id.scbSMSLoc, 707)

    /** An autostart screen with the unit's factory values: as [tickIsWrittenAndReadBack], and each choice row shows the unit's value. */
    private fun autostart(row: Int, id: Int, setting: Int) {
        tickIsWrittenAndReadBack(row, id, setting)
        waitFor("every choice row showing one of its entries") {
            // An empty list would pass all() with nothing checked, so no visible choice row counts
            // as not ready.
            allViews(screen().requireView()).filterIsInstance<SettingsBleSpinner>().filter { it.isShown }.takeIf { it.isNotEmpty() }
                ?.all { it.findViewById<TextView>(R.id.tv_subtitle).text.isNotEmpty() }
        }
    }

    @Test
    fun autostartConnections() = autostart(R.string.settings_ble_autostart_connections_title, R.id.scbCrankAuxIgnOff, 588)

    @Test
    fun autostartParameters() = autostart(R.string.settings_ble_autostart_parameters_title, R.id.scbAutostartShockEnable, 592)

    @Test
    fun communicationParameters() = tickIsWrittenAndReadBack(R.string.settings_communication_parameters_title, R.id.scbDisableGSM, 716)

    @Test
    fun notificationsPhone() {
        openSettingsTab()
        val row = R.string.settings_notifications_title
        open(row).findViewById<View>(R.id.sbePhone1).let { phone -> waitFor("the first phone read") { phone.isEnabled }; phone }.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The number is typed with spaces and a dash.
        allViews(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText("+7 900 123-45-67")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The unit holds the digits only, padded with zero bytes, which are trimmed before
        // comparing.
        waitFor("the phone written") { synchronized(unit) { unit.settings[672]?.let { String(it).trimEnd('\u0000') == "+79001234567" } } }
        activity.onBackPressedDispatcher.onBackPressed()
        val again = open(row)
        // Shown again in the typed form, spaces and dash included.
        waitFor("the phone shown again") { viewWithText(again, "+7 900 123-45-67") }
    }

    /** A car whose unit has its own internet link: its e-mail list is the server's; a change reaches it and shows again. */
    @Test
    fun notificationsByEmailAreTheServers() {
        openSettingsTab()
        // Marking the device as having its own internet link makes the screen take its e-mail
        // lists from the server.
        RealmUtils.realmInsertOrUpdate(NetDevice().apply { id = device.id; `realmSet$model`(1); `realmSet$hasInternetConnection`(true) })
        val row = R.string.settings_notifications_title
        fun emailDialog(): AlertDialog {
            open(row).findViewById<View>(R.id.tvNotifyEmail).let { waitFor("the server's lists read") { it.takeIf { it.isEnabled } } }.performClick()
            return waitFor("the e-mail dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        }
        fun alarm(dialog: AlertDialog) = waitFor("the event 'Alarm'") { allViews(dialog.window!!.decorView).filterIsInstance<CheckedTextView>().firstOrNull { it.text == "Alarm" } }
        emailDialog().let { alarm(it).performClick(); it.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        val server = (App.sessionComponent as SessionComponent).serverApiProvider.get()
        // The server is asked again on each try, since blockingFirst runs inside the wait.
        waitFor("the list on the server") { server.getDeviceNotifications(device.id).blockingFirst().email_notifications?.takeIf { it == listOf(1) } }
        activity.onBackPressedDispatcher.onBackPressed()
        val again = emailDialog()
        waitFor("'Alarm' ticked on the screen opened again") { alarm(again).isChecked }
    }

    /** A voltage in tenths shows as it is held (11.5 V, not 12) and steps by a tenth; the bar's label shows the new value. */
    @Test
    fun lowBatteryVoltageStepsByATenth() {
        openSettingsTab()
        // Held in tenths: 115 is 11.5 V.
        synchronized(unit) { unit.settings[695] = byteArrayOf(115) }
        val bar = open(R.string.settings_notifications_title).findViewById<SettingsBleRangeBar>(R.id.sbrbLowBatteryVoltage)
        waitFor("11.5 V read") { bar.rightValue == 11.5f }
        // One step of plus adds a tenth: 115 becomes 116.
        activity.findViewById<View>(R.id.sbrbLowBatteryVoltagePlus).performClick()
        waitFor("11.6 V written") { synchronized(unit) { unit.settings[695]?.get(0) == 116.toByte() } }
        val drawn = mutableListOf<String>()
        // This canvas records only drawn text, so the list holds exactly the bar's labels.
        bar.draw(object : Canvas() { override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text } })
        assertEquals(listOf("11.6"), drawn)
    }

    /** Shared rules of SettingsBasePresenter, with a remote-control unit (type 7), which is read chunk by chunk. */
    class Remote(private val failReads: Int = 0, private val rejectWrites: Boolean = false) : AlarmUnit(type = 7) {
        val reads = mutableListOf<Int>()
        override fun answer(request: ByteArray): ByteArray = when {
            // A read request is a command byte and two bytes per id, so (size − 1) / 2 ids: 33
            // bytes give 16. The count includes this request, so the first failReads reads get an
            // error status.
            request[0] == 0xC1.toByte() && reads.also { it += (request.size - 1) / 2 }.size <= failReads -> byteArrayOf(request[0], STATUS_ERROR.toByte())
            // Echoes command, status 0 and the first id's bytes, ending in 1, which the app must
            // take as not written.
            request[0] == 0xC2.toByte() && rejectWrites -> byteArrayOf(request[0], 0, request[1], request[2], 1)
            else -> super.answer(request)
        }
    }

    @Test
    fun readsInChunksOfSixteen() {
        val remote = Remote().apply { settings[592] = byteArrayOf(1) }
        openSettingsTab(remote)
        val box = box(R.string.settings_ble_autostart_parameters_title, R.id.scbAutostartShockEnable)
        waitFor("the last setting read") { box.isCheckBoxChecked() }
        // Full chunks of 16 and a last one of 12, never more than 16 in one request.
        assertEquals(listOf(12, 16), synchronized(remote) { remote.reads.distinct().sorted() })
    }

    @Test
    fun readIsRepeatedAfterAnError() {
        // The first two reads fail, and the box must still be read on a later try.
        val remote = Remote(failReads = 2).apply { settings[352] = byteArrayOf(1) }
        openSettingsTab(remote)
        val box = box(R.string.settings_sounds_lights_title, R.id.scbSoundArm)
        waitFor("the setting read after the errors") { box.isCheckBoxChecked() }
    }

    @Test
    fun rejectedWriteLeavesTheValueAsRead() {
        openSettingsTab(Remote(rejectWrites = true))
        val box = box(R.string.settings_sounds_lights_title, R.id.scbSoundArm)
        box.findViewById<View>(R.id.ll_root).performClick()
        // After the rejection the box must go back to the value the unit held.
        waitFor("the box back to the unit's value") { !box.isCheckBoxChecked() }
        // The unit's setting still holds 0.
        assertEquals(0, unit.settings[352]!![0].toInt())
    }

    private fun allViews(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)
}
