package ru.renbenia.configurator.ui.scan.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.AppStart
import stubs.server.ServerStandIn
import stubs.unit.UnitRadio

/**
 * From the app's start with a stored token: the scan list shows the unit on the air;
 * tapping it bonds it and opens the unit screen with its tabs; after a restart the bonded unit is listed
 * and reopens; removing it and undoing keeps it, removing it and waiting takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    @Before
    fun loggedIn() {
        // A fresh process for each test, so no state from the previous test's app is carried over.
        AppStart.newProcess()
        val server = ServerStandIn.start()
        server.addAccount("owner@example.com", "secret-1")
        val login = Request.Builder().url(server.url + "/v1/login/")
            .post("""{"email":"owner@example.com","password":"secret-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // The login answer's "key" is the access token.
        val token = OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("key") }
        val app = RuntimeEnvironment.getApplication()
        // commit() writes at once, so the onCreate below already finds the token.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_access_token", token).commit()
        // onCreate again, so the app starts with the stored token.
        app.onCreate()
    }

    /**
     * Other threads run in real time, so the main looper is idled every 20 ms until [ms] have
     * passed, and once more at the end.
     */
    private fun runFor(ms: Long) {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The rows of the scan list, laid out. */
    private fun rows(scan: Activity): List<View> {
        val host = (scan as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // findViewHolderForAdapterPosition needs the layout above, and every row must fit in 1920
        // pixels.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Only a bonded unit's row has a close button.
     */
    private fun bondedRow(scan: Activity) = rows(scan).firstOrNull { it.findViewById<View>(R.id.btnClose) != null }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The activity the app started last, started as Android starts it. */
    private fun startedActivity(): Activity {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun restart(): Activity {
        AppStart.newProcess()
        RuntimeEnvironment.getApplication().onCreate()
        return AppStart.fromLauncher()
    }

    private fun bondTheNewUnit(): Activity {
        val scan = AppStart.fromLauncher()
        // Only a unit found on the air shows an RSSI.
        rows(scan).single { it.findViewById<View>(R.id.tvRssi) != null }.performClick()
        // Bonding is given 3 s before the unit screen is looked for.
        runFor(3000)
        return startedActivity()
    }

    @Test
    fun aNewUnitIsListedBondedAndOpenedAndReopensAfterARestart() {
        val scan = AppStart.fromLauncher()
        val row = rows(scan).single()
        assertEquals("№ 12345 678", row.text(R.id.tvSerial))
        assertEquals("Alarm unit", row.text(R.id.tvType))
        // The signal strength of the unit on the air.
        assertEquals("-52 Db", row.text(R.id.tvRssi))

        row.performClick()
        runFor(3000)
        val device = startedActivity()
        assertEquals("DeviceActivity", device.javaClass.simpleName)
        assertTrue(UnitRadio.current!!.isConnected)
        // The unit screen shows five tabs.
        assertEquals(5, device.findViewById<BottomNavigationView>(R.id.bottomNav).menu.size())

        // A new process started from the launcher: the bonded unit must come from storage.
        val again = restart()
        val bonded = bondedRow(again)!!
        assertEquals("№ 12345 678", bonded.text(R.id.tvSerial))
        bonded.performClick()
        runFor(500)
        assertEquals("DeviceActivity", startedActivity().javaClass.simpleName)
    }

    @Test
    fun aRemovedUnitStaysOnUndoAndLeavesWithoutIt() {
        bondTheNewUnit()
        val scan = restart()

        bondedRow(scan)!!.findViewById<View>(R.id.btnClose).performClick()
        // Removal hides the row at once, before the 3 s are up.
        assertNull(bondedRow(scan))
        // Cancel on the snackbar within the 3 s brings it back.
        runFor(300)
        // The action button on the snackbar that removal shows.
        val snackbar = scan.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        snackbar.performClick()
        // Past the 3 s window: without the undo the unit would be gone by now.
        runFor(3500)
        assertNotNull(bondedRow(scan))

        bondedRow(scan)!!.findViewById<View>(R.id.btnClose).performClick()
        runFor(3500)
        assertNull(bondedRow(scan))
        // The removal is kept: after a restart the unit is still not listed.
        assertNull(restart().let { bondedRow(it) })
    }
}
