package ru.renbenia.configurator.ui.device

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.SessionComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.texts
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.waitFor
import ru.renbenia.configurator.ble.model.InputPinSettings
import ru.renbenia.configurator.ble.model.InputSettings
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel
import ru.renbenia.configurator.ui.inputs.view.InputSettingsFragment
import ru.renbenia.configurator.ui.inputs.view.InputsFragment
import ru.renbenia.configurator.ui.inputs.view.WireSettingsFragment
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel.InputTitles
import ru.renbenia.configurator.ui.outputs.view.OutputSettingsFragment
import ru.renbenia.configurator.ui.outputs.view.OutputsFragment
import ru.renbenia.configurator.ui.outputs.view.OutputsPolarityFragment
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel
import stubs.server.ServerStandIn
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

/**
 * From the app's start with a stored token and the unit on the air (its hood
 * input on wire 0, the other inputs on none): the unit opened from the scan screen, then its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class UnitDiagnosticsAndConnectionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    private lateinit var unit: DeviceActivity
    private lateinit var radio: UnitRadio
    private val settings get() = synchronized(radio.unit) { radio.unit.settings.mapValues { it.value.toList() } }

    @Before
    fun openTheUnit() {
        val scan = SignedIn.start()
        radio = UnitRadio.current!!
        radio.change { settings[24] = byteArrayOf(0) }
        unit = SignedIn.openUnit(scan)
        SignedIn.dump = { "" + screen() + " " + texts(unit.window.decorView) }
    }

    /** The unit is forgotten and goes off the air with its test (the app would reconnect to the next one). */
    @After
    fun offTheAir() {
        (App.sessionComponent as SessionComponent).appComponent.deviceManagerProvider.get()
            .getDeviceByMacAddress(radio.unit.mac)?.disconnect()
        RealmUtils.realmDeleteObjects(BtDevice::class.java, "macAddress", radio.unit.mac)
        radio.stop()
    }

    private fun host() = unit.supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!
    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun tap(text: String) =
        waitFor("\"$text\" on the screen") { viewWithText(unit.window.decorView, text) }.performClick()
    private fun name(input: Int) = unit.getString(InputTitles.getInputTitleId(input))

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /** The rows of the list under [root], laid out. */
    private fun rows(root: View?): List<View>? {
        val list = root?.let { all(it).filterIsInstance<RecyclerView>().firstOrNull() } ?: return null
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .takeIf { it.isNotEmpty() }
    }

    /** Opens a list of the connections tab (again, so it is read afresh from the unit). */
    private fun openList(title: Int): List<View> {
        if (screen() is InputsFragment || screen() is OutputsFragment) unit.onBackPressedDispatcher.onBackPressed()
        unit.findViewById<View>(R.id.device_connections).performClick()
        tap(unit.getString(title))
        return waitFor("the list") { rows(screen().view) }
    }

    private fun shown() = rows(screen().view)?.flatMap { texts(it) } ?: emptyList()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun inputRows() = openList(R.string.fragment_inputs_title)

    /** Opens the outputs list, read back: until then unread settings list every function on every wire, so no row is empty. */
    private fun outputRows(): List<View> {
        openList(R.string.fragment_outputs_title)
        return waitFor("the outputs read back") { rows(screen().view)?.takeIf { r -> r.any { it.text(R.id.text).isEmpty() } } }
    }

    private inline fun <reified T : Fragment> sheet(): View =
        waitFor("the ${T::class.simpleName}") { host().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }

    /** Ticks [item] (or the first unticked row) on the sheet [T] and saves; gives the row's text. */
    private inline fun <reified T : Fragment> pick(item: String? = null): String {
        val sheet = sheet<T>()
        val row = rows(sheet)!!.first { val t = it.findViewById<CheckedTextView>(R.id.text); if (item == null) !t.isChecked else t.text == item }
        row.performClick()
        sheet.findViewById<View>(R.id.btnSave).performClick()
        return row.text(R.id.text)
    }

    /** The GSM row of the diagnostics modem group, if shown. */
    private fun gsm() = (all(screen().requireView()).filterIsInstance<RecyclerView>().first().adapter as TypedAdapter).items
        .filterIsInstance<DeviceDiagnosticsModel.LogicalItem>().firstOrNull { it.title == unit.getString(R.string.diagnostics_modem_gsm) }

    @Test
    fun diagnosticsShowsTheUnitsLiveValues() {
        radio.change { voltage = 126 }
        unit.findViewById<View>(R.id.device_diagnostics).performClick()
        waitFor("the battery voltage 12.6") { "12.6" in shown() }

        // The screen follows the unit while it is shown: a new voltage comes up by itself.
        radio.change { voltage = 118 }
        waitFor("the battery voltage 11.8", 20) { "11.8" in shown() }

        // The modem group shows the unit's modem status and follows it.
        waitFor("the modem group, registered in GSM") { unit.getString(R.string.diagnostics_modem_title) in shown() && gsm()?.isActive == true }
        radio.change { modem.stateGSM = false }
        waitFor("the modem's GSM lost", 20) { gsm()?.isActive == false }
    }

    @Test
    fun diagnosticsKeepsTheModemGroupOverAPauseInModemStatus() {
        unit.findViewById<View>(R.id.device_diagnostics).performClick()
        waitFor("the modem group, registered in GSM") { gsm()?.isActive == true }

        // The unit sends no modem status for two seconds, then goes on.
        radio.modemQuiet = true
        val until = System.currentTimeMillis() + 2000
        waitFor("two seconds without modem status") { System.currentTimeMillis() > until }
        radio.modemQuiet = false
        radio.change { modem.stateGSM = false }
        waitFor("the modem's GSM lost", 20) { gsm()?.isActive == false }
    }

    @Test
    fun anInputAssignedToAWireIsWrittenListedAfterReReadingAndFiltered() {
        val rows = inputRows()
        val wire = rows.first { it.text(R.id.text).isEmpty() }
        val pin = wire.text(R.id.tvWire)
        wire.findViewById<View>(R.id.cvInputs).performClick()
        pick<InputSettingsFragment>(name(19))
        waitFor("the driver's door input on a wire") { InputSettings.from(settings[19]!!.toByteArray()).wire != 127 }

        assertEquals(name(19), inputRows().first { it.text(R.id.tvWire) == pin }.text(R.id.text))
        // Only the wires with inputs stay listed once "only used" is ticked.
        unit.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.showOnlyUsed))
        val used = waitFor("the used wires") { rows(screen().view)?.takeIf { it.size < rows.size } }
        assertEquals(setOf(name(24), name(19)), used.map { it.text(R.id.text) }.toSet())
    }

    @Test
    fun anInputTheUnitRefusesIsNotListedAfterReReading() {
        radio.change { refused += 19 }
        val wire = inputRows().first { it.text(R.id.text).isEmpty() }
        wire.findViewById<View>(R.id.cvInputs).performClick()
        pick<InputSettingsFragment>(name(19))
        waitFor("the choice shown until the list is read again") { rows(screen().view)?.any { it.text(R.id.text) == name(19) } }

        assertFalse(inputRows().any { it.text(R.id.text).contains(name(19)) })
        assertEquals(listOf<Byte>(127), settings[19])
    }

    @Test
    fun wireSettingsSetOnTheirSheetAreWrittenToTheUnit() {
        val hood = inputRows().first { it.text(R.id.text) == name(24) }
        val pin = hood.text(R.id.tvWire)
        hood.findViewById<View>(R.id.cvWire).performClick()
        val sheet = sheet<WireSettingsFragment>()
        sheet.findViewById<View>(R.id.rbPolarityMinus).performClick()
        sheet.findViewById<EditText>(R.id.etRequestPeriod).setText("7")
        sheet.findViewById<View>(R.id.btnSave).performClick()

        waitFor("the hood input inverted on the unit") { InputSettings.from(settings[24]!!.toByteArray()).invert }
        assertEquals(7, InputPinSettings.from(settings[1]!!.toByteArray()).t1)
        // The list opened again after the save is read back (it is built once every input is read).
        assertEquals(name(24), inputRows().first { it.text(R.id.tvWire) == pin }.text(R.id.text))
    }

    /** Opens the function sheet of the first wire in [rows] that has one and gives that wire's row. */
    private fun openOutputSheet(rows: List<View> = outputRows()) =
        // A wire whose input side is connected only warns; the first free one opens its sheet.
        rows.first {
            (it.findViewById<View>(R.id.cvWire) ?: it.findViewById(R.id.cvInputs)).performClick()
            waitFor("the tap handled") { true }
            host().childFragmentManager.fragments.any { f -> f is OutputSettingsFragment }
        }

    @Test
    fun theOutputSheetNamesEachFunctionTheUnitDescribesByItsOwnText() {
        openOutputSheet()
        // The sheet lists the texts in when it opens, so it is opened again until all eight are.
        val texts = waitFor("the unit's eight texts on the sheet") {
            rows(sheet<OutputSettingsFragment>())!!.map { it.text(R.id.text) }.filter { it.startsWith("Setting ") }.takeIf { it.size == 8 }
                ?: null.also {
                    (host() as NavHostFragment).navController.popBackStack()
                    host().childFragmentManager.executePendingTransactions()
                    openOutputSheet(rows(screen().view)!!)
                }
        }
        assertEquals((96..103).map { "Setting $it" }, texts)
    }

    @Test
    fun anOutputFunctionAssignedOnItsSheetIsWrittenAndListedAfterReReading() {
        val row = openOutputSheet()
        val pin = row.text(R.id.tvWire)
        val function = pick<OutputSettingsFragment>()
        // The write may reach the unit in parts: wait until it holds a function, then check it is only the one picked.
        val held = waitFor("the output function written to the unit") {
            OutputsViewModel.outputIds.filter { settings[it.toInt()]!!.any { b -> b.toInt() != 0 } }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(function), held.map { unit.getString(OutputsViewModel.getOutputTitleRes(it.toInt())) })
        assertEquals(function, outputRows().first { it.text(R.id.tvWire) == pin }.text(R.id.text))
    }

    @Test
    fun outputPolaritySetOnItsSheetIsWrittenToTheUnit() {
        openList(R.string.fragment_outputs_title).first { it.findViewById<View>(R.id.ivPolarity) != null }
            .findViewById<View>(R.id.cvInputs).performClick()
        val sheet = sheet<OutputsPolarityFragment>()
        assertEquals(0, settings[94]?.sumOf { it.toInt() and 0xFF } ?: 0)
        sheet.findViewById<View>(R.id.rbPolarityPlus).performClick()
        sheet.findViewById<View>(R.id.btnSave).performClick()

        waitFor("the polarity written to the unit") { settings[94]?.any { it.toInt() != 0 } }
    }
}
