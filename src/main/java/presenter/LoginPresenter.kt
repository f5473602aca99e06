package presenter

import android.content.Context
import ru.renbenia.configurator.app.App
import telvetor.auto.core_view_api.view.base.viewmodel.BaseLoginPresenter

/**
 * The login screen's presenter, filled from the application graph.
 */
class LoginPresenter : BaseLoginPresenter() {
    override fun setupComponent(context: Context) {
        App.appComponent?.inject(this)
    }
}
