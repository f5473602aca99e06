/*
 * Settings presenter base for BLE Pro options. Besides its fixed setting ids, it stores and reads
 * the GPS transmit flag of the current vehicle's block device. Task 100 writes gpsTransmit into
 * the device and persists the device model, and task 200 reports whether a device exists together
 * with its flag. A raw-data subscription shows the command-not-supported error when the device
 * replies with status 255 to command 197. Callers set gpsTransmit before starting task 100.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle

import io.reactivex.Observable

import javax.inject.Inject

import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_vehicle_manager_api.SessionProvider

abstract class SettingsBleProOptionsBasePresenter<ViewType : BleProSettingsView> : SettingsBasePresenter<ViewType>() {

    /**
     * Ids of the two restartable tasks registered in onCreate.
     */
    val gpsTransmitTask: Int = 100
    val gpsStateTask: Int = 200

    /**
     * Флаг передачи GPS, который записывается в BLE-устройство автомобиля при сохранении.
     */
    var gpsTransmit: Boolean = false

    @Inject
    lateinit var sessionProvider: SessionProvider

    final override val requestedSettings get() = setOf<Short>(694, 704, 707, 705, 706)

    final override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Сохранение флага передачи GPS в устройство текущего автомобиля
        restartableFirst(
            gpsTransmitTask,
            {
                // gpsTransmit is read when the stream emits; if there is no device, nothing is
                // saved but true is still emitted, and the view is told the transmitter is
                // present.
                vehicleManager.vehicle.map { vehicleId: Long ->
                    bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)?.let { device ->
                        device.gpsTransmit = gpsTransmit
                        // Persists the updated model through RealmUtils after the in-memory flag
                        // changes.
                        RealmUtils.realmInsertOrUpdate(device.model)
                    }
                    true
                }
            },
            { view: ViewType, _: Boolean -> view.setGpsTransmitterState(true, gpsTransmit) }
        )

        // Чтение состояния: (устройство найдено, передача GPS включена)
        restartableFirst(
            gpsStateTask,
            {
                // switchMap drops the previous vehicle's result; no device gives (false, false),
                // and a device with the flag on gives (true, true).
                vehicleManager.vehicle.switchMap { vehicleId: Long ->
                    val device = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)
                    Observable.just(Pair(device != null, device?.gpsTransmit ?: false))
                }
            },
            { view: ViewType, state: Pair<Boolean, Boolean> -> view.setGpsTransmitterState(state.first, state.second) }
        )

        // Raw BLE data from the vehicle's block device. Without a device the stream falls back to
        // an empty stream.
        val rawData = vehicleManager.vehicle.switchMap { vehicleId: Long ->
            bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)?.observe(BleRawData::class.java) ?: Observable.empty()
        }
        // Only raw data whose status is 255 and command id is 197 reaches the view; add registers
        // the subscription with the presenter.
        add(
            rawData.filter { data: BleRawData -> data.status == 255 && data.commandId == 197 }
                .compose(deliver())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(split { view: ViewType, _: BleRawData -> view.showCommandNotSupportedError() })
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
