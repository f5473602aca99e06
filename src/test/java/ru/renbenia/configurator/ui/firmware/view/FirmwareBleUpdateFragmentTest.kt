package ru.renbenia.configurator.ui.firmware.view

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.di.SessionComponent
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.waitFor
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import stubs.server.ServerStandIn
import stubs.system.JobRunner
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_utils.data.RealmUtils
import java.io.File

/**
 * From the app's start with a stored token: the unit on the air is tapped in the unit list, bonded and
 * opened on its firmware tab, which shows the versions the unit reports. A newer core firmware from the server is
 * offered, sent and applied; a CAN firmware chosen from the CAN list is flashed; then the error paths.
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

    private lateinit var unit: AlarmUnit
    private lateinit var fragment: FirmwareBleUpdateFragment
    private val view get() = fragment.requireView()
    private val topic get() = view.findViewById<TextView>(R.id.tvTopic)

    /** The unit is forgotten (as the unit list's remove does) and goes off the air with its test. */
    @After
    fun offTheAir() {
        ServerStandIn.start().offline = false
        (App.sessionComponent as SessionComponent).appComponent.deviceManagerProvider.get().getDeviceByMacAddress(unit.mac)?.disconnect()
        // With no BtDevice or NetCar rows left, the next test starts from the unit list with no
        // bonded unit.
        RealmUtils.realmDeleteObjects(BtDevice::class.java)
        RealmUtils.realmDeleteObjects(NetCar::class.java)
        // Stopped last, after the app has let go of the unit.
        UnitRadio.current?.stop()
    }

    /** Starts the app with [unit] on the air, taps it in the unit list and waits for its versions on the firmware tab. */
    private fun openFirmwareTab(unit: AlarmUnit) {
        this.unit = unit
        val scan = SignedIn.start(unit) as FragmentActivity
        // The activity's nav host, then the screen it currently shows: the unit list.
        val list = scan.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Without this layout no view holders exist, and the `!!` on the next line throws.
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val app = RuntimeEnvironment.getApplication()
        // The tap only asks Android for DeviceActivity; the test builds the recorded intent
        // itself.
        val next = waitFor("the unit screen") { shadowOf(app).nextStartedActivity }
        assertEquals(DeviceActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(DeviceActivity::class.java, next).setup().get()
        // The unit screen's first screen must be the firmware tab, or this cast throws.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FirmwareBleUpdateFragment
        // Kept as SignedIn.dump: the current destination, the screen's texts and the latest toast.
        SignedIn.dump = { "" + fragment.findNavController().currentDestination + " " + SignedIn.texts(activity.window.decorView) + " toast=" + ShadowToast.getTextOfLatestToast() }
        // The core, CAN and Bluetooth answers come in any order, and each one re-runs the check: a tap before the
        // last one would see its state replaced by the check's.
        waitFor("the unit's versions") { topic.text.let { "Core: build ${unit.fwBuild}" in it && "CAN:" in it && "Bluetooth" in it } }
    }

    /** Lays the list out on a phone-sized screen, so that all its rows are made. */
    private fun layOut(list: RecyclerView) {
        // 1080 by 1920 pixels, exactly.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun tap(id: Int) = view.findViewById<View>(id).performClick()

    /**
     * A view counts only if it and its parents are visible and its text equals [text] in full.
     */
    private fun shown(id: Int, text: String) = view.findViewById<TextView>(id).let { it.isShown && it.text == text }

    /** Taps Check and waits for the update on action 1 ("Core"). */
    private fun checkAndTakeTheCore() {
        tap(R.id.tvBtnCheck)
        waitFor("the update offered") { shown(R.id.tvBtnAction1, "Core") }
        tap(R.id.tvBtnAction1)
    }

    /** Once the file is on the unit, Flash applies it: the unit restarts and reports [version]. */
    private fun flashAndWaitFor(version: String) {
        // Once the file is on the unit, the Check button turns into Flash.
        waitFor("the flash step") { shown(R.id.tvBtnCheck, "Flash") }
        tap(R.id.tvBtnCheck)
        // Allows 60 s for the unit to restart and report again.
        waitFor("the new version", 60) { version in topic.text }
    }

    @Test
    fun theNewerCoreIsOfferedFlashedAndShown() {
        openFirmwareTab(AlarmUnit().apply { fwBuild = 11 })
        // The serial comes from the unit on the air.
        assertEquals("0012345678", view.findViewById<TextView>(R.id.tvSerial).text.toString())

        // The server's core firmware 12 is newer than the unit's build 11 (13 is withdrawn).
        checkAndTakeTheCore()
        val file = File("stubs/server/media/fw/core-20-v12.bin").readBytes()
        // Read under the unit's lock. The unit counts every byte after the file's first 128, so a
        // full file of n bytes reads n - 128.
        waitFor("the file on the unit") { synchronized(unit) { unit.fwReceived } == file.size - 128L }
        // Of those first 128 bytes, bytes 96 to 127 (32 bytes) arrive as the unit's header.
        assertArrayEquals(file.copyOfRange(96, 128), unit.fwHeader)
        flashAndWaitFor("Core: build 12")
    }

    @Test
    fun aCanFirmwareChosenFromTheListIsFlashed() {
        // An X1 unit (system "scherkhanx1") on the newest core: Check finds nothing and offers the CAN flash.
        openFirmwareTab(AlarmUnit(type = 5).apply { fwBuild = 12 })
        tap(R.id.tvBtnCheck)
        waitFor("the CAN flash") { shown(R.id.tvBtnAction1, "Flash CAN") }
        tap(R.id.tvBtnAction1)

        // The CAN list of the unit's system; the first vehicle's CAN files are listed.
        val row = waitFor("the CAN row") {
            // The CAN list replaces the firmware screen in the same manager. It is laid out on
            // every poll, since its rows come after the list does.
            fragment.parentFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { layOut(it); viewWithText(it, "C-Brand E-Model", exact = false) }
        }
        (row.parent.parent as View).performClick()
        // The row's tap asks for a confirmation; the positive button starts the flash.
        val dialog = waitFor("the CAN confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        flashAndWaitFor("CAN: C-Brand E-Model, build 9")
    }

    @Test
    fun noNewerFirmwareIsFound() {
        openFirmwareTab(AlarmUnit().apply { fwBuild = 12 })
        tap(R.id.tvBtnCheck)
        waitFor("the answer") { shown(R.id.tvActionTitle, "No firmware updates found") }
        // With nothing to install, no second action is offered.
        assertTrue(view.findViewById<View>(R.id.tvBtnAction2).visibility != View.VISIBLE)
    }

    @Test
    fun aFailedDownloadSendsNothing() {
        openFirmwareTab(AlarmUnit().apply { fwBuild = 11 })
        tap(R.id.tvBtnCheck)
        waitFor("the update offered") { shown(R.id.tvBtnAction1, "Core") }
        // Offline only after the check has succeeded, so only the download fails.
        ServerStandIn.start().offline = true
        tap(R.id.tvBtnAction1)
        waitFor("the error shown") { ShadowToast.getTextOfLatestToast() }
        waitFor("the screen back on the versions") { "Core: build 11" in topic.text }
        // A failed download sends nothing, not even the header.
        assertNull(unit.fwHeader)
    }

    @Test
    fun stopAbortsTheTransfer() {
        openFirmwareTab(AlarmUnit().apply { fwBuild = 11 })
        checkAndTakeTheCore()
        // Stop is tapped mid-transfer: the button reads Stop and some bytes have already arrived.
        waitFor("the transfer") { shown(R.id.tvBtnCheck, "Stop") && synchronized(unit) { unit.fwReceived } > 0 }
        tap(R.id.tvBtnCheck)
        waitFor("the screen back on the versions") { "Core: build 11" in topic.text }
        val received = synchronized(unit) { unit.fwReceived }
        // 4096 - 128 = 3968: fewer bytes than a 4096-byte file would deliver past its 128-byte
        // header.
        assertTrue(received < 4096 - 128)
        // The header still reached the unit before the stop.
        assertNotNull(unit.fwHeader)
    }
}
