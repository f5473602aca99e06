package ru.renbenia.configurator.ui.splash.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.core.app.h_2
import com.evernote.android.state.State
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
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
import password.PasswordRepository
import androidx.navigation.dynamicfeatures.fragment.ui.a_2

class SplashPresenter : StatefulRxPresenter<SplashActivity>() {

    @Inject
    lateinit var sessionProvider: SessionProvider

    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var repository: PasswordRepository

    enum class ActivityChoice {
        MainActivity, LoginActivity
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Keys for the two restartable tasks; start() with one of these runs the matching
         * registration in onCreate.
         */
        private const val KEY_FIRMWARE = 100
        private const val KEY_VERIFY = 200

        /**
         * Sends the stored verify key to the email verification endpoint, with a two second step
         * before results are delivered on the observer scheduler.
         */
        fun verifyRequest(presenter: SplashPresenter) =
            Observable.just(presenter.verifyKey)
                .n(BleJSplashFunction(1) { key -> presenter.authApi.verifyEmail(NetVerifyEmailBody(key)) })
                .h(2L, TimeUnit.SECONDS)
                .y(c4.a_2.c)
                .observeOn(i3.a_2.a())
    }

    /**
     * Kept across recreation so a restarted verify task still has the key.
     */
    @State
    var verifyKey: String? = null

    override fun setupComponent(context: Context) {
        // Does nothing if the app component is null, leaving the injected fields unset.
        App.appComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both tasks are registered on every create so restarts after process death find them by
        // key.
        restartableFirst(
            KEY_FIRMWARE,
            FirmwareOrSplashFactory(this, 1),
            a_2(this, 2),
            ErrorOrRestartConsumer(1)
        )

        restartableFirst(
            KEY_VERIFY,
            SplashStateFactory(this, 1),
            CallbackDispatcher(this, 2),
            h_2(this)
        )
    }

    fun verifyEmail(verifyKey: String) {
        // Must be stored before start, since the verify request reads it from the presenter.
        this.verifyKey = verifyKey

        start(KEY_VERIFY)
    }

}
