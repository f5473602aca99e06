package app.firmware.presenter

import android.content.Context
import app.di.SessionComponent
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.firmware.view.FirmwareBleUpdateFragment

class FirmwareBleUpdatePresenter : FirmwareBleUpdateBasePresenter<FirmwareBleUpdateFragment>() {
    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    /**
     * The context argument is not used; the context comes from the app component instead.
     */
    override fun setupComponent(context: Context) {
        val sesInstance:SessionComponent? = App.sessionComponent
        // Without an active session component no dependencies are set, and the presenter stays
        // unconfigured.
        sesInstance?.let {
            val appComponent = sesInstance.appComponent()
            setContext(appComponent.provideContext())
            setFirmwareApi( appComponent.provideFirmwareApi())
            setUpdateRepository(appComponent.provideStorage())
            setDeviceManager(appComponent.provideDeviceManager())
            setStateBus(appComponent.provideStateBus())
            setSettings(appComponent.provideSettings())
            setRxBleClient(appComponent.provideRxBleClient())
        }
    }
}
