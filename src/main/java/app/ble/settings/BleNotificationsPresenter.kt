/*
 * Wires the same collaborators as the sibling presenters from the session's app component. It
 * additionally assigns the preferences field from the reactive shared-preferences provider. A
 * missing session component leaves every field unassigned.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleNotificationsFragment

class BleNotificationsPresenter : SettingsBleNotificationsBasePresenter<SettingsBleNotificationsFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                this@BleNotificationsPresenter.context = contextProvider()
                // Assigned in the same pass as the shared fields, so it is set exactly when they
                // are.
                preferences = rxSharedPreferencesProvider()
            }
        }
    }
}
