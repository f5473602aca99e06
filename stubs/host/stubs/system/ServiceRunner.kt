// Stand-in for the system starting the services the app asks for under Robolectric (whose shadow only
// records a started service's intent): creates each recorded service and hands it its intent through
// onStartCommand, as Android does; an IntentService (the Nordic DFU service) then works on its own thread.
// Not app code.
package stubs.system

import android.app.Application
import android.app.Service
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object ServiceRunner {
    private var startId = 0

    /** Starts every service the app has asked for since the last call; returns how many. */
    fun startRequested(app: Application): Int {
        var started = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return started
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            // A new instance per intent; Android reuses a running service's instance.
            Robolectric.buildService(type, intent).create().startCommand(0, ++startId)
            started++
        }
    }
}
