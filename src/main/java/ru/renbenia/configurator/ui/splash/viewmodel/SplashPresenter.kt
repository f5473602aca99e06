/*
 * Picks the screen that follows the splash, optionally after confirming an email, through two
 * restartable requests keyed 100 and 200. verifyEmail saves the key and starts request 200. A
 * failure there falls back to starting request 100. Request 100 emits a main or login choice,
 * which is turned into a viewDispatcher call. The three injected fields come from the app
 * component in setupComponent.
 */
package ru.renbenia.configurator.ui.splash.viewmodel

import android.content.Context
import android.os.Bundle
import com.evernote.android.state.State
import dispatcher.ViewDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import telvetor.nucleus5.presenter.Factory
import javax.inject.Inject
import telvetor.auto.core_communication_api.net.AuthApi
import telvetor.auto.core_communication_api.net.model.NetVerifyEmailBody
import telvetor.auto.core_communication_impl.ble.connection.BleJSplashFunction
import telvetor.auto.core_vehicle_manager_api.SessionProvider
import telvetor.auto.core_view_api.view.base.view.CallbackDispatcher
import telvetor.auto.core_view_api.view.base.viewmodel.ErrorOrRestartConsumer
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareOrSplashFactory
import telvetor.auto.core_view_api.view.base.viewmodel.SplashStateFactory
import telvetor.auto.core_view_api.view.base.viewmodel.StatefulRxPresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.splash.view.SplashActivity

class SplashPresenter : StatefulRxPresenter<SplashActivity>() {

    @Inject
    lateinit var sessionProvider: SessionProvider

    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var viewDispatcher: ViewDispatcher

    enum class ActivityChoice {
        MainActivity, LoginActivity
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * SplashActivity starts the first request with the literal 100, so changing this value
         * means changing that call too.
         */
        private const val KEY_FIRMWARE = 100
        private const val KEY_VERIFY = 200

        /**
         * Emits the stored key and turns it into an authApi.verifyEmail call through
         * BleJSplashFunction. It holds each result for two seconds, runs the call on the io
         * scheduler and delivers it on the main thread. verifyKey must be set first, because
         * Observable.just rejects null.
         */
        @JvmStatic
        fun verifyRequest(presenter: SplashPresenter) =
            Observable.just(presenter.verifyKey)
                .flatMap(BleJSplashFunction(1) { key: String? -> presenter.authApi.verifyEmail(NetVerifyEmailBody(key)) })
                .delay(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    @State
    var verifyKey: String? = null

    override fun setupComponent(context: Context) {
        App.appComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is only registered here. It runs when start(KEY_FIRMWARE) is called from the
        // activity or from the verify error path.
        restartableFirst(
            KEY_FIRMWARE,
            FirmwareOrSplashFactory(this, 1) as Factory<Observable<ActivityChoice>>,
            // Leaves the splash for the screen the session state picked.
            BiConsumer<SplashActivity, ActivityChoice> { _, choice ->
                when (choice) {
                    ActivityChoice.MainActivity -> viewDispatcher.onLoginSuccess()
                    ActivityChoice.LoginActivity -> viewDispatcher.dispatch()
                }
            },
            ErrorOrRestartConsumer(1)
        )

        // The success result goes to CallbackDispatcher. Because the error path starts
        // KEY_FIRMWARE, the user still reaches the main or login screen whichever way verification
        // ends.
        restartableFirst(
            KEY_VERIFY,
            SplashStateFactory(this, 1) as Factory<Observable<Any>>,
            CallbackDispatcher(this, 2),
            // A failed verification still goes on to the normal start.
            BiConsumer<SplashActivity, Throwable> { _, _ -> start(KEY_FIRMWARE) }
        )
    }

    fun verifyEmail(verifyKey: String) {
        // The field must be set before start, because verifyRequest reads the key from here rather
        // than taking it as an argument.
        this.verifyKey = verifyKey

        start(KEY_VERIFY)
    }

}
