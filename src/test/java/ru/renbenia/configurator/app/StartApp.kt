package ru.renbenia.configurator.app

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerStandIn
import stubs.signin.GoogleSignInStandIn

/**
 * The README start command (not part of the test suite): starts the app from its launcher with the server and
 * unit stand-ins (and the Google sign-in stand-in), and writes the screen it reaches to target/screens/start.png.
 *
 *     mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun start() {
        // Installed before the launch so any sign-in the app starts uses it.
        GoogleSignInStandIn.install()
        val activity = AppStart.fromLauncher()
        // Real pixels are drawn only because the class runs with the NATIVE graphics mode.
        val file = AppStart.screenshot(activity, "start")
        println("The app is on ${activity.javaClass.simpleName}; its screen is in ${file.absolutePath}")
    }
}
