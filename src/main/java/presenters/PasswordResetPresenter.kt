package presenters

import android.content.Context
import ru.renbenia.configurator.app.App
import telvetor.auto.core_view_api.view.base.viewmodel.BasePasswordResetPresenter

/**
 * The password reset screen's presenter, filled from the application graph.
 */
class PasswordResetPresenter : BasePasswordResetPresenter() {
    override fun setupComponent(context: Context) {
        App.appComponent?.inject(this)
    }
}
