package presenters

import android.content.Context
import ru.renbenia.configurator.app.App
import telvetor.auto.core_view_api.view.base.viewmodel.BaseRegistrationUserPresenter

/**
 * The registration screen's presenter, filled from the application graph.
 */
class RegistrationUserPresenter : BaseRegistrationUserPresenter() {
    override fun setupComponent(context: Context) {
        App.appComponent?.inject(this)
    }
}
