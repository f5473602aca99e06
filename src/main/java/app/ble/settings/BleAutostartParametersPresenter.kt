/*
 * Fills the presenter's inherited fields from the session's app component: device manager, vehicle
 * manager, server API, state bus, web socket and context. If there is no session component, none
 * of them is assigned.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.DeltaSettingsPresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleAutostartParametersFragment

class BleAutostartParametersPresenter : DeltaSettingsPresenter<SettingsBleAutostartParametersFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                // The label points the assignment at the presenter's property, because a bare
                // context here would name the method parameter.
                this@BleAutostartParametersPresenter.context = contextProvider()
            }
        }
    }
}
