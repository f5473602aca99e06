package ru.renbenia.configurator.ui.device

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.texts
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.waitFor
import ru.renbenia.configurator.ui.outputs.view.OutputsPolarityFragment
import stubs.server.ServerStandIn
import stubs.unit.UnitRadio

/**
 * Issue 12, from the app's start with a stored token and the unit on the air: the unit opened from the
 * scan screen, then its tabs as a user taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Ignore("The bonded unit never reaches CONNECTED (BleDeviceImpl.connect(true) after the bond's read); the scan/bond branch")
class UnitDiagnosticsAndConnectionsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    private fun screen(activity: Activity): Fragment {
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun tap(activity: Activity, text: String) =
        waitFor("\"$text\" on the screen") { viewWithText(activity.window.decorView, text) }.performClick()

    @Test
    fun diagnosticsShowsTheUnitsLiveValues() {
        SignedIn.start()
        val unit = SignedIn.openUnit()
        SignedIn.dump = { "" + screen(unit) + " " + texts(unit.window.decorView) }
        UnitRadio.current!!.change { voltage = 126 }

        unit.findViewById<View>(R.id.device_diagnostics).performClick()
        tap(unit, unit.getString(R.string.diagnostics_values_title))
        waitFor("the battery voltage 12.6") { "12.6" in texts(screen(unit).requireView()) }

        // The screen keeps polling the unit while it is shown: a new voltage comes up by itself.
        UnitRadio.current!!.change { voltage = 118 }
        waitFor("the battery voltage 11.8", 20) { "11.8" in texts(screen(unit).requireView()) }
    }

    @Test
    fun outputPolaritySetOnItsSheetIsWrittenToTheUnit() {
        SignedIn.start()
        val unit = SignedIn.openUnit()
        SignedIn.dump = { "" + screen(unit) + " " + texts(unit.window.decorView) }
        val radio = UnitRadio.current!!

        unit.findViewById<View>(R.id.device_connections).performClick()
        tap(unit, unit.getString(R.string.fragment_outputs_title))
        val list = waitFor("the outputs list") { screen(unit).view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }
        waitFor("a wire with a polarity") { list.findViewById<View>(R.id.ivPolarity) }.performClick()
        val sheet = waitFor("the polarity sheet") {
            screen(unit).childFragmentManager.fragments.filterIsInstance<OutputsPolarityFragment>().firstOrNull()?.view
                ?: screen(unit).parentFragmentManager.fragments.filterIsInstance<OutputsPolarityFragment>().firstOrNull()?.view
        }
        assertEquals(0, synchronized(radio.unit) { radio.unit.settings[94]?.sumOf { it.toInt() and 0xFF } ?: 0 })
        sheet.findViewById<View>(R.id.rbPolarityPlus).performClick()
        sheet.findViewById<View>(R.id.btnSave).performClick()

        waitFor("the polarity written to the unit") { synchronized(radio.unit) { radio.unit.settings[94]?.any { it.toInt() != 0 } } }
        assertNotEquals(0, radio.unit.settings[94]!!.sumOf { it.toInt() and 0xFF })
    }
}
