/*
 * Base presenter for a BLE communication-parameters settings screen, asking the device for a fixed
 * set of setting ids. On create it registers a query that maps the current vehicle id to whether
 * the vehicle has internet and whether its preferred BLE device is connected, then passes both
 * flags to the view. Each time settings arrive, it also looks up the vehicle's stored network
 * device and calls setUniverseEnabled with true only when that device's operator is 0. Subclasses
 * may override only the internet check; the lifecycle hooks and setting ids are final.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.net.model.NetDevice
import telvetor.auto.core_communication_api.utils.DatabaseUtils

abstract class SettingsBleCommunicationParametersBasePresenter<ViewType : SettingsCommunicationView> :
    SettingsBasePresenter<ViewType>() {
    /**
     * Id under which the connection-state query is registered with restartableFirst.
     */
    val restartId: Int = 300

    /**
     * Final, so every subclass registers the connection-state query.
     */
    final override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // The first lambda builds the observable of (internet, BLE connected) flags; the second
        // applies that pair to the attached view.
        restartableFirst(
            restartId,
            {
                // internet and BLE connection state of the vehicle
                vehicleManager.observeVehicleId().map { vehicleId ->
                    Pair(
                        hasInternetConnection(vehicleId),
                        bleDeviceManager.getPreferredDeviceByVehicleId(vehicleId)?.isConnected ?: false
                    )
                }
            },
            { targetView: ViewType, connectionState: Pair<Boolean, Boolean> ->
                targetView.setDeviceOptions(connectionState.first, connectionState.second)
            }
        )  // Обработка результата
    }

    // ids of the communication settings read from the device
    final override val requestedSettings: Set<Short>
        get() = setOf<Short>(
            709,
            688,
            708,
            714,
            715,
            710,
            711,
            712,
            716,
            692,
            693,
            689,
            690,
            691
        )

    final override fun setData(view: ViewType, settings: Array<Setting>) {
        // The base class's settings handling runs before the operator check.
        super.setData(view, settings)
        // The lookup reads the local database, so it runs on IO and delivers on the main thread; a
        // new subscription is added on every setData call.
        add(vehicleManager.observeVehicleId().map {
            val device: NetDevice? = DatabaseUtils.realmGetNetDevice(it)
            // A vehicle with no stored device counts as not using operator 0, so
            // setUniverseEnabled receives false.
            device != null && device.operator == 0
        }.compose(deliverFirst<Boolean>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(split { targetView: ViewType, isDefaultOperator: Boolean ->
                targetView.setUniverseEnabled(isDefaultOperator)
            }))
    }

    open fun hasInternetConnection(vehicleId: Long): Boolean {
        val device: NetDevice? = DatabaseUtils.realmGetNetDevice(vehicleId)
        // No stored device, or one without internet, is reported as offline.
        return device?.isHasInternetConnection ?: false
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
