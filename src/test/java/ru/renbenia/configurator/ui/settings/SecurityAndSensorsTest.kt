package ru.renbenia.configurator.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.viewWithText
import ru.renbenia.configurator.app.SignedIn.waitFor
import ru.renbenia.configurator.ui.device.view.DeviceActivity
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_view_api.view.base.view.CheckedTextViewCompat
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar

/**
 * The security and sensors screens of the settings tab, from the app's start with a stored token and the unit
 * bonded as in AdditionalToolsTest: a change made on the screen reaches the unit and shows again when the
 * screen is opened anew.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityAndSensorsTest {
    private lateinit var activity: DeviceActivity
    private lateinit var unit: AlarmUnit
    private lateinit var device: BleDeviceImpl

    @Before
    fun openTheSettingsTab() {
        SignedIn.start()
        // SignedIn.start() runs first; the `!!` fails the setup here if no unit is on the air by
        // then.
        unit = UnitRadio.current!!.unit
        val app = RuntimeEnvironment.getApplication()
        device = SignedIn.bond(unit)
        activity = Robolectric.buildActivity(DeviceActivity::class.java, Intent(app, DeviceActivity::class.java)).setup().get()
        // Every test begins on the settings tab, so open() only has to find a row there.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.device_settings
    }

    @After
    fun offTheAir() {
        device.disconnect()
        // The bond's stored records are removed so the next test's bond starts from none.
        RealmUtils.realmDeleteObjects(BtDevice::class.java, "macAddress", unit.mac)
        RealmUtils.realmDeleteObjects(NetCar::class.java, "id", device.id)
        UnitRadio.current?.stop()
    }

    @Test
    fun immobilizerTurnedOnAfterTheConfirmIsWrittenToTheUnit() {
        // Set before the screen opens so the first read shows it; the wait for "1234" below proves
        // the read took this value.
        synchronized(unit) { unit.settings[644] = AlarmUnit.le16(1234) }
        open(R.string.settings_security_management_title)
        waitFor("the PIN code") { viewWithText(screen().requireView(), "1234") }
        // The box is taken as enabled only once the unit's values are read; clicking earlier would
        // not test the write.
        val immobilizer = waitFor("the immobilizer read") {
            screen().requireView().findViewById<CheckedTextViewCompat>(R.id.ctvImmobilizer).takeIf { it.isEnabled }
        }
        immobilizer.performClick()
        // The click only raises the dialog; nothing is written until its positive button is
        // pressed.
        waitFor("the confirm dialog") { ShadowDialog.getLatestDialog() as AlertDialog? }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the immobilizer on in the unit") { synchronized(unit) { unit.settings[512]!![0] == 1.toByte() } }

        reopen(R.string.settings_security_management_title)
        waitFor("the immobilizer shown on") {
            screen().requireView().findViewById<CheckedTextViewCompat>(R.id.ctvImmobilizer).run { isEnabled && isChecked }
        }
    }

    @Test
    fun motionSensitivityDraggedOnTheBarIsWrittenToTheUnit() {
        synchronized(unit) { unit.settings[640] = byteArrayOf(3) }
        open(R.string.settings_sensors_title)
        val bar = waitFor("level 3 of 8 on the motion bar") {
            // Width must be above zero: drag() places touches from the width, and before layout
            // every touch would land at one x.
            screen().requireView().findViewById<SettingsBleRangeBar>(R.id.motionAlarmRangeBar).takeIf { it.rightValue == 3f && it.width > 0 }
        }
        // Pin index is level minus one: index 2 is the level 3 read, index 5 gives level 6.
        drag(bar, from = 2, to = 5)
        waitFor("level 6 in the unit") { synchronized(unit) { unit.settings[640]!!.contentEquals(byteArrayOf(6)) } }

        reopen(R.string.settings_sensors_title)
        waitFor("level 6 shown") {
            screen().requireView().run { findViewById<SettingsBleRangeBar>(R.id.motionAlarmRangeBar).rightValue == 6f && findViewById<TextView>(R.id.valueText).text == "6" }
        }
    }

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.device_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun open(title: Int) =
        waitFor("the row ${activity.getString(title)}") { viewWithText(screen().requireView(), activity.getString(title)) }.performClick()

    private fun reopen(title: Int) {
        // Back to the list and in again, so the screen reads the unit anew rather than keeping its
        // state.
        activity.onBackPressedDispatcher.onBackPressed()
        open(title)
    }

    /** A finger put on the pin at index [from] and lifted at index [to]. */
    private fun drag(bar: View, from: Int, to: Int) {
        // Pins sit 10 dp in from each padded edge. With density 1, width 300 and no padding: left
        // 10, span 280, index 5 at 210.
        val radius = 10 * bar.resources.displayMetrics.density
        val left = bar.paddingLeft + radius
        val span = bar.width - bar.paddingRight - radius - left
        val y = bar.height / 2f
        // One down time for all three events, so the bar sees a single gesture.
        val t = SystemClock.uptimeMillis()
        for ((action, index) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            // Eight levels give seven gaps, hence index / 7 of the span.
            val event = MotionEvent.obtain(t, t, action, left + span * index / 7, y, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
