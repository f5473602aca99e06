package ru.renbenia.configurator.ui.additional.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.vehicle.manager.VehicleManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.connection.Connection
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_communication_api.ble.model.FwCanInfo
import telvetor.auto.core_communication_api.ble.model.ImmoLearnInfo
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.ble.model.StateInfo
import telvetor.auto.core_communication_api.ble.model.VINCode
import telvetor.auto.core_communication_api.net.SupportApi
import telvetor.auto.core_communication_api.net.model.NetImmoLearn
import telvetor.auto.core_communication_api.net.model.NetImmoLearnBody
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_utils.di.ApplicationContext
import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModel.Ignition
import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModel.LearningState

/**
 * Immobiliser key learning: the unit records the exchange between the car's immobiliser and its
 * ECU while the ignition is switched on and off (read with 0x61, cleared with 0x62); the recorded
 * data goes to the support server, which calculates the key over the polls that follow; the key is
 * then written to the unit.
 */
@SuppressLint("StaticFieldLeak")
class ImmoLearnModelImpl(
    @ApplicationContext private val context: Context,
    private val vehicleManager: VehicleManager,
    private val bleDeviceManager: DeviceManager,
    private val supportApi: SupportApi,
) : ViewModel() {
    private val _learningState = MutableLiveData(LearningState.LS_IDLE)
    val learningState: LiveData<LearningState> = _learningState

    private val _ignition = MutableLiveData(Ignition.I_INVISIBLE)
    val ignition: LiveData<Ignition> = _ignition

    private val _beep = MutableLiveData<ValueWrapper<Boolean>>()
    val beep: LiveData<ValueWrapper<Boolean>> = _beep

    private val _error = MutableLiveData<ValueWrapper<String>>()
    val error: LiveData<ValueWrapper<String>> = _error

    /** True while the unit holds learn data of an earlier run that was not sent. */
    private val _immoLearnDataFound = MutableLiveData(false)
    val immoLearnDataFound: LiveData<Boolean> = _immoLearnDataFound

    private val subscriptions = CompositeDisposable()
    private var learnTimer: Disposable? = null
    private var keyPolling: Disposable? = null

    private var vin = ""
    private var can = ""
    private var ignitionOn = false
    /** The ignition was switched on since the data collection started. */
    private var ignitionWasOn = false
    /** The found learn data is to be sent once the unit returns it. */
    private var postWhenRead = false

    init {
        getBleDevice()?.let { device ->
            subscriptions.add(device.observe(VINCode::class.java)
                .map(ImmoLearnDataMapper { (it as VINCode).vinString.trim { c -> c <= ' ' } })
                .filter { (it as String).isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { vin = it as String })
            subscriptions.add(device.observe(FwCanInfo::class.java)
                .map(ImmoLearnItemMapper { String((it as FwCanInfo).textInfo, Charsets.US_ASCII).trim { c -> c <= ' ' } })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ImmoLearnDataConsumer { can = it as String })
                .subscribe())
            subscriptions.add(device.observe(StateInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.immoLearnData && _learningState.value == LearningState.LS_IDLE) {
                        _immoLearnDataFound.value = true
                    }
                })
            subscriptions.add(device.carStateObservable
                .map { it.activeZones?.isIgn ?: false }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onIgnition(it) })
            subscriptions.add(device.observe(ImmoLearnInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onLearnData(it.data ?: ByteArray(0)) })
            subscriptions.add(device.observe(BleRawData::class.java)
                .filter { it.commandId == Connection.COMMAND_CLR_IMMO_LEARN }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onDataCleared(it.status) })
            device.executeCommand(Connection.COMMAND_VIN_CODE_READ)
            device.executeCommand(Connection.COMMAND_GET_CAN_INFO)
            device.executeCommand(Connection.COMMAND_GET_STATE)
        }
    }

    private fun getBleDevice(): BleDevice? =
        bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())

    /** Starts the data collection when idle, breaks it while it runs; later steps are not broken. */
    fun processLearn() {
        when (_learningState.value) {
            LearningState.LS_IDLE -> {
                // Data of an earlier run would be taken for this car's: the unit starts empty.
                getBleDevice()?.executeCommand(Connection.COMMAND_CLR_IMMO_LEARN)
                ignitionWasOn = false
                _learningState.value = LearningState.LS_DATA_COLLECT
            }
            LearningState.LS_DATA_COLLECT -> {
                stopCollecting()
                getBleDevice()?.executeCommand(Connection.COMMAND_CLR_IMMO_LEARN)
                _learningState.value = LearningState.LS_IDLE
            }
            else -> {}
        }
    }

    /** The unit has dropped its old data: the collection starts, asking for the ignition. */
    private fun onDataCleared(status: Int) {
        if (status != 0 || _learningState.value != LearningState.LS_DATA_COLLECT || learnTimer?.isDisposed == false) return
        _ignition.value = if (ignitionOn) Ignition.I_ON else Ignition.I_OFF
        learnTimer = Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { getBleDevice()?.executeCommand(Connection.COMMAND_GET_IMMO_LEARN) }
    }

    /** The found data's dialog, OK: the data is read from the unit and sent. */
    fun postImmoLearnData() {
        _immoLearnDataFound.value = false
        postWhenRead = true
        getBleDevice()?.executeCommand(Connection.COMMAND_GET_IMMO_LEARN)
    }

    /** The found data's dialog, cancel: the unit drops the data. */
    fun cancelImmoLearnData() {
        _immoLearnDataFound.value = false
        getBleDevice()?.executeCommand(Connection.COMMAND_CLR_IMMO_LEARN)
    }

    private fun onIgnition(on: Boolean) {
        ignitionOn = on
        if (_learningState.value != LearningState.LS_DATA_COLLECT) return
        if (on) ignitionWasOn = true
        _ignition.value = if (on) Ignition.I_ON else Ignition.I_OFF
        beep()
    }

    /** A 0x61 reply: the data is complete once the ignition was switched on and off again. */
    private fun onLearnData(data: ByteArray) {
        if (data.isEmpty()) return
        if (postWhenRead) {
            postWhenRead = false
            send(data)
        } else if (_learningState.value == LearningState.LS_DATA_COLLECT && ignitionWasOn && !ignitionOn) {
            stopCollecting()
            beep()
            send(data)
        }
    }

    private fun stopCollecting() {
        learnTimer?.dispose()
        _ignition.value = Ignition.I_INVISIBLE
    }

    private fun send(data: ByteArray) {
        val device = getBleDevice() ?: return
        val hex = data.joinToString("") { "%02X".format(it) }
        val hash = MessageDigest.getInstance("MD5").digest("${device.serial}:$hex".toByteArray())
            .joinToString("") { "%02x".format(it) }
        val body = NetImmoLearnBody(device.type.toString(), device.serial.toString(), can, vin, hex, hash)
        _learningState.value = LearningState.LS_KEY_CALCULATION_IN_QUEUE
        subscriptions.add(supportApi.sendImmoLearn(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pollKey(hash) }, { onFailed(it.message ?: it.toString()) }))
    }

    /** Asks the server every two seconds how the calculation goes, until the key or an error. */
    private fun pollKey(hash: String) {
        keyPolling?.dispose()
        keyPolling = Observable.interval(2, 2, TimeUnit.SECONDS, Schedulers.io())
            .concatMap { supportApi.getImmoLearnData(hash) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onKeyState(it) }, { onFailed(it.message ?: it.toString()) })
        subscriptions.add(keyPolling!!)
    }

    private fun onKeyState(state: NetImmoLearn) {
        when (state.details) {
            NetImmoLearn.IN_QUEUE -> _learningState.value = LearningState.LS_KEY_CALCULATION_IN_QUEUE
            NetImmoLearn.IN_WORK -> _learningState.value = LearningState.LS_KEY_CALCULATION_IN_WORK
            NetImmoLearn.READY -> {
                keyPolling?.dispose()
                val key = state.key.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                getBleDevice()?.settingsWrite(arrayOf(Setting(SETTING_IMMO_KEY, key)))
                // The data the key was calculated from is used up.
                getBleDevice()?.executeCommand(Connection.COMMAND_CLR_IMMO_LEARN)
                _learningState.value = LearningState.LS_DATA_SAVED
                beep()
            }
            NetImmoLearn.ERROR_INCORECT_REQUEST, NetImmoLearn.ERROR_LEARNING_IMPOSSIBLE -> onFailed(state.details)
        }
    }

    private fun onFailed(message: String) {
        keyPolling?.dispose()
        _error.value = ValueWrapper(message)
        _learningState.value = LearningState.LS_IDLE
    }

    private fun beep() {
        _beep.value = ValueWrapper(true)
    }

    override fun onCleared() {
        super.onCleared()
        learnTimer?.dispose()
        subscriptions.clear()
    }

    companion object {
        /** The unit's setting that holds the immobiliser key. */
        const val SETTING_IMMO_KEY = 0x0300
    }
}
