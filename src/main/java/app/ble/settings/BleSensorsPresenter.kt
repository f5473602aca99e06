/*
 * Assigns the device manager, vehicle manager, server API, state bus, web socket and context from
 * the session's app component to inherited fields. When the session component is null, this does
 * nothing.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.LightSettingsPresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleSensorsFragment

class BleSensorsPresenter : LightSettingsPresenter<SettingsBleSensorsFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                // The qualified this targets the presenter's property, not the shadowing
                // parameter.
                this@BleSensorsPresenter.context = contextProvider()
            }
        }
    }
}
