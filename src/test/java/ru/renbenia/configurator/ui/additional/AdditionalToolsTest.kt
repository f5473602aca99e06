package ru.renbenia.configurator.ui.additional

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import stubs.server.ServerStandIn
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl
import telvetor.auto.core_utils.data.RealmUtils

/**
 * The additional tab's tools, from the app's start with a stored token. Until the scan screen runs, the unit is
 * stored, made the current vehicle and connected by the steps of the app's bond (ScanViewModelImpl.registerDevice,
 * then connect), and DeviceActivity is started as the scan screen's navigate_to_device_details starts it.
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalToolsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once for the class. Each test's signed-in start uses it.
            ServerStandIn.start()
        }
    }

    private lateinit var activity: DeviceActivity
    private lateinit var unit: AlarmUnit
    private lateinit var device: BleDeviceImpl

    @Before
    fun openTheAdditionalTab() {
        // Each test begins from a new signed-in start, so no session survives from the test
        // before.
        SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        unit = UnitRadio.current!!.unit

        // The bond is done directly rather than by tapping the scan list.
        device = SignedIn.bond(unit)

        // Started with a plain intent and no extras. The unit is found through the vehicle made
        // current by the bond.
        activity = Robolectric.buildActivity(DeviceActivity::class.java, Intent(app, DeviceActivity::class.java)).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.device_additional
        // Lets the tab switch and its fragment transaction complete before any row is looked for.
        idle()
    }

    /** The unit is forgotten (as the scan screen's remove does) and goes off the air with its test. */
    @After
    fun offTheAir() {
        // The stored device and car are removed too, so the next test's bond of the same MAC
        // starts from nothing.
        device.disconnect()
        RealmUtils.realmDeleteObjects(BtDevice::class.java, "macAddress", unit.mac)
        RealmUtils.realmDeleteObjects(NetCar::class.java, "id", device.id)
        UnitRadio.current?.stop()
    }

    @Test
    fun runACommandSendsItToTheUnit() {
        tapRow(R.string.fragment_execute_command_list_title)
        val arm = activity.getString(R.string.cmd_arm_title)
        // The command list loads asynchronously, so the row is waited for before it is tapped.
        runUntil("the command list shows Arm") { findText(screen().requireView(), arm) != null }
        (findText(screen().requireView(), arm)!!.parent as ViewGroup).findViewById<View>(R.id.primaryText).performClick()
        idle()
        // The last fragment added to the host is the sheet opened by the tap.
        val sheet = currentFragment()
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()

        // Checked on the unit's side, so the command must really reach it.
        runUntil("the unit is armed") { unit.guardMode == AlarmUnit.GUARD_ARM }
    }

    @Test
    fun obd2ShowsTheUnitsFaultCodes() {
        tapRow(R.string.fragment_obd2_title)

        runUntil("the fault codes are listed") { texts(screen().requireView()).isNotEmpty() }
        // Set equality, so an extra or a missing fault code fails the test.
        assertEquals(setOf("P0171", "C0300"), texts(screen().requireView()).toSet())
    }

    @Test
    fun historyListsTheUnitsEvents() {
        tapRow(R.string.fragment_history_events_list_title)

        val arm = activity.getString(R.string.log_record_ge_arm)
        val disarm = activity.getString(R.string.log_record_ge_disarm)
        // contains() is used because an event row holds more text than the event's name.
        runUntil("the unit's arm and disarm events are listed") {
            val shown = allTexts(screen().requireView())
            shown.any { it.contains(arm) } && shown.any { it.contains(disarm) }
        }
    }

    @Test
    fun keyFobAndIdleLearningStartOnTheUnit() {
        tapRow(R.string.fragment_keychain_programming_title)
        // The count must be read before the up button is used, or the target would start from an
        // unread value.
        runUntil("the key-fob count is read") { screen().requireView().findViewById<TextView>(R.id.tvKeychainCount).text == "0" }
        // Raises the target from 0 to 1 before starting.
        screen().requireView().findViewById<View>(R.id.ibUp).performClick()
        idle()
        screen().requireView().findViewById<View>(R.id.btnStartStop).performClick()
        runUntil("the unit waits for one key fob") { unit.keyFobTarget == 1 }

        // Back returns to the tools list for the next row.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tapRow(R.string.fragment_car_idle_programming_title)
        screen().requireView().findViewById<View>(R.id.btnLearning).performClick()
        runUntil("the unit learns the idle speed") { unit.idleLearned }
    }

    @Test
    fun keyFobProgrammingStopsWhileTheUnitReportsNoneLearned() {
        tapRow(R.string.fragment_keychain_programming_title)
        runUntil("the key-fob count is read") { screen().requireView().findViewById<TextView>(R.id.tvKeychainCount).text == "0" }
        val learned = mutableListOf<Int>()
        // Subscribed before the start click so the first reply is caught. Byte 2 of each reply
        // with this command id is recorded. observeOn keeps the list touched only on the main
        // thread, which runUntil also uses.
        val replies = device.observe(BleRawData::class.java).filter { it.commandId == 0x37 }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { learned.add(it.responseRaw[2].toInt()) }
        screen().requireView().findViewById<View>(R.id.ibUp).performClick()
        idle()
        val button = screen().requireView().findViewById<TextView>(R.id.btnStartStop)
        button.performClick()
        // Exactly one reply so far, reporting 0 learned.
        runUntil("the unit reports no key fob learned yet") { learned == listOf(0) }

        // A second click on the same button stops programming.
        button.performClick()
        runUntil("programming stops") { button.text == activity.getString(R.string.start_text) }
        replies.dispose()
    }

    @Test
    fun resetToDefaultsAsksThenResetsTheUnit() {
        // Snapshot taken before an extra key is added, so the reset must remove that key to pass.
        val factory = unit.settings.keys.toSet()
        unit.settings[0x7777] = byteArrayOf(1)
        tapRow(R.string.fragment_device_additional_drop_settings_title)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        runUntil("the unit's settings are back to the factory ones") { unit.settings.keys == factory }
    }

    @Test
    fun immobiliserLearningWritesTheServersKeyToTheUnit() {
        openImmoLearn()
        learnWithIgnitionOnAndOff()

        // The expected key is the first 16 hex digits (8 bytes) of the md5 of "vin:exchange". The
        // exchange is in lowercase hex, so bytes 0a 01 give "0a01".
        val key = ServerStandIn.md5("${unit.vin}:${unit.immoExchange.joinToString("") { "%02x".format(it) }}").substring(0, 16)
        // 30 seconds, since the key comes back from the server before it is written.
        runUntil("the server's key is written to the unit", 30) {
            unit.settings[ImmoLearnModelImpl.SETTING_IMMO_KEY]?.joinToString("") { "%02x".format(it) } == key
        }
        runUntil("the learn data is used up and the screen done") {
            unit.immoData.isEmpty() && screen().requireView().findViewById<View>(R.id.btnLearning).visibility == View.GONE
        }
    }

    @Test
    fun immobiliserLearningErrorsAndLeftoverData() {
        // A silent immobiliser (the exchange all zeros): the server finds learning impossible.
        unit.immoExchange = ByteArray(8)
        openImmoLearn()
        learnWithIgnitionOnAndOff()
        runUntil("the server's error is shown", 30) { toastText() == "ошибка, обучение невозможно" }
        // Learning must be startable again after an error before the screen is left.
        runUntil("learning can start again") { screen().requireView().findViewById<View>(R.id.btnLearning).isEnabled }

        // The data left on the unit is offered when the screen opens again; cancel drops it on the unit.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openImmoLearn()
        runUntil("the leftover data is offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancel leaves the unit with no learn data, which is checked on the unit's side.
        runUntil("the unit drops the data") { unit.immoData.isEmpty() }

        // A unit that reads no VIN: the server refuses the request (400).
        unit.vin = ""
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        openImmoLearn()
        learnWithIgnitionOnAndOff()
        runUntil("the refusal is shown") { toastText()?.contains("400") == true }
    }

    /** The screen's beep: Robolectric's MediaPlayer prepares a sound only with media info for it. */
    private fun openImmoLearn() {
        // Every sound source gets empty media info, so prepare succeeds and the beep does not fail
        // the screen.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        tapRow(R.string.fragment_immo_learn_title)
    }

    private fun learnWithIgnitionOnAndOff() {
        val ignition = screen().requireView().findViewById<CheckedTextView>(R.id.tvIgnitionOn)
        screen().requireView().findViewById<View>(R.id.btnLearning).performClick()
        // The ignition is changed only after the screen shows the prompt, so the screen sees the
        // change happen.
        runUntil("the screen asks for the ignition on") { ignition.visibility == View.VISIBLE && !ignition.isChecked }
        UnitRadio.current!!.change { this.ignition = true }
        runUntil("the screen asks for the ignition off") { ignition.isChecked }
        UnitRadio.current!!.change { this.ignition = false }
    }

    /**
     * Null when no toast has been shown, or when it has no view with that text id.
     */
    private fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    /**
     * The last fragment of the host's child manager is the one on top.
     */
    private fun currentFragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!
            .childFragmentManager.fragments.last()

    private fun screen(): Fragment = currentFragment()

    private fun tapRow(title: Int) {
        val text = activity.getString(title)
        // Rows may appear after a load, so the row is waited for before it is clicked.
        runUntil("the row '$text' is shown") { findText(screen().requireView(), text) != null }
        findText(screen().requireView(), text)!!.performClick()
        idle()
    }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of the rows of the screen's list. */
    private fun texts(view: View): List<String> {
        // Reads only the rows of the first RecyclerView that are laid out now, dropping empty
        // texts.
        val list = allViews(view).filterIsInstance<RecyclerView>().first()
        return (0 until list.childCount).flatMap { allViews(list.getChildAt(it)) }
            .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
    }

    private fun allTexts(view: View): List<String> =
        allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun allViews(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) }
        else listOf(view)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checked once more after the deadline, so a condition met during the last sleep still passes.
     */
    private fun runUntil(what: String, seconds: Int = 10, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        idle()
        // The message names what was awaited, so a timeout shows which step stalled.
        assertTrue("timed out waiting until $what", done())
    }
}
