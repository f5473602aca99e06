/*
 * Populates inherited fields with the device manager, vehicle manager, server API, state bus, web
 * socket and context from the session's app component. It is skipped entirely when no session
 * component exists.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.ExtendedSettingsPresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleParamsFragment

class BleParamsPresenter : ExtendedSettingsPresenter<SettingsBleParamsFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                // The label is required because the parameter context shadows the presenter's
                // property.
                this@BleParamsPresenter.context = contextProvider()
            }
        }
    }
}
