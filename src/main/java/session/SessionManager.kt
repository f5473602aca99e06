package session

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import app.di.SessionComponent
import dispatcher.ViewDispatcher
import ru.renbenia.configurator.app.App
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_vehicle_manager_api.SessionProvider

/**
 * The app's session: restores the stored token, builds a session graph for each session that
 * starts and sends the user to login when it ends.
 */
class SessionManager(
    context: Context,
    deviceManager: DeviceManager,
    private val viewDispatcher: ViewDispatcher,
) : SessionProvider(context, deviceManager) {

    init {
        // The token persistToken stored; App.onCreate then calls refreshSession with it.
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_access_token", "") ?: ""
    }

    override fun onTokenSet() {
        Log.i("SessionManager", "Token set")
    }

    override fun onTokenRemoved() {
        Log.i("SessionManager", "Token removed")
    }

    override fun onAuthenticatedSessionStart() {
        startSessionGraph()
    }

    override fun onDemoSessionStart() {
        startSessionGraph()
    }

    override fun onSessionEnd() {
        // The socket is closed before the graph is dropped, so the ended session's connection does
        // not outlive it. Only then is login shown.
        App.sessionComponent?.webSocketApiProvider?.get()?.disconnect()
        App.sessionComponent = null
        viewDispatcher.dispatch()
    }

    /**
     * The session graph picks its web socket and user API by the session kind, so it is built
     * anew once the kind is set.
     */
    private fun startSessionGraph() {
        // The previous session's socket is closed first, so it is not left open when the graph is
        // replaced.
        App.sessionComponent?.webSocketApiProvider?.get()?.disconnect()
        val sessionComponent = App.appComponent!!.addSession() as SessionComponent
        App.sessionComponent = sessionComponent
        // The new socket connects only after the graph is stored in App, so code reaching
        // App.sessionComponent sees the same graph.
        sessionComponent.webSocketApiProvider.get().connect()
    }
}
