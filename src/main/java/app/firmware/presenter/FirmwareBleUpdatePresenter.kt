/*
 * Adapts the shared firmware-update presenter to this app. It names the flash service classes the
 * base presenter works with and, in setupComponent, fills the base presenter's dependencies from
 * the app component of the current session. setupComponent reads App.sessionComponent; when that
 * is null, nothing is assigned and the fields keep whatever the base class holds. The lifecycle
 * overrides only delegate to the base class.
 */
package app.firmware.presenter

import android.content.Context
import android.os.Bundle
import app.di.SessionComponent
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ble.firmware.DeviceFlashServiceImpl
import ru.renbenia.configurator.ble.firmware.RcFlashServiceImpl
import ru.renbenia.configurator.ui.firmware.view.FirmwareBleUpdateFragment

class FirmwareBleUpdatePresenter : FirmwareBleUpdateBasePresenter<FirmwareBleUpdateFragment>() {
    /**
     * The base presenter receives these services as classes, not instances.
     */
    override val deviceFlashService = DeviceFlashServiceImpl::class.java
    override val dfuService = RcFlashServiceImpl::class.java

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupComponent(context: Context) {
        val sesInstance:SessionComponent? = App.sessionComponent
        sesInstance?.let {
            // Every dependency below comes from this one app component, so they all belong to the
            // same session.
            val appComponent = sesInstance.appComponent()
            this.context = appComponent.provideContext()
            firmwareApi = appComponent.provideFirmwareApi()
            updateRepository = appComponent.provideStorage()
            bleDeviceManager = appComponent.provideDeviceManager()
            stateBus = appComponent.provideStateBus()
            vehicleManager = appComponent.provideSettings()
            rxBleClient = appComponent.provideRxBleClient()
        }
    }
}
