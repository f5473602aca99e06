/*
 * Copies the four @State fields of BaseLoginPresenter (activity class, flags, key, login id) into
 * a Bundle and back, using the Android-State Injector API, so the presenter's login inputs survive
 * process recreation.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.app.Activity
import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `BaseLoginPresenter$$StateSaver`<T : BaseLoginPresenter> : Injector.Object<T>() {

    companion object {
        private val bundlers = hashMapOf<String, Bundler<*>>()
        private val helper = InjectionHelper("telvetor.auto.core_view_api.view.base.viewmodel.BaseLoginPresenter\$\$StateSaver", bundlers)
    }

    /**
     * Each key must match the key used in save, or that field comes back at its default.
     */
    override fun restore(target: T, state: Bundle) {
        with(helper) {
            // The nullable cast lets a missing or null class stay null.
            target.activityClass = getSerializable(state, "ActivityClass") as Class<out Activity>?
            target.flags = getInt(state, "Flags")
            target.key = getString(state, "Key")
            target.loginId = getString(state, "LoginId")
        }
    }

    override fun save(target: T, state: Bundle) {
        with(helper) {
            putSerializable(state, "ActivityClass", target.activityClass)
            putInt(state, "Flags", target.flags)
            putString(state, "Key", target.key)
            putString(state, "LoginId", target.loginId)
        }
    }

}
