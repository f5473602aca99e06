/*
 * Supplies a device component with the BLE device, the preferences and a processing flag for the
 * currently selected vehicle. bleDevice is looked up again on every read from the current vehicle
 * id, so it can be null and can change between reads. processing is driven by a subscription
 * started during construction. Each vehicle emission switches to that vehicle's command
 * observable, and the subscription is disposed in onCleared. Instances come from the assisted
 * Factory2, which supplies the SavedStateHandle.
 */
package ru.renbenia.configurator.ui.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.block.command.DeviceComponent
import app.vehicle.manager.VehicleManager
import app.vehicle.manager.vehicleId
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus

class DeviceViewModelImpl @AssistedInject constructor(
    private val vehicleManager: VehicleManager,
    private val bleDeviceManager: DeviceManager,
    private val sharedPreferences: RxSharedPreferences,
    private val stateBus: StateBus,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel(), DeviceComponent {
    private val mutableProcessing: MutableLiveData<Boolean> = MutableLiveData()
    override val processing: LiveData<Boolean> = mutableProcessing

    override val bleDevice: BleDevice?
        get() = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())

    override val preferences: RxSharedPreferences
        get() = sharedPreferences

    // Reports whether a command for the current vehicle is started or in process
    private val stateSubscription: Disposable? = vehicleManager.vehicle
        .switchMap { vehicleId ->
            stateBus.getCommandObservable(vehicleId)
                .map { it.data?.state == "START" || it.data?.state == "INPROCESS" }
                .distinctUntilChanged()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // Setting value is allowed only on the main thread, which observeOn above ensures;
            // distinctUntilChanged keeps repeated states from notifying observers again.
            mutableProcessing.value = it
        }

    override fun onCleared() {
        super.onCleared()
        stateSubscription?.dispose()
    }

    @AssistedFactory
    interface Factory2 {
        fun create(savedStateHandle: SavedStateHandle): DeviceViewModelImpl
    }
}
