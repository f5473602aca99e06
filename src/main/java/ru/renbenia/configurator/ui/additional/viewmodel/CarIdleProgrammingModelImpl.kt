/*
 * Runs the idle-speed teach exchange with the vehicle's BLE block and reports its outcome as a
 * localized string. teachIdleSpeed clears the state and sends command 0x90 with parameter 0x01. A
 * subscription started in init listens to raw data from the same block and posts a success or
 * error title when a 0x90 reply arrives. The state starts empty, is reset to empty before each
 * command, and the subscription lives until onCleared disposes it.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vehicle.manager.VehicleManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_utils.di.ApplicationContext
import ru.renbenia.configurator.R

@SuppressLint("StaticFieldLeak")
class CarIdleProgrammingModelImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val vehicleManager: VehicleManager,
    private val bleDeviceManager: DeviceManager,
) : ViewModel(), IdleSpeedViewModel {
    private val _idleSpeedTeachState = MutableLiveData<String>("")
    override val idleSpeedTeachState: LiveData<String> = _idleSpeedTeachState

    private val scanSubscription: Disposable?

    init {
        // Each vehicle id is mapped to its block's raw-data stream; when no device is found,
        // Observable.empty() adds no events instead of failing the chain.
        scanSubscription = vehicleManager.vehicle.flatMap {
            val device = bleDeviceManager.getBlockBleDeviceByVehicleId(it)
            device?.observe(BleRawData::class.java) ?: Observable.empty()
        }.subscribeOn(Schedulers.newThread()).subscribe {
            // Only replies with command id 0x90 are handled, and statuses other than 0x00 and 0x04
            // leave the state unchanged; postValue is needed because this runs on a background
            // thread.
            when (it.commandId) {
                0x90 -> when (it.status) {
                    0x00 -> _idleSpeedTeachState.postValue(context.getString(R.string.fragment_car_idle_success_title)) // done teach
                    0x04 -> _idleSpeedTeachState.postValue(context.getString(R.string.fragment_car_idle_error_title)) // error
                }
            }
        }
    }

    /**
     * Looks up the device by the current vehicle id at call time; null means teachIdleSpeed sends
     * nothing.
     */
    private fun getBleDevice(): BleDevice? {
        val vehicleId = vehicleManager.getVehicleId()
        return bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)
    }

    override fun onCleared() {
        super.onCleared()
        scanSubscription?.dispose()
    }

    override fun teachIdleSpeed() {
        // Uses setValue, so this must be called on the main thread; the reset removes an earlier
        // result before the new command goes out.
        _idleSpeedTeachState.value = ""
        getBleDevice()?.executeCommand(0x90, 0x01)
    }
}
