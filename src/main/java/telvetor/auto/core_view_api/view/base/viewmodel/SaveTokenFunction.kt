/*
 * Starts a session on the presenter's session provider with the given token, then returns the
 * token unchanged.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

internal class SaveTokenFunction(private val presenter: BaseRegistrationUserPresenter) : (String) -> String {

    override fun invoke(token: String): String {
        presenter.sessionProvider.startSession(token)
        return token // for next in chain
    }
}
