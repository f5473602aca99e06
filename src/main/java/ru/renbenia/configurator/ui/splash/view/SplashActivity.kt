/*
 * Splash screen that fades a logo in, in full-screen mode, while the presenter decides where to go
 * next. On a first launch onCreate either hands an email confirmation key from the launching link
 * to the presenter or starts its normal flow. onPostCreate then schedules the runnable that sets
 * the system UI flags and fades the logo in.
 */
package ru.renbenia.configurator.ui.splash.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import telvetor.auto.core_view_api.view.base.view.BaseActivity
import telvetor.nucleus5.factory.RequiresPresenter
import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter
import app.ui.binding2.ContainerBinding

@RequiresPresenter(SplashPresenter::class)
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashPresenter>() {

    private lateinit var binding: ContainerBinding

    private lateinit var logoView: LinearLayout

    private val hideHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main looper 300 ms after onPostCreate. It applies immersive full-screen flags to
     * the logo view, then fades the logo from 0 to 1 over 1000 ms after a 500 ms start delay.
     */
    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
        logoView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        logoView.animate().setStartDelay(500).alpha(1f).duration = 1000
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        logoView = binding.logoView
        // The logo starts invisible, so it first appears through the fade in hidePart2Runnable.
        logoView.alpha = 0f

        // Requests go out only on a fresh creation, so a recreated activity does not send them
        // again.
        if (savedInstanceState == null) {
            val verifyKey = intent.data?.getQueryParameter("key")

            // Both parts are needed. A link with confirm=email&key=abc verifies abc, while a link
            // with confirm=email but no key falls through to the normal start.
            if (intent.data?.getQueryParameter("confirm") == "email" && verifyKey != null) {
                presenter.verifyEmail(verifyKey)
            } else {
                // 100 is the presenter's private firmware/session request id, so the two values
                // must stay in step.
                presenter.start(100)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This is posted on every onPostCreate, so each recreation replays the full-screen flags
        // and the fade.
        hideHandler.postDelayed(hidePart2Runnable, 300)
    }

}
