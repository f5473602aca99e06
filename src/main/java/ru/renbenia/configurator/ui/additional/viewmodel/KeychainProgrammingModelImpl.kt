/*
 * Runs keychain programming on the vehicle's block BLE device. At creation it listens for the
 * count setting and for command 0x37 replies, then requests the setting; both paths update kCount
 * and its text. The buttons move kCount within 1 to 2, and toggleStart starts or stops a poll that
 * repeats 0x37 every 2 seconds. kCount is shared by replies, buttons and the poll, and -1 means
 * unknown, which blocks both adjustment and starting.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vehicle.manager.VehicleManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.connection.Connection
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_utils.di.ApplicationContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The context is the injected application context, which is what the lint suppression applies to.
 */
@SuppressLint("StaticFieldLeak")
class KeychainProgrammingModelImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val vehicleManager: VehicleManager,
    private val bleDeviceManager: DeviceManager
) : ViewModel(), KeychainProgrammingModel {

    /**
     * Set only while the poll runs; it is kept outside settingsSubscription so stopping the poll
     * leaves the reply listeners alive.
     */
    private var scanSubscription: Disposable? = null

    private val settingsSubscription = CompositeDisposable()

    private val _keychainCount = MutableLiveData("-")
    override val keychainCount: LiveData<String> = _keychainCount

    private val _started = MutableLiveData(false)
    override val started: LiveData<Boolean> = _started

    private val _error = MutableLiveData<ValueWrapper<String>>()
    override val error: LiveData<ValueWrapper<String>> = _error

    /**
     * Stays -1 until the device reports a count; stopScan returns it to -1.
     */
    private var kCount = -1

    init {
        // The device is resolved once here; with no device the stream is empty and the count never
        // arrives.
        settingsSubscription.add((getBleDevice()
            ?.observe(Setting::class.java) ?: Observable.empty())
            .filter { it.id == SETTING_BRELOK_COUNT }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s ->
                kCount = s.value[0].toInt()
                _keychainCount.value = "$kCount"
            }
        )
        // A failed 0x37 reply stops the poll through stopScan before the error is shown.
        settingsSubscription.add((getBleDevice()
            ?.observe(BleRawData::class.java) ?: Observable.empty())
            .filter { it.commandId == 0x37 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.status == 0
                ) {
                    // the third response byte carries the current keychain count
                    if (result.responseRaw.size > 2) {
                        // While polling, the device's reply overwrites the selected count, e.g.
                        // bytes [a, b, 1] show 1.
                        kCount = result.responseRaw[2].toInt()
                        _keychainCount.value = "$kCount"
                    }
                } else {
                    // A non-zero status ends scanning first when it is running, so the polling stops
                    // before the error text is shown.
                    if (_started.value == true) {
                        stopScan()
                    }
                    result.status.let {
                        _error.value =
                            ValueWrapper(Connection.getErrorText(context, result.status))
                    }
                }
            }
        )

        // The request is sent after both listeners are added, so its reply is already being
        // observed.
        getBleDevice()?.settingsRequest(shortArrayOf(SETTING_BRELOK_COUNT.toShort()))
    }

    /**
     * Resolves the device from the current vehicle id on each call; null makes the callers'
     * commands no-ops.
     */
    private fun getBleDevice(): BleDevice? {
        return bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())
    }

    private fun startScan() {
        _started.value = true
        // The display resets to 0 while kCount keeps the selection that the first tick sends.
        _keychainCount.value = 0.toString()
        // the first tick sends the selected count, later ticks repeat the command without it
        scanSubscription = Observable.interval(0, 2, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it == 0L) {
                    getBleDevice()?.executeCommand(0x37, kCount)
                } else {
                    getBleDevice()?.executeCommand(0x37)
                }
            }
    }

    /**
     * Disposing first means no later tick repeats 0x37 after the 0x00 command below.
     */
    private fun stopScan() {
        scanSubscription?.dispose()
        _started.value = false
        // Until the settings reply arrives, -1 blocks the buttons and a restart.
        kCount = -1
        getBleDevice()?.executeCommand(0x37, 0x00)
        getBleDevice()?.settingsRequest(shortArrayOf(SETTING_BRELOK_COUNT.toShort()))
    }

    /**
     * Only 2 is lowered, so 1 stays 1; with -1 nothing changes and "-1" is posted.
     */
    override fun keychainDown() {
        if (kCount != -1) {
            if (kCount == 2) {
                kCount--
            }
        }
        _keychainCount.postValue("$kCount")
    }

    override fun keychainUp() {
        if (kCount != -1) {
            // Steps 0 to 1 and 1 to 2; 2 stays, so 2 is the upper limit.
            if (kCount < 2) {
                kCount++
            }
        }
        _keychainCount.postValue("$kCount")
    }

    /**
     * Only disposes the listeners and the poll; no stop command is sent to the device.
     */
    override fun onCleared() {
        super.onCleared()
        settingsSubscription.clear()
        scanSubscription?.dispose()
    }

    /**
     * While running it always stops; otherwise kCount must be positive, e.g. 1 or 2.
     */
    override fun toggleStart() {
        // A count of 0 or -1 blocks starting.
        if (started.value == true) {
            stopScan()
        } else if (kCount > 0) {
            startScan()
        }
    }

    companion object {
        /**
         * The same setting id is used to request the count and to filter its replies.
         */
        private const val SETTING_BRELOK_COUNT = 0x0130

        /**
         * Returns whatever the action gives for value; nothing else is checked.
         */
        @JvmStatic
        fun testKeychainResult(value: Any?, action: Function1<Any?, Boolean>) = action(value)
    }
}
