package ru.renbenia.configurator.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.unit.AlarmUnit
import stubs.unit.UnitRadio
import java.io.File

/**
 * Starts the app as Android starts it from the launcher: Robolectric has made the Application named in the
 * manifest (App.onCreate has run); the unit is put on the air, the launcher activity of the manifest is
 * started, and every activity the app starts after it is started in turn, while the main looper runs.
 * The server stand-in must be started before the app (ServerStandIn.start() in a @BeforeClass).
 */
object AppStart {

    /** Runs the app for [seconds] of real time (the splash waits on a background timer), with [unit] on the air, and returns the activity on top. */
    fun fromLauncher(seconds: Int = 6, unit: AlarmUnit = AlarmUnit()): Activity {
        val app = RuntimeEnvironment.getApplication()
        UnitRadio.install(app, unit)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        var top = start(launch)
        // Wall-clock time, because the splash waits on a background timer that idling the looper
        // cannot advance.
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            // Runs queued main-thread work, then starts any activity the app asked for. Each one
            // started becomes the top.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                top = start(next)
                // No sleep here, so a chain of activity starts is followed without delay.
                continue
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return top.get()
    }

    private fun start(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start and resume to visible, as a real
        // launch does.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** A new process: the last one's session ends with it (its state socket closes and cannot log out a later test's session). */
    fun newProcess() {
        // The socket is closed before the component is dropped, so an old session cannot log out a
        // later test's session.
        App.sessionComponent?.webSocketApiProvider?.get()?.disconnect()
        App.sessionComponent = null
    }

    /** Draws the activity's window (NATIVE graphics) into target/screens/[name].png and returns the file. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView.rootView
        // The window must already be laid out, since a width or height of 0 makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
