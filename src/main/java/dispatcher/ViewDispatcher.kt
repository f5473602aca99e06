package dispatcher

import android.content.Context
import android.content.Intent
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.auth.view.AuthActivity
import ru.renbenia.configurator.ui.scan.view.ScanActivity

/**
 * Starts the app's top-level screens from the application context, each as a new task.
 */
class ViewDispatcher(private val context: Context) {

    /**
     * After a login the user goes to the unit list.
     */
    fun onLoginSuccess() {
        start(ScanActivity::class.java)
    }

    /**
     * The unit list while a session runs, else the login screen.
     */
    fun dispatch() {
        // A null sessionComponent means no session, so the login screen opens.
        start(if (App.sessionComponent != null) ScanActivity::class.java else AuthActivity::class.java)
    }

    private fun start(activity: Class<*>) {
        // NEW_TASK is required because the application context is not an activity. CLEAR_TASK
        // drops the existing stack, so Back cannot return to the previous screens.
        context.startActivity(
            Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
