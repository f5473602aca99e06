/*
 * Takes the device manager, vehicle manager, server API, state bus, web socket and context from
 * the session's app component into inherited fields. It also answers every connection query with
 * true.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleCommunicationParametersBasePresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleCommunicationParametersFragment

class BleCommunicationParametersPresenter : SettingsBleCommunicationParametersBasePresenter<SettingsBleCommunicationParametersFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                // The label selects the presenter's property over the shadowing parameter.
                this@BleCommunicationParametersPresenter.context = contextProvider()
            }
        }
    }

    /**
     * Returns true for any id without consulting network state.
     */
    override fun hasInternetConnection(id: Long) = true
}
