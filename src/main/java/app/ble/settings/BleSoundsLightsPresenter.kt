/*
 * Loads this presenter's inherited fields from the session's app component: device manager,
 * vehicle manager, server API, state bus, web socket and context. Without a session component, all
 * stay unassigned.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.NetworkSettingsPresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleSoundsLightsFragment

class BleSoundsLightsPresenter : NetworkSettingsPresenter<SettingsBleSoundsLightsFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                // The label distinguishes the presenter's property from the same-named parameter.
                this@BleSoundsLightsPresenter.context = contextProvider()
            }
        }
    }
}
