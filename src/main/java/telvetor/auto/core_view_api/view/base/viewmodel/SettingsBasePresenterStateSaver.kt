/*
 * Saves the three @State fields of SettingsBasePresenter into a Bundle and restores them, through
 * an InjectionHelper under fixed keys.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

import java.util.HashMap

import telvetor.auto.core_communication_api.ble.model.BleSettings

class `SettingsBasePresenter$$StateSaver`<T : SettingsBasePresenter<*>> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putLong(state, "CommandRequestHash", target.commandRequestHash)
        HELPER.putParcelable(state, "NetBleSettings", target.netBleSettings)
        HELPER.putParcelable(state, "NewBleSettings", target.newBleSettings)
    }

    override fun restore(target: T, state: Bundle) {
        target.commandRequestHash = HELPER.getLong(state, "CommandRequestHash")
        // The cast to non-null BleSettings throws if the bundle holds no value under this key.
        target.netBleSettings = HELPER.getParcelable(state, "NetBleSettings") as BleSettings
        // Unlike netBleSettings, a missing value here simply restores null, meaning no write is
        // pending.
        target.newBleSettings = HELPER.getParcelable(state, "NewBleSettings") as BleSettings?
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * BUNDLERS is empty, so the helper is given no custom Bundler.
         */
        private val HELPER = InjectionHelper("telvetor.auto.core_view_api.view.base.viewmodel.SettingsBasePresenter\$\$StateSaver", BUNDLERS)
    }
}
