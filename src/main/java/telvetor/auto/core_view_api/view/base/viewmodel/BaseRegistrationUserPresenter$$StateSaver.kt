/*
 * Copies the registration presenter's email and both password fields into a Bundle under the keys
 * Email, Password1 and Password2 and reads them back through the Evernote state library's
 * Injector. This lets a pending registration keep its inputs across a state save and restore.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `BaseRegistrationUserPresenter$$StateSaver`<T : BaseRegistrationUserPresenter> : Injector.Object<T>() {

    override fun restore(target: T, state: Bundle) {
        target.email = HELPER.getString(state, "Email")
        target.password1 = HELPER.getString(state, "Password1")
        target.password2 = HELPER.getString(state, "Password2")
    }

    /**
     * Each key written here must match the key read in restore, or that field is lost on restore.
     */
    override fun save(target: T, state: Bundle) {
        HELPER.putString(state, "Email", target.email)
        HELPER.putString(state, "Password1", target.password1)
        HELPER.putString(state, "Password2", target.password2)
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("telvetor.auto.core_view_api.view.base.viewmodel.BaseRegistrationUserPresenter\$\$StateSaver", BUNDLERS)
    }
}
