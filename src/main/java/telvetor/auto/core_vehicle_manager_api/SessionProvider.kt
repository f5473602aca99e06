package telvetor.auto.core_vehicle_manager_api

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.preference.PreferenceManager

import telvetor.auto.core_communication_api.ble.DeviceManager

/**
 * Manages user session handling. The app configuration mode defines the available features.
 */
abstract class SessionProvider(
    val context: Context,
    val deviceManager: DeviceManager,
) {
    var token = ""
    var sessionKind = SessionKind.SESSION_KIND_NONE

    /**
     * Stores the access token into SharedPreferences and refreshes the session.
     */
    fun startSession(token: String) {
        // Clearing the kind first lets refreshSession recompute it even when the previous session
        // was demo.
        sessionKind = SessionKind.SESSION_KIND_NONE
        this.token = token
        persistToken()
        refreshSession()
        onTokenSet()
    }

    /**
     * Handles the logout process. Removes the access token from shared preferences and call related callbacks.
     */
    fun logout() {
        sessionKind = SessionKind.SESSION_KIND_NONE
        token = ""
        Log.i("SessionManager", "Remove token")
        // The default vehicle id is dropped with the token so the next login starts without a
        // stale selection.
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.remove("pref_key_access_token")
        editor.remove("pref_key_default_vehicle_id")
        // apply writes asynchronously; the callbacks below may run before the preferences reach
        // disk.
        editor.apply()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // All of this app's notifications are cancelled, not only session-related ones.
        notificationManager.cancelAll()
        onTokenRemoved()
        onSessionEnd()
    }

    /**
     * Stores the access token into SharedPreferences.
     */
    fun persistToken() {
        Log.i("SessionManager", "Write token")
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // An empty token is still written as an empty string rather than removing the key.
        editor.putString("pref_key_access_token", token)
        editor.apply()
    }

    /**
     * Defines the current session kind based on the application configuration.
     * Calls related callbacks.
     */
    fun refreshSession() {
        // A demo session is sticky here: once set, token and BLE devices are ignored until
        // startSession or logout resets the kind to NONE.
        if (sessionKind != SessionKind.SESSION_KIND_DEMO) {
            sessionKind = when {
                // A non-blank token wins over BLE devices; a blank or whitespace-only token counts
                // as no token.
                token.isNotBlank() -> SessionKind.SESSION_KIND_FULL
                deviceManager.getBleDeviceCollection().isNotEmpty() -> SessionKind.SESSION_KIND_BLE
                else -> SessionKind.SESSION_KIND_NONE
            }
        }

        // NONE starts no session callback, so an empty token with no BLE devices leaves callers
        // with only onTokenSet.
        when (sessionKind) {
            SessionKind.SESSION_KIND_NONE -> {}
            SessionKind.SESSION_KIND_FULL, SessionKind.SESSION_KIND_BLE -> onAuthenticatedSessionStart()
            SessionKind.SESSION_KIND_DEMO -> onDemoSessionStart()
        }
    }

    /**
     * Kind of session for the application.
     */
    enum class SessionKind {
        SESSION_KIND_NONE,
        SESSION_KIND_FULL,
        SESSION_KIND_BLE,
        SESSION_KIND_DEMO,
    }

    /**
     * Callback triggered when the token has been set.
     */
    abstract fun onTokenSet()

    /**
     * Callback triggered when the user logout.
     */
    abstract fun onTokenRemoved()

    /**
     * Callback triggered when a full or BLE session has been started.
     */
    abstract fun onAuthenticatedSessionStart()

    /**
     * Callback triggered when the app started the demo feature.
     */
    abstract fun onDemoSessionStart()

    /**
     * Callback triggered when the session ends.
     */
    abstract fun onSessionEnd()
}
