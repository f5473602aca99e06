/*
 * Sets the common collaborators from the session's app component, plus a session provider. Nothing
 * is assigned when the session component is null.
 */
package app.ble.settings

import android.content.Context
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleProOptionsBasePresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.settings.view.SettingsBleProOptionsFragment

class BleProOptionsPresenter : SettingsBleProOptionsBasePresenter<SettingsBleProOptionsFragment>() {

    override fun setupComponent(context: Context) {
        App.sessionComponent?.run {
            appComponent.run {
                bleDeviceManager = deviceManager()
                vehicleManager = settings()
                serverApi = serverApi()
                stateBus = stateBus()
                webSocketApi = webSocket()
                this@BleProOptionsPresenter.context = contextProvider()
                // The provider's get() runs here, once per setup, and the presenter keeps the
                // instance it returned at that moment.
                sessionProvider = sessionProviderProvider.get()
            }
        }
    }
}
