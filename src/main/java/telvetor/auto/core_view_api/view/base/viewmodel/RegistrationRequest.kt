/*
 * Builds the registration call from a registration token. It sends the token with the presenter's
 * email and both passwords to the auth API, which emits the login response. The presenter's fields
 * must be set before this runs, since they are read when it is invoked.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import io.reactivex.Observable
import telvetor.auto.core_communication_api.net.model.NetLogIn
import telvetor.auto.core_communication_api.net.model.NetRegistrationBody
import telvetor.auto.core_communication_api.net.model.NetRegistrationToken

internal class RegistrationRequest(val presenter: BaseRegistrationUserPresenter) : (NetRegistrationToken) -> Observable<NetLogIn> {

    override fun invoke(registrationToken: NetRegistrationToken) =
            presenter.authApi.registration(registrationToken.token, NetRegistrationBody(presenter.email, presenter.password1, presenter.password2))
}
