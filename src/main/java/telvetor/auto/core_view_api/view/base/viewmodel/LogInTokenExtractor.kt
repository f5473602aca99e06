/*
 * Maps a login response to its token string so it can serve as an Rx mapping step.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import telvetor.auto.core_communication_api.net.model.NetLogIn

internal object LogInTokenExtractor : (NetLogIn) -> String {

    override fun invoke(logIn: NetLogIn): String = logIn.token
}
