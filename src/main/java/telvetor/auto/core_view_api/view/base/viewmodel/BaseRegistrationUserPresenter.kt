/*
 * Base presenter for user registration. submitRegistration stores the email and both passwords in
 * saved-state fields and starts restartable 1. onCreate registers that id with a token factory, a
 * navigation listener built on this presenter, and a shared success and error consumer. The
 * injected auth API and session provider are read by the request and token-saving functions that
 * take this presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle
import com.evernote.android.state.State
import consumer.BasePasswordSuccessErrorConsumer
import javax.inject.Inject
import telvetor.auto.core_communication_api.net.AuthApi
import telvetor.auto.core_vehicle_manager_api.SessionProvider
import password.PasswordResetListener
import dispatcher.ViewDispatcher

abstract class BaseRegistrationUserPresenter : StatefulRxPresenter<PasswordResetListener>() {

    @Inject lateinit var authApi: AuthApi
    @Inject lateinit var sessionProvider: SessionProvider
    @Inject lateinit var viewDispatcher: ViewDispatcher

    fun submitRegistration(email: String?, password1: String?, password2: String?) {
        this.email = email
        this.password1 = password1
        this.password2 = password2
        // The fields are set before start so the request built for id 1 sends the new values.
        start(1)
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // onCreate is final, so subclasses cannot skip registering restartable 1 before
        // submitRegistration starts it.
        restartableFirst(
                1,
                RegistrationTokenFactory(this),
                RegistrationNavigationListener(this),
                BasePasswordSuccessErrorConsumer())
    }

    @State
    var email: String? = null
    @State
    var password1: String? = null
    @State
    var password2: String? = null

    companion object {
        const val INITIAL_STATE = 0
    }
}
