package ru.renbenia.configurator.app

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ServerStandIn

/**
 * The app started from its launcher goes to login without a session and to the unit list with one.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once for the class. The tests reach it through the app and the login
            // request.
            ServerStandIn.start()
        }
    }

    /** Each test is a new process start: no session graph survives from the one before. */
    @Before
    fun newProcess() {
        // Without this, a session built by one test would carry into the next, and the login
        // screen would not be reached.
        AppStart.newProcess()
    }

    @Test
    fun withoutASessionTheAppEndsOnTheLoginScreen() {
        val activity = AppStart.fromLauncher()

        assertEquals("ru.renbenia.configurator.ui.auth.view.AuthActivity", activity.javaClass.name)
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        assertEquals(
            "ru.renbenia.configurator.ui.auth.view.LoginFragment",
            host.childFragmentManager.primaryNavigationFragment!!.javaClass.name
        )
    }

    @Test
    fun withAStoredTokenTheAppEndsOnTheUnitList() {
        val server = ServerStandIn.start()
        server.addAccount("owner@example.com", "secret-1")
        val login = Request.Builder().url(server.url + "/v1/login/")
            .post("""{"email":"owner@example.com","password":"secret-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // The token comes from the server's own login, so the app's requests with it are accepted.
        val token = OkHttpClient().newCall(login).execute().use { JSONObject(it.body!!.string()).getString("key") }
        // The token the app stored at its last login; the app is started again as after a process restart.
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before onCreate() runs again
        // below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_key_access_token", token).commit()
        // Run again so the app rebuilds its state from the stored token, as on a process restart.
        app.onCreate()

        val activity = AppStart.fromLauncher()

        assertEquals("ru.renbenia.configurator.ui.scan.view.ScanActivity", activity.javaClass.name)
    }
}
