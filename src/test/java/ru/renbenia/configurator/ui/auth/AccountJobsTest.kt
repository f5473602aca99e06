package ru.renbenia.configurator.ui.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.app.AppStart
import ru.renbenia.configurator.ui.splash.view.SplashActivity
import stubs.server.ServerStandIn

/**
 * Issue 8: the account jobs, each from the app's start against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    @Before
    fun newProcess() {
        App.sessionComponent = null
    }

    @Test
    fun loginWithPasswordReachesTheUnitList() {
        ServerStandIn.start().addAccount("login@example.com", "secret-11")
        val login = AppStart.fromLauncher()

        type(login, R.id.editLogin, "login@example.com")
        type(login, R.id.editPassword, "secret-11")
        val top = click(login, R.id.btnLogin)

        assertEquals("ScanActivity", top.javaClass.simpleName)
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        ServerStandIn.start().addAccount("wrong@example.com", "secret-12")
        val login = AppStart.fromLauncher()

        type(login, R.id.editLogin, "wrong@example.com")
        type(login, R.id.editPassword, "not-the-password")
        val top = click(login, R.id.btnLogin)

        assertEquals("AuthActivity", top.javaClass.simpleName)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Unable to log in with provided credentials.", message)
    }

    @Test
    fun registrationSignsTheNewUserInUnverified() {
        val server = ServerStandIn.start()

        val top = register("new@example.com")

        assertTrue(server.mails.any { it.to == "new@example.com" && it.link != null })
        assertEquals("ScanActivity", top.javaClass.simpleName)
        assertEquals("UserVerificationFragment", screen(top).javaClass.simpleName)
    }

    @Test
    fun theEmailLinkVerifiesTheUserAndStartsNormally() {
        val server = ServerStandIn.start()
        register("confirm@example.com")
        val link = server.mails.last { it.to == "confirm@example.com" }.link!!

        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val top = run(splash, 6)

        assertEquals("ScanActivity", top.javaClass.simpleName)
        val token = PreferenceManager.getDefaultSharedPreferences(top).getString("pref_key_access_token", "")
        val user = Request.Builder().url(server.url + "/v1/user/").header("Authorization", "Token $token").build()
        assertTrue(OkHttpClient().newCall(user).execute().use { JSONObject(it.body!!.string()).getBoolean("is_verified") })
    }

    @Test
    fun passwordResetMailsAKey() {
        val server = ServerStandIn.start()
        server.addAccount("forgot@example.com", "secret-14")
        val auth = AppStart.fromLauncher()
        type(auth, R.id.editLogin, "forgot@example.com")
        click(auth, R.id.btnPasswordForgot)
        assertEquals("PasswordResetFragment", screen(auth).javaClass.simpleName)

        click(auth, R.id.btn_reset)

        assertNotNull(server.lastKeyTo("forgot@example.com"))
    }

    /** Demo (job 6): no account; the unit list opens on the demo session. */
    @Test
    fun demoModeReachesTheUnitList() {
        val login = AppStart.fromLauncher()

        val top = click(login, R.id.btnDemo)

        assertEquals("ScanActivity", top.javaClass.simpleName)
    }

    private fun screen(activity: Activity): Fragment {
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun register(email: String): Activity {
        val auth = AppStart.fromLauncher()
        click(auth, R.id.btnRegister)
        type(auth, R.id.edit_email, email)
        type(auth, R.id.edit_password, "secret-13x")
        type(auth, R.id.edit_password_repeat, "secret-13x")
        return click(auth, R.id.btn_register)
    }

    /** Clicks the view and runs the app as a user waits, starting what it starts; returns the activity on top. */
    private fun click(activity: Activity, id: Int, seconds: Int = 4): Activity {
        activity.findViewById<android.view.View>(id).performClick()
        return run(activity, seconds)
    }

    private fun run(activity: Activity, seconds: Int): Activity {
        val app = RuntimeEnvironment.getApplication()
        var top = activity
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val next: Intent? = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                top = Robolectric.buildActivity(type, next).setup().get()
                continue
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return top
    }
}
