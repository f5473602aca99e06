/*
 * Shows OBD error codes for the vehicle. The init chain watches the state bus for finished
 * obd_error_get commands and publishes their codes as list items. requestObd2ErrorList and
 * clearObd2 only send BLE commands, so their results reach the screen through that chain. All
 * subscriptions share one CompositeDisposable, which onCleared clears.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vehicle.manager.VehicleManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus
import io.reactivex.android.schedulers.AndroidSchedulers

class Obd2ViewModelImpl @Inject constructor(
        @JvmField val vehicleManager: VehicleManager,
        private val bleDeviceManager: DeviceManager,
        private val stateMonitor: StateBus
) : ViewModel(), Obd2ViewModel {

    private val subscriptions = CompositeDisposable()

    private val mutableViewItems = MutableLiveData<List<Obd2ViewModel.Obd2DataItem>>()
    override val viewItems: LiveData<List<Obd2ViewModel.Obd2DataItem>> = mutableViewItems

    init {
        subscriptions.add(vehicleManager
                .vehicle
                .flatMap {
                    // flatMap keeps earlier vehicles' command streams subscribed when a new
                    // vehicle is emitted.
                    stateMonitor.getCommandObservable(it)
                }
                .filter {
                    // FAIL passes too; with no codes attached it publishes an empty list, which
                    // clears the screen.
                    it.data != null && it.data!!.cmd.equals("obd_error_get") && (
                            it.data!!.state.equals("SUCCESS") || it.data!!.state.equals("FAIL"))
                }
                .map {
                    // A set drops duplicates, e.g. two P0301 entries become one item, and their
                    // order is not kept.
                    val result = HashSet<String>()
                    if (it.data != null && it.data!!.data != null && it.data!!.data!!.obdErrorCodes != null) {
                        for (elem in it.data!!.data!!.obdErrorCodes!!) {
                            result.add(elem)
                        }
                    }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val result = ArrayList<Obd2ViewModel.Obd2DataItem>()
                    for (elem in it) {
                        result.add(Obd2ViewModel.Obd2DataItem(elem))
                    }
                    mutableViewItems.value = result
                }
        )
    }

    /**
     * The subscription lasts until onCleared, so each later vehicle emission sends 0x43 again,
     * once for every earlier call.
     */
    override fun requestObd2ErrorList() {
        subscriptions
                .add(vehicleManager
                        .vehicle
                        .doOnNext {
                            bleDeviceManager
                                    .getBlockBleDeviceByVehicleId(it)
                                    ?.executeCommand(0x43)
                        }
                        .subscribe())
    }

    /**
     * Reads the vehicle id when subscribed and uses the preferred device rather than the block
     * device.
     */
    override fun clearObd2() {
        subscriptions.add(Observable
                .fromCallable { vehicleManager.getVehicleId() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { defaultVehicleId ->
                    bleDeviceManager
                            .getPreferredDeviceByVehicleId(defaultVehicleId)
                            ?.let { device ->
                                device.executeCommand(0xB7)
                                // Requesting the list right after 0xB7 lets the init chain publish
                                // the codes that remain.
                                device.executeCommand(0x43)
                            }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }

}
