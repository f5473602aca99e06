/*
 * Builds the password-reset call from a registration token. It sends the token and the presenter's
 * saved email to the auth API, so the email must already be set when this runs.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import io.reactivex.Observable
import telvetor.auto.core_communication_api.net.model.NetPasswordResetBody
import telvetor.auto.core_communication_api.net.model.NetRegistrationToken

internal class PasswordResetRequest(val presenter: BasePasswordResetPresenter) : (NetRegistrationToken) -> Observable<*> {

    override fun invoke(registrationToken: NetRegistrationToken) =
            presenter.authApi.passwordReset(registrationToken.token, NetPasswordResetBody(presenter.email))
}
