/*
 * Copies the presenter's email field into a Bundle under the key Email and reads it back through
 * the Evernote state library's Injector, so the value survives the presenter's state being saved
 * and restored.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `BasePasswordResetPresenter$$StateSaver`<T : BasePasswordResetPresenter> : Injector.Object<T>() {

    /**
     * Reads the same key that save writes, so renaming one key without the other loses the value.
     */
    override fun restore(target: T, state: Bundle) {
        target.email = HELPER.getString(state, "Email")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putString(state, "Email", target.email)
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("telvetor.auto.core_view_api.view.base.viewmodel.BasePasswordResetPresenter\$\$StateSaver", BUNDLERS)
    }
}
