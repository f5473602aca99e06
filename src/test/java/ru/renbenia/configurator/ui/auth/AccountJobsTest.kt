package ru.renbenia.configurator.ui.auth

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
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
import ru.renbenia.configurator.app.AppStart
import ru.renbenia.configurator.ui.splash.view.SplashActivity
import stubs.server.ServerStandIn
import stubs.signin.GoogleSignInStandIn

/**
 * The account jobs, each from the app's start against the server stand-in.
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
        // Runs before each test, so every test starts from AppStart's new-process state rather
        // than from where the previous test left off.
        AppStart.newProcess()
    }

    @Test
    fun loginWithPasswordReachesTheUnitList() {
        ServerStandIn.start().addAccount("login@example.com", "secret-11")
        val login = AppStart.fromLauncher()

        type(login, R.id.editLogin, "login@example.com")
        type(login, R.id.editPassword, "secret-11")
        val top = click(login, R.id.btnLogin)

        // Screens are compared by simple class name, so the test needs no reference to the
        // activity class itself.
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
        // The server's error text is read from the message view of the last dialog shown.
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
        // last picks the newest mail to this address. The registration test checks that such a
        // mail carries a link.
        val link = server.mails.last { it.to == "confirm@example.com" }.link!!

        // The mail link is delivered as an ACTION_VIEW intent to the splash screen, the way a
        // browser would hand it over.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Six seconds rather than click's four, because the splash screen has to run its whole
        // startup chain before the unit list is on top.
        val top = run(splash, 6)

        assertEquals("ScanActivity", top.javaClass.simpleName)
        assertTrue(user(top).getBoolean("is_verified"))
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

    /** Demo: no account; the unit list opens on the demo session. */
    @Test
    fun demoModeReachesTheUnitList() {
        val login = AppStart.fromLauncher()

        val top = click(login, R.id.btnDemo)

        assertEquals("ScanActivity", top.javaClass.simpleName)
    }

    /** Token login: "t:" + a session token as login and the token as password signs in without a login call. */
    @Test
    fun aRawTokenLoginReachesTheUnitList() {
        ServerStandIn.start().addAccount("token@example.com", "secret-20x")
        // The token comes straight from the server's login answer ("key"), without the app.
        val token = logIn("token@example.com", "secret-20x").getString("key")
        val login = AppStart.fromLauncher()

        // The "t:" prefix plus the same token as the password selects the token login.
        type(login, R.id.editLogin, "t:$token")
        type(login, R.id.editPassword, token)

        assertEquals("ScanActivity", click(login, R.id.btnLogin).javaClass.simpleName)
    }

    /** Google sign-in: the sign-in stand-in answers for Play services; the app signs in at the server stand-in. */
    @Test
    fun googleSignInReachesTheUnitList() {
        GoogleSignInStandIn.install("google@example.com")
        val login = AppStart.fromLauncher()

        assertEquals("ScanActivity", click(login, R.id.btnGoogleConnect).javaClass.simpleName)
    }

    /** Verification: resend the mail, call support once CALL_PHONE is granted, log out. */
    @Test
    fun theVerificationScreenResendsCallsSupportAndLogsOut() {
        val server = ServerStandIn.start()
        val scan = register("verify@example.com")
        // This is the count before the resend, so exactly one new mail is expected.
        val mails = server.mails.size

        click(scan, R.id.btnEmailConfirm)
        assertEquals(mails + 1, server.mails.size)

        val call = callSupport(scan)
        // Action and data are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_CALL to "tel:+10000000000", call.action to call.data.toString())

        assertEquals("AuthActivity", click(scan, R.id.btnLogOut).javaClass.simpleName)
    }

    /** Support call from the login screen: the call starts once CALL_PHONE is granted. */
    @Test
    fun theLoginScreenCallsSupportOnceGranted() {
        val call = callSupport(AppStart.fromLauncher())
        assertEquals(Intent.ACTION_CALL to "tel:+10000000000", call.action to call.data.toString())
    }

    /** Password change from the menu: a wrong old password is marked on its field, the right one changes it. */
    @Test
    fun passwordChangeFromTheMenu() {
        val scan = signIn("change@example.com")
        menu(scan, R.id.password_change_fragment)
        type(scan, R.id.etNewPassword1, "secret-21x")
        type(scan, R.id.etNewPassword2, "secret-21x")
        type(scan, R.id.etPassword, "wrong-one")
        click(scan, R.id.btnSave)
        assertEquals("Your old password was entered incorrectly. Please enter it again.", scan.findViewById<EditText>(R.id.etPassword).error)

        // "secret-20x" is the password signIn gives every account.
        type(scan, R.id.etPassword, "secret-20x")
        click(scan, R.id.btnSave)

        // A fresh login with the new password shows that the change reached the server.
        assertTrue(logIn("change@example.com", "secret-21x").has("key"))
    }

    /** Profile from the menu: the edited name is saved on the server. */
    @Test
    fun profileFromTheMenuSavesTheName() {
        val scan = signIn("profile@example.com")
        menu(scan, R.id.profile_personalization_fragment)

        type(scan, R.id.etFirstName, "Anna")
        click(scan, R.id.btnSave)

        assertEquals("Anna", user(scan).getString("first_name"))
    }

    /** Log out from the menu: confirmed, the session ends and login opens. */
    @Test
    fun logoutFromTheMenuReturnsToLogin() {
        val scan = signIn("exit@example.com")

        menu(scan, R.id.action_exit)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // After the confirm, the logout still has to start the login screen, so the app is run for
        // four more seconds.
        assertEquals("AuthActivity", run(scan, 4).javaClass.simpleName)
        // A removed token and a blank one both pass this check.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(scan).getString("pref_key_access_token", ""))
    }

    /** Version info from the menu: "rate" opens the store page. */
    @Test
    fun versionInfoFromTheMenuOpensTheStore() {
        val scan = signIn("version@example.com")
        menu(scan, R.id.version_info_fragment)
        assertEquals("VersionInfoFragment", screen(scan).javaClass.simpleName)

        scan.findViewById<android.view.View>(R.id.btnRate).performClick()

        // The store page is the market URI with the app's own package name.
        assertEquals("market://details?id=" + scan.packageName, shadowOf(scan).nextStartedActivity.data.toString())
    }

    /** Error path: an empty password is marked on its field and nothing is sent. */
    @Test
    fun anEmptyPasswordIsMarkedOnItsField() {
        val login = AppStart.fromLauncher()
        type(login, R.id.editLogin, "empty@example.com")

        val top = click(login, R.id.btnLogin)

        assertEquals("AuthActivity", top.javaClass.simpleName)
        assertEquals(login.getString(R.string.input_empty_error_text), login.findViewById<EditText>(R.id.editPassword).error)
    }

    /** Error path: a token the server does not know gets 401 on the first user call, and the app logs out. */
    @Test
    fun anUnknownTokenIsLoggedOutOn401() {
        val login = AppStart.fromLauncher()
        type(login, R.id.editLogin, "t:unknown")
        type(login, R.id.editPassword, "unknown")

        // Six seconds covers the token login, the first user call, its 401 and the logout that
        // follows.
        assertEquals("AuthActivity", click(login, R.id.btnLogin, 6).javaClass.simpleName)
    }

    /** Taps the support call, grants CALL_PHONE when asked and returns what the app started. */
    private fun callSupport(activity: Activity): Intent {
        activity.findViewById<android.view.View>(R.id.btnSupportCall).performClick()
        // The request is read back from the shadow, and single() fails if anything besides
        // CALL_PHONE was asked for.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions.single())
        // The permission is granted in the shadow first, so a later permission check in the app
        // passes. The answer is then delivered by hand, because nothing in the test does it
        // otherwise.
        shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * Every account made here gets "secret-20x", and passwordChangeFromTheMenu depends on that.
     */
    private fun signIn(email: String): Activity {
        ServerStandIn.start().addAccount(email, "secret-20x")
        val login = AppStart.fromLauncher()
        type(login, R.id.editLogin, email)
        type(login, R.id.editPassword, "secret-20x")
        return click(login, R.id.btnLogin)
    }

    private fun menu(activity: Activity, id: Int) {
        shadowOf(activity).clickMenuItem(id)
        // The looper is drained so the menu's navigation has run when this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun logIn(email: String, password: String): JSONObject = OkHttpClient().newCall(Request.Builder()
        .url(ServerStandIn.start().url + "/v1/login/").post(okhttp3.RequestBody.create(null, JSONObject(mapOf("email" to email, "password" to password)).toString()))
        .header("Content-Type", "application/json").build()).execute().use { JSONObject(it.body!!.string()) }

    private fun user(activity: Activity): JSONObject {
        // The token the app stored is used to read the user as the server now holds it, not as the
        // app shows it.
        val token = PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_key_access_token", "")
        val user = Request.Builder().url(ServerStandIn.start().url + "/v1/user/").header("Authorization", "Token $token").build()
        return OkHttpClient().newCall(user).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun screen(activity: Activity): Fragment {
        // The activity's primary navigation fragment is the nav host. The current screen is its
        // primary child, or else the last child it added.
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun register(email: String): Activity {
        val auth = AppStart.fromLauncher()
        // This opens the registration screen, whose fields are filled next.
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

    /**
     * Runs for the full number of seconds, even once the screen has settled. nextStartedActivity
     * takes each intent off the queue. Only intents with a component are built here, so an
     * implicit one started during the loop is dropped. That is why tests that check such intents
     * tap without run.
     */
    private fun run(activity: Activity, seconds: Int): Activity {
        val app = RuntimeEnvironment.getApplication()
        var top = activity
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val next: Intent? = shadowOf(app).nextStartedActivity
            // A started activity is built, set up and becomes the top. The loop continues without
            // sleeping, so a chain like splash to login to unit list is followed in one pass.
            if (next != null && next.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                top = Robolectric.buildActivity(type, next).setup().get()
                continue
            }
            // The short sleep gives background work such as network calls time to finish between
            // idles.
            Thread.sleep(50)
        }
        // One last idle, so work posted in the final pass has run before the top is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return top
    }
}
