package ru.renbenia.configurator.ui.sequence

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.texts
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.waitFor
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import ru.renbenia.configurator.ui.sequence.view.SequencePropFragment
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_utils.data.RealmUtils

/**
 * Pulse sequences and autostart schedules, from the app's start with a stored token: the
 * unit on the air is bonded and opened as the scan screen does it, then its connections or settings tab is
 * used as a user taps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SequencesAndSchedulesTest {

    private lateinit var device: FragmentActivity
    private lateinit var unit: AlarmUnit
    private lateinit var ble: BleDeviceImpl

    @Before
    fun openTheUnit() {
        SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        unit = UnitRadio.current!!.unit
        // Bonding comes first: DeviceActivity is built with a bare intent that names no unit.
        ble = SignedIn.bond(unit)
        device = Robolectric.buildActivity(DeviceActivity::class.java, Intent(app, DeviceActivity::class.java)).setup().get()
    }

    /** The unit is forgotten (as the scan screen's remove does) and goes off the air with its test. */
    @After
    fun offTheAir() {
        // Disconnected before its records are deleted and the radio is stopped.
        ble.disconnect()
        RealmUtils.realmDeleteObjects(BtDevice::class.java)
        RealmUtils.realmDeleteObjects(NetCar::class.java)
        UnitRadio.current?.stop()
    }

    /**
     * The screen added last is on top; the step sheet is found here too.
     */
    private fun screen(): Fragment = device.supportFragmentManager
        .findFragmentById(R.id.device_host_fragment)!!.childFragmentManager.fragments.last()

    private fun tap(text: Int) =
        waitFor("\"${device.getString(text)}\"") { viewWithText(screen().requireView(), device.getString(text)) }.performClick()

    /**
     * Read under the unit's lock, like every write to unit.settings here, and copied as it is at
     * that moment.
     */
    private fun setting(id: Int) = synchronized(unit) { unit.settings[id]!!.copyOf() }

    /**
     * Connections → Impulses → Siren; on the first line (setting 160; from the factory a 500 ms pulse) the line is
     * swiped to its end and the step showing [duration] opens its sheet.
     */
    private fun openSirenStep(duration: String = "500"): SequencePropFragment {
        device.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.device_connections
        tap(R.string.fragment_impulses_title)
        tap(R.string.fragment_sequences_siren_title)
        // The step's text sits three levels inside the line's RecyclerView; a change to the step
        // layout breaks this cast.
        val line = waitFor("the siren's first step") { viewWithText(screen().requireView(), "500") }.parent.parent.parent as RecyclerView
        // Steps off screen have no views, so the line is scrolled to its end first.
        line.scrollToPosition(line.adapter!!.itemCount - 1)
        // Two levels up is the step's view that opens its sheet.
        waitFor("the step $duration") { viewWithText(line, duration) }.let { it.parent.parent as View }.performClick()
        return waitFor("the step's sheet") { screen() as? SequencePropFragment }
    }

    @Test
    fun aSequenceStepEditedOnItsSheetIsWrittenToTheUnitAndReadBack() {
        val sheet = openSirenStep()
        sheet.requireView().findViewById<EditText>(R.id.etDuration).setText("1200")
        sheet.requireView().findViewById<View>(R.id.btnSave).performClick()

        // Durations are stored in tens of milliseconds: 1200 ms is 120 in byte 1.
        waitFor("the new duration on the unit") { setting(160)[1].toInt() == 120 }
        // 2 + 14 = 16 bytes; only byte 1 changes from the factory line.
        assertArrayEquals(byteArrayOf(10, 120) + ByteArray(14), setting(160))
        // Back to the list and in again: the screen reads the unit afresh.
        device.onBackPressedDispatcher.onBackPressed()
        tap(R.string.fragment_sequences_siren_title)
        waitFor("the saved duration read back") { "1200" in texts(screen().requireView()) }
    }

    @Test
    fun aPulseGoingOnToTheLastEntryIsSavedAsAlwaysOn() {
        val sheet = openSirenStep()
        val transition = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.acTransition)
        // The first pulse offers "no repeat" and "always on"; the user picks the last.
        assertEquals(2, transition.adapter.count)
        transition.onItemClickListener.onItemClick(null, null, 1, 1)
        sheet.requireView().findViewById<View>(R.id.btnSave).performClick()

        // A byte holds 240 as -16, so it is masked to 0..255 before the compare.
        waitFor("the pulse written as always on") { setting(160)[1].toInt() and 0xFF == 240 }
    }

    @Test
    fun switchingToPauseTakesAlwaysOnAwayAndStartsTheTransitionAgain() {
        val sheet = openSirenStep()
        val transition = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.acTransition)
        transition.onItemClickListener.onItemClick(null, null, 1, 1)
        // Pause after picking always on: the list shrinks to one entry and the choice falls back
        // to "no repeat".
        sheet.requireView().findViewById<View>(R.id.rbPause).performClick()

        assertEquals(1, transition.adapter.count)
        assertEquals(0, sheet.seqId.transition)
        assertEquals(device.getString(R.string.fragment_sequence_prop_no_repeat_title), transition.text.toString())
    }

    @Test
    fun theLastStepTurnedIntoAPulseGoingOnToStepOneIsSaved() {
        // Thirteen 500 ms steps, then a 700 ms pause as the line's last step.
        synchronized(unit) { unit.settings[160] = byteArrayOf(10) + ByteArray(13) { 50 } + byteArrayOf(70, 0) }
        val sheet = openSirenStep("700")
        sheet.requireView().findViewById<View>(R.id.rbPulse).performClick()
        val transition = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.acTransition)
        // For the last step, the second entry is a jump back to step 1.
        assertEquals(device.getString(R.string.fragment_sequence_prop_step_title, 1), transition.adapter.getItem(1))
        transition.onItemClickListener.onItemClick(null, null, 1, 1)
        sheet.requireView().findViewById<View>(R.id.btnSave).performClick()

        // 1 + 13 + 2 = 16 bytes: before the save 70 is in slot 14 and slot 15 is 0; the pulse is
        // saved in slot 15.
        waitFor("the 700 ms pulse in the line's last slot") { setting(160)[15].toInt() == 70 }
    }

    private fun openSchedules() {
        device.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.device_settings
        tap(R.string.settings_ble_autostart_schedulers_title)
    }

    private fun addButton() = waitFor("the add button, enabled once every slot is read") {
        // takeIf yields null while the button is disabled, so the wait keeps polling.
        screen().requireView().findViewById<View>(R.id.btnAddScheduler).takeIf { it.isEnabled }
    }

    private fun dialog(tag: String) = waitFor("the dialog $tag") {
        (screen().parentFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog as AlertDialog?
    }

    @Test
    fun aScheduleAddedInItsDialogIsWrittenToTheUnit() {
        openSchedules()
        addButton().performClick()
        val dialog = dialog("tag_scheduler")
        dialog.findViewById<TimePicker>(R.id.tp_time)!!.apply { hour = 7; minute = 30 }
        dialog.findViewById<CheckBox>(R.id.cb_day_1)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // 7:30 is 450 minutes, enabled, on Mondays, in the first free slot.
        waitFor("the schedule on the unit") { setting(606)[1].toInt() == 1 }
        // 450 is 0x1C2; its low byte 0xC2 leads the setting.
        assertArrayEquals(byteArrayOf(0xC2.toByte(), 1, 1), setting(606))
        waitFor("the schedule listed") { viewWithText(screen().requireView(), "7:30") }
    }

    @Test
    fun withEverySlotTakenAddingShowsTheLimit() {
        // Settings 606 to 619 are the 14 schedule slots. Each is filled, leaving no free slot for
        // a new schedule.
        synchronized(unit) { for (id in 606..619) unit.settings[id] = byteArrayOf(id.toByte(), 1, 0x7F) }
        openSchedules()
        addButton().performClick()

        // The limit message is formatted with the 14 slots.
        val message = device.getString(R.string.fragment_autostart_scheduler_max_schedulers_count_text).format(14)
        assertEquals(message, dialog("alert").findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
