package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle

import app.vehicle.manager.VehicleManager

import javax.inject.Inject

import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus

abstract class ApproximatePositionBasePresenter<ViewType : GpsTransmitView> : StatefulRxPresenter<ViewType>() {

    @Inject
    lateinit var stateMonitor: StateBus

    @Inject
    lateinit var vehicleManager: VehicleManager

    @Inject
    lateinit var deviceManager: DeviceManager

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Caches the latest result so a view attached later still receives it; the chain restarts
        // on each vehicle chosen.
        restartableLatestCache(1000,
            {
                // switchMap drops the previous vehicle's state stream when another vehicle
                // is chosen.
                vehicleManager.loadVehicle()
                    .switchMap(VehicleCarStateMapper(this)::invoke)
                    .switchMap(NetWsStateMapper(this)::invoke)
            }) { view, s -> view.setDeviceEnableGpsTransmit(s as Boolean) }
    }
}
