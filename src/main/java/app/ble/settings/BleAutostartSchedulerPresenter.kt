/*
 * Copies the device manager, vehicle manager, server API, state bus, web socket and context from
 * the current session's app component into this presenter's inherited fields. With no session
 * component, nothing is set.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.RequestedSettingsPresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleAutostartSchedulerFragment

class BleAutostartSchedulerPresenter : RequestedSettingsPresenter<SettingsBleAutostartSchedulerFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                // The qualified this is needed because the parameter named context shadows the
                // presenter's property inside these lambdas.
                this@BleAutostartSchedulerPresenter.context = contextProvider()
            }
        }
    }
}
