/*
 * Base presenter for a password-reset screen. sendPasswordReset stores the email in a saved-state
 * field and starts restartable 1. onCreate registers that id with a token factory built on this
 * presenter, a success consumer, and an error handler that passes the throwable to the view's
 * onError.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle
import com.evernote.android.state.State
import javax.inject.Inject
import telvetor.auto.core_communication_api.net.AuthApi
import telvetor.auto.core_vehicle_manager_api.SessionProvider
import telvetor.auto.core_view_api.view.base.view.PasswordResetSuccessConsumer
import password.PasswordResetListener

abstract class BasePasswordResetPresenter : StatefulRxPresenter<PasswordResetListener>() {

    @Inject lateinit var authApi: AuthApi
    @Inject lateinit var sessionProvider: SessionProvider
    fun sendPasswordReset(email: String?) {
        this.email = email
        // The id must match the one registered in onCreate, and the email is set first because the
        // reset request reads presenter.email when it is built.
        start(1)
    }

    @State
    var email: String? = null

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        restartableFirst(
                1,
                PasswordResetTokenFactory(this),
                PasswordResetSuccessConsumer(),
                { view, throwable -> view.onError(throwable) })
    }

    companion object {
        const val RESTARTED_ID = 0
    }
}
