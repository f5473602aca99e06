/*
 * Keeps one paired BLE car unit's live data and turns the responses from its Connection into typed
 * events and a server-facing state snapshot. The Connection calls the listener methods here with
 * raw bytes, and those bytes are parsed into models. The models go out on Rx relays:
 * BehaviorRelays replay the latest CAN data, car state, logs and connection state, and a
 * serialized PublishRelay carries everything else. CAN data, car state and USSD balance replies
 * are also merged into a NetWSState, which is sent through DeviceInteractionListener as a
 * Gson-made copy. Command progress is reported as START, SUCCESS or FAIL, and a timer reports a
 * command that stays open too long.
 */
package telvetor.auto.core_communication_api.ble

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Base64
import android.util.LongSparseArray

import com.jakewharton.rxrelay2.PublishRelay
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import io.reactivex.Observable
import io.reactivex.Single
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

import com.google.gson.Gson

import telvetor.auto.core_communication_api.ble.connection.Connection
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.ble.connection.Connection.CarStateListener
import telvetor.auto.core_communication_api.ble.connection.Connection.CommandStateListener
import telvetor.auto.core_communication_api.ble.connection.Connection.ConnectionStateListener
import telvetor.auto.core_communication_api.ble.connection.Connection.FwUpdateListener
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_communication_api.ble.model.BleSettings
import telvetor.auto.core_communication_api.ble.model.BleSettingsWriteResults
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.ble.model.CANData
import telvetor.auto.core_communication_api.ble.model.CanValBulk
import telvetor.auto.core_communication_api.ble.model.CarStateMobicar
import telvetor.auto.core_communication_api.ble.model.DebugLogInfo
import telvetor.auto.core_communication_api.ble.model.FwBootInfo
import telvetor.auto.core_communication_api.ble.model.FwCanInfo
import telvetor.auto.core_communication_api.ble.model.FwCoreInfo
import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info
import telvetor.auto.core_communication_api.ble.model.FwRCInfo
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.FwX4X6Info
import telvetor.auto.core_communication_api.ble.model.ImmoLearnInfo
import telvetor.auto.core_communication_api.ble.model.InputState
import telvetor.auto.core_communication_api.ble.model.LogRecord
import telvetor.auto.core_communication_api.ble.model.LogRecords
import telvetor.auto.core_communication_api.ble.model.ModemStatus
import telvetor.auto.core_communication_api.ble.model.ModemStatusRecord
import telvetor.auto.core_communication_api.ble.model.OBD2ByteErrors
import telvetor.auto.core_communication_api.ble.model.OutputState
import telvetor.auto.core_communication_api.ble.model.PeersRSSIRecord
import telvetor.auto.core_communication_api.ble.model.Request
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.ble.model.SettingDescription
import telvetor.auto.core_communication_api.ble.model.SmsRecord
import telvetor.auto.core_communication_api.ble.model.StateInfo
import telvetor.auto.core_communication_api.ble.model.TagProperties
import telvetor.auto.core_communication_api.ble.model.UserRegKey
import telvetor.auto.core_communication_api.ble.model.VINCode
import telvetor.auto.core_communication_api.utils.DeviceUtils
import telvetor.auto.core_communication_api.ws.model.NetWSCmd
import telvetor.auto.core_communication_api.ws.model.NetWSState
import telvetor.auto.core_communication_api.ws.model.NetWSStateData
import telvetor.auto.core_communication_api.ws.model.NetWsCmdData
import telvetor.auto.core_communication_api.ws.model.State

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

/**
 * Abstract base for a BLE device whose subclass supplies the Connection through initConnection; it
 * listens to its own connection for car state, connection state, command and firmware events.
 */
abstract class BleDevice(
    type: Int, @field:PrimaryKey var macAddress: String?, id: Long, serial: Long
) : CarStateListener, ConnectionStateListener, CommandStateListener, FwUpdateListener {
    /**
     * Starts at DISCONNECTED, so a subscriber always gets a state at once, even before any
     * connection exists.
     */
    @Ignore
    private val _connectionStateBus: Relay<BleConnectionState> =
        BehaviorRelay.createDefault(BleConnectionState.DISCONNECTED)
    /**
     * Emits the same mutable logRecords array on every change, not a snapshot.
     */
    @Ignore
    private val _logRecordsBus: Relay<LongSparseArray<LogRecord>> = BehaviorRelay.create()
    @Ignore
    private val _smsRecordsBus: Relay<LongSparseArray<List<SmsRecord>>> = BehaviorRelay.create()
    @Ignore
    private val _canDataBus: BehaviorRelay<CANData> = BehaviorRelay.create()
    @Ignore
    private val _modemStatusBus: Relay<ModemStatusRecord> = BehaviorRelay.create()
    @Ignore
    private val _peersRssiBus: Relay<PeersRSSIRecord> = BehaviorRelay.create()
    @Ignore
    private val _carStateBus: BehaviorRelay<CarStateMobicar> = BehaviorRelay.create()
    /**
     * Serialized so that accept can be called safely from different threads; being a PublishRelay
     * it replays nothing, so observe subscribers see only events that arrive after they subscribe.
     */
    @Ignore
    private val rxBus: Relay<Any> = PublishRelay.create<Any>().toSerialized()
    /**
     * Log records keyed by their timestamp; through LongSparseArray.append a repeated timestamp
     * replaces the earlier record.
     */
    @Ignore
    private val logRecords =
        LongSparseArray<LogRecord>()
    /**
     * SMS records keyed by transaction id, which is the record's timestamp; each key holds a
     * one-element list.
     */
    @Ignore
    private val smsRecords =
        LongSparseArray<List<SmsRecord>>()
    /**
     * Holds only the pending command timeout from resetCommandDelayed, and socketAcceptCommandData
     * clears it on every report.
     */
    @Ignore
    private val commandSubscription = CompositeDisposable()
    /**
     * Length in milliseconds of the window after isNewDevice is set to true during which the
     * device counts as new (120000 ms is two minutes).
     */
    @Ignore
    private val newDeviceLifeTime = 120000
    @Ignore
    private var _newDeviceCreationTime: Long = 0
    /**
     * Server-facing state that CAN data, car state and SMS balance are merged into; it stays null
     * until acceptExternalState or createDummyWSState builds it.
     */
    @Ignore
    private var netWSState: NetWSState? = null
    /**
     * State supplied from outside; while it is non-null, location updates are skipped and a
     * disconnect re-applies it.
     */
    @Ignore
    private var externalState: NetWSStateData? = null
    /**
     * Time shown as the last connection, set when CAN data first marks the state online.
     */
    @Ignore
    private var lastConnected = Date()
    @Ignore
    var deviceInteractionListener: DeviceInteractionListener? = null
    @Ignore
    var bleConnection: Connection? = null
    @Ignore
    private var smsSubscription: Disposable? = null
    @Ignore
    private val gson = Gson()
    /**
     * Coefficient a of the linear fuel mapping y = a * x + b used by getParametrizedFuelLevel;
     * when it and fuelPercentB are both 0, the raw level is used.
     */
    @Ignore
    private var fuelPercentA = 0f
    @Ignore
    private var fuelPercentB = 0f
    @Ignore
    var fusedLocationClient: FusedLocationProviderClient? = null
    var type: Int = type
    var registeredOnServer = false
    /**
     * Car command byte taken from the last command 161 that was sent, used to name the matching
     * response.
     */
    @Ignore
    private var lastExecutedCarCommandId = 0

    /**
     * Subclasses build bleConnection here; most methods below are no-ops while it is null.
     */
    abstract fun initConnection(context: Context, rxBleClient: RxBleClient)

    /**
     * Stores the external state and at once rebuilds netWSState from it.
     */
    fun setExternalState(externalState: NetWSStateData?) {
        this.externalState = externalState
        acceptExternalState()
    }

    /**
     * Builds netWSState from a Gson copy of externalState, so later local changes never touch the
     * stored external object. If the connection is up, the copy is marked online and overlaid with
     * the latest SMS balance, CAN data and car state before a further copy is sent to the
     * listener.
     */
    private fun acceptExternalState() {
        if (externalState != null) {
            val netWSStateData: NetWSStateData = gson.fromJson(
                gson.toJson(externalState),
                NetWSStateData::class.java
            )
            netWSState = NetWSState(id, netWSStateData)
            if (bleConnection != null && bleConnection!!.isConnected) {
                netWSStateData.isOnline = true
                netWSStateData.lastConnected = lastConnected
                acceptSmsRecords()
                acceptCanData()
                acceptCarState()
            }
            if (deviceInteractionListener != null) {
                deviceInteractionListener!!.sendState(id, getCopyOfObject(netWSState))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        if (fusedLocationClient != null) {
            val task: Task<Location> = fusedLocationClient!!.getLastLocation()
            task.addOnSuccessListener { location: Location? ->
                if (location != null && externalState == null) {
                    netWSState?.data?.let { data ->
                        data.lat = location.latitude
                        data.lng = location.longitude
                    }
                    netWSState?.let { state ->
                        deviceInteractionListener?.sendState(id, getCopyOfObject(state))
                    }
                }
            }
        }
    }

    /**
     * Snapshot of the persistable fields as a BtDevice; tag properties fall back to a fresh
     * TagProperties when there is no connection.
     */
    val model: BtDevice
        get() {
            /* retrieve tags */
            val tagProperties: TagProperties = this.tagProperties
            return BtDevice(
                macAddress,
                type,
                id,
                serial,
                shouldConnect,
                tagProperties,
                userRegistrationId,
                registeredOnServer,
                gpsTransmit
            )
        }

    /**
     * The type is narrowed to a byte before lookup, so for example type 260 is looked up as 4.
     */
    val modelName: String?
        get() = DeviceUtils.getDeviceName(type.toByte())

    /**
     * The setter keeps netWSState's carId in step with the id and, when both connection and
     * listener exist, sends the current connection state under the new id.
     */
    var id: Long = 0
        set(value) {
            field = value
            if (netWSState != null) {
                netWSState!!.carId = value
            }
            if (bleConnection != null && deviceInteractionListener != null) {
                deviceInteractionListener!!.sendState(value, bleConnection!!.connectionState)
            }
        }
    var serial: Long = serial
    /**
     * Every change asks the listener to re-evaluate whether the background service runs, even when
     * the value is unchanged.
     */
    var shouldConnect = true
        set(shouldConnect) {
            field = shouldConnect
            if (deviceInteractionListener != null) {
                deviceInteractionListener!!.updateBackgroundServiceRunning()
            }
        }
    var gpsTransmit = false
    var userRegistrationId: String? = null
    /**
     * Marks the device removed with id BLE_DEVICE_REMOVED_ID, so isRemoved becomes true. It stops
     * reconnects, ends the new-device window and disconnects; the id setter also pushes the
     * connection state under id 0.
     */
    fun setRemoved() {
        id = BLE_DEVICE_REMOVED_ID
        shouldConnect = false
        isNewDevice = false
        if (bleConnection != null) {
            bleConnection!!.disconnect()
        }
    }

    val isRemoved: Boolean
        get() = id == BLE_DEVICE_REMOVED_ID

    /**
     * True only for byte types 4, 9, 11, 12 and 13; the byte narrowing means an int type of 265
     * also counts, as it becomes 9.
     */
    val isSupportGSM: Boolean
        get() {
            val deviceType = type.toByte()
            return deviceType == 4.toByte() || deviceType == 9.toByte() || deviceType == 11.toByte() ||
                    deviceType == 12.toByte() || deviceType == 13.toByte()
        }

    fun setDeviceConnectedListener(deviceInteractionListener: DeviceInteractionListener?) {
        this.deviceInteractionListener = deviceInteractionListener
    }

    fun setFuelPercent(fuelPercentA: Float, fuelPercentB: Float) {
        this.fuelPercentA = fuelPercentA
        this.fuelPercentB = fuelPercentB
    }

    /**
     * Creates a local state under the current id with currency "rub" and settings marked
     * synchronized, so CAN and car-state merges have a target without external state.
     */
    fun createDummyWSState() {
        val data = NetWSStateData()
        data.simCurrency = "rub"
        data.isSettingsSynchronized = true
        netWSState = NetWSState(id, data)
    }

    val connectionStateObservable: Observable<BleConnectionState>
        get() = _connectionStateBus
    val logRecordsObservable: Observable<LongSparseArray<LogRecord>>
        get() = _logRecordsBus
    val smsRecordsObservable: Observable<LongSparseArray<List<SmsRecord>>>
        get() = _smsRecordsBus
    val canDataObservable: Observable<CANData>
        get() = _canDataBus
    val modemStatusRecordObservable: Observable<ModemStatusRecord>
        get() = _modemStatusBus
    val peersRssiObservable: Observable<PeersRSSIRecord>
        get() = _peersRssiBus
    val carStateObservable: Observable<CarStateMobicar>
        get() = _carStateBus
    /**
     * Filters the serialized event bus by class, for example observe(StateInfo::class.java) for
     * the results of command 176.
     */
    fun <T> observe(klazz: Class<T>): Observable<T> {
        return rxBus.ofType(klazz)
    }

    /**
     * Tags live on the connection; with no connection the getter gives a new default each time and
     * the setter has no effect.
     */
    var tagProperties: TagProperties
        get() = bleConnection?.tagProperties ?: TagProperties()
        set(value) {
            bleConnection?.tagProperties = value
        }

    /**
     * Latest CAN data or car state as replayed by its BehaviorRelay, or null before the first one
     * arrives.
     */
    val canData: CANData?
        get() = _canDataBus.value
    val carState: CarStateMobicar?
        get() = _carStateBus.value

    val isConnected: Boolean
        get() = bleConnection?.connectionState == BleConnectionState.CONNECTED

    val isNeedDeviceReset: Boolean
        get() = bleConnection != null && bleConnection!!.isNeedDeviceReset

    val isNowFlashing: Boolean
        get() = bleConnection != null && bleConnection!!.isNowFlashing

    fun connect() {
        bleConnection?.connect(true)
    }

    fun connect(autoConnect: Boolean) {
        bleConnection?.connect(autoConnect)
    }

    fun disconnect() {
        bleConnection?.disconnect()
    }

    /**
     * Sent only while connected and outside the new-device window; calls made otherwise are
     * dropped, not queued.
     */
    fun executeCommand(command: Int, arg: Int = 0) {
        if (bleConnection != null && bleConnection!!.isConnected && !isNewDevice) {
            bleConnection?.executeCommand(command, arg)
        }
    }

    fun executeSmsRequest(transactionId: Long, index: Int) {
        bleConnection?.executeSmsRequest(transactionId, index)
    }

    fun requestSettingDescription(id: Int) {
        if (bleConnection != null && bleConnection!!.isConnected && !isNewDevice) {
            bleConnection?.requestSettingDescription(id)
        }
    }

    /**
     * Returns the connection's result, or 0 when there is no connection.
     */
    fun settingsRequest(ids: ShortArray?): Int {
        return bleConnection?.executeSettingsRequest(ids) ?: 0
    }

    /**
     * Null or empty arrays are ignored, so no empty write command is sent.
     */
    fun settingsWrite(settings: Array<Setting>?) {
        if (settings != null && settings.size != 0) {
            bleConnection?.executeWriteSettings(settings)
        }
    }

    fun clearCommandQueue() {
        bleConnection?.clearCommandQueue()
    }

    /**
     * Records whether the image is a Bluetooth firmware, which flashDevice later checks, so this
     * must run before flashDevice for the apply progress to show. The offset passed to the
     * connection is always 0.
     */
    fun transferFirmwareToDevice(firmwareBytes: ByteArray, isFwTypeBluetooth: Boolean) {
        this.isFwTypeBluetooth = isFwTypeBluetooth
        bleConnection?.transferFirmwareToDevice(firmwareBytes, 0)
    }

    @Ignore
    private var isFwTypeBluetooth = false
    @Ignore
    private var flashApplySubscription: Disposable? = null

    fun abortTransferFirmwareToDevice() {
        bleConnection?.abortTransferFirmwareToDevice()
    }

    /**
     * Cancels any earlier apply timer, then asks the device to reset. For types 11, 12 and 13 with
     * a Bluetooth image it also starts a timer. The timer emits 101 ticks (0 to 100), the first at
     * once and then every 1100 ms, so the run lasts about 110 s. Tick 100 is reported as APPLY_END
     * and the earlier ticks as APPLIED. A reconnect in onConnectionStateChanged ends it early with
     * 100.
     */
    fun flashDevice() {
        flashApplySubscription?.dispose()
        if ((type == 11 || type == 12 || type == 13) && isFwTypeBluetooth) {
            // reports the apply progress from 0 to 100 while the device restarts
            flashApplySubscription = Observable.intervalRange(0, 101, 0, 1100, TimeUnit.MILLISECONDS)
                .subscribe { progress: Long? ->
                    macAddress?.let { address ->
                        val info = FwUpdateInfo(
                            address,
                            if (progress == null || progress != 100L) FwUpdateInfo.UpdateState.UPDATE_STATE_APPLIED
                            else FwUpdateInfo.UpdateState.UPDATE_STATE_APPLY_END,
                            100,
                            progress!!.toInt()
                        )
                        bleConnection?.updateProgressNotification(info)
                    }
                }
        }
        bleConnection?.executeDeviceReset()
    }

    /**
     * Passes a firmware state from outside straight to the connection's progress notification.
     */
    fun setExternalFlashState(fwUpdateInfo: FwUpdateInfo) {
        bleConnection?.updateProgressNotification(fwUpdateInfo)
    }

    /**
     * Collects the non-null parsed OBD error codes into a SUCCESS reply for "obd_error_get", with
     * hash -1, and reports it.
     */
    private fun onObdScanSuccess(data: OBD2ByteErrors) {
        NetWsCmdData("obd_error_get", "SUCCESS")
            .also { netWsCmd ->
                val errorCodes: MutableList<String> = ArrayList()
                for (obd2Error in data.parseODBErrors()) {
                    if (obd2Error != null) {
                        errorCodes.add(obd2Error.getErrorCode())
                    }
                }
                netWsCmd.data = NetWsCmdData.Data(null, errorCodes)
                netWsCmd.hash = -1
                socketAcceptCommandData(NetWSCmd(id, netWsCmd))
            }
    }

    /**
     * Parses an SMS record and replies to the device with the record's own timestamp and index. It
     * stores the record under its timestamp, emits the whole array, refreshes the SIM balance and
     * sends a state copy. A record that fails to parse as null is ignored.
     */
    private fun onSmsRecordsReceived(data: ByteArray) {
        val smsRecord: SmsRecord? = SmsRecord.from(data)
        if (smsRecord != null) {
            val transactionId = smsRecord.timestamp
            val index = smsRecord.index
            executeSmsRequest(transactionId, index)
            val records: MutableList<SmsRecord> = ArrayList()
            records.add(smsRecord)
            smsRecords.append(transactionId, records)
            _smsRecordsBus.accept(smsRecords)
            acceptSmsRecords()
            if (netWSState != null && deviceInteractionListener != null) {
                deviceInteractionListener!!.sendState(id, getCopyOfObject(netWSState))
            }
        }
    }

    /**
     * Required by CarStateListener; nothing is kept here to clear.
     */
    override fun onDataClear() {}
    /**
     * Every response is first published raw as BleRawData, and only a zero response code leads to
     * the typed parsing below. Each case has its own try, so a malformed payload only prints a
     * stack trace and cannot stop the other branches or the caller.
     */
    override fun onDataReceived(
        type: Int,
        commandId: Int,
        responseCode: Int,
        responseRaw: ByteArray
    ) {
        val deviceData = BleRawData(macAddress, type, commandId, responseCode, responseRaw)
        rxBus.accept(deviceData)
        if (responseCode == 0) {
            when (commandId) {
                177 -> try {
                    rxBus.accept(FwBootInfo.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                178 -> try {
                    rxBus.accept(FwCoreInfo.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                179 -> try {
                    rxBus.accept(FwCanInfo.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Command 191 is parsed with a layout picked by device type: 7 uses FwRCInfo, 11
                // to 13 use FwX4X6Info, and every other type uses FwM2M3X1X2Info.
                191 -> try {
                    if (this.type.toByte() == 7.toByte()) {
                        rxBus.accept(FwRCInfo.from(responseRaw))
                    } else if (this.type.toByte() == 11.toByte() || this.type.toByte() == 12.toByte() ||
                        this.type.toByte() == 13.toByte()
                    ) {
                        rxBus.accept(FwX4X6Info.from(responseRaw))
                    } else {
                        rxBus.accept(FwM2M3X1X2Info.from(responseRaw))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                192 -> try {
                    rxBus.accept(UserRegKey.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Skips the first two bytes, publishes each parsed setting and then sends the same
                // trimmed payload, Base64-encoded, as "get_settings".
                193 -> try {
                    BleSettings.from(responseRaw.copyOfRange(2, responseRaw.size)).settings
                        ?.forEach { setting -> rxBus.accept(setting) }
                    acceptSettingsData("get_settings", getData(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The same two-byte-stripped payload is both sent to the server and read as write
                // results.
                194 -> try {
                    val byteArray = getData(responseRaw)
                    acceptSettingsData("update_settings", byteArray)
                    checkSettingsWriteResults(byteArray)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                195 -> try {
                    onSmsRecordsReceived(responseRaw)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                97 -> try {
                    rxBus.accept(ImmoLearnInfo.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Reports the balance update as done, then replaces any pending SMS poll with one
                // that requests (0, 0) after 10 s.
                196 -> try {
                    socketAcceptCommand("update_balance", "SUCCESS")
                    if (smsSubscription != null) {
                        smsSubscription!!.dispose()
                    }
                    smsSubscription = Single.timer(
                        10,
                        TimeUnit.SECONDS
                    )
                        .subscribe { _: Long -> bleConnection?.executeSmsRequest(0, 0) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                176 -> try {
                    rxBus.accept(StateInfo.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                64 -> try {
                    rxBus.accept(OutputState.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                49 -> try {
                    rxBus.accept(InputState.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                219 -> try {
                    rxBus.accept(DebugLogInfo.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The default OBD2ByteErrors, built from the command and response code, is used
                // when the payload is 2 bytes or less or fails to parse. It is still published and
                // reported as SUCCESS.
                67 -> try {
                    var errors = OBD2ByteErrors(commandId, responseCode)
                    try {
                        if (responseRaw.size > 2) {
                            errors = OBD2ByteErrors.from(responseRaw)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    rxBus.accept(errors)
                    onObdScanSuccess(errors)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                70 -> try {
                    rxBus.accept(ModemStatus.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                65 -> try {
                    rxBus.accept(VINCode.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                66 -> try {
                    rxBus.accept(CanValBulk.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                134 -> try {
                    rxBus.accept(SettingDescription.from(responseRaw))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The response has no command name, so the name comes from
                // lastExecutedCarCommandId, which onConnectionStartSend records when the command
                // is sent.
                161 -> try {
                    val commandName: String? = deviceInteractionListener?.getCommand(lastExecutedCarCommandId)
                    if (commandName != null) {
                        socketAcceptCommand(commandName, "SUCCESS")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                else -> {
                }
            }
        } else {
            // a non-zero response code reports a failed command
            when (commandId) {
                // Published with the failing response code, so observers of OBD2ByteErrors also
                // see the failure.
                67 -> try {
                    val stateOfData =
                        OBD2ByteErrors(commandId, responseCode)
                    rxBus.accept(stateOfData)
                    socketAcceptCommand("obd_error_get", "FAIL")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                196 -> try {
                    socketAcceptCommand("update_balance", "FAIL")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                134 -> try {
                    val stateOfData = SettingDescription(commandId, responseCode)
                    rxBus.accept(stateOfData)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                193 -> try {
                    socketAcceptCommand("get_settings", "FAIL")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                194 -> try {
                    socketAcceptCommand("update_settings", "FAIL")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                161 -> try {
                    val commandName: String? = deviceInteractionListener?.getCommand(lastExecutedCarCommandId)
                    if (commandName != null) {
                        socketAcceptCommand(commandName, "FAIL")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Publishes the write results and starts a device time update on a new thread for each written
     * setting 714 or 715. Any exception, including a null results list, is swallowed.
     */
    private fun checkSettingsWriteResults(data: ByteArray) {
        try {
            val results = BleSettingsWriteResults.from(data)
            rxBus.accept(results)
            for (result in results.results!!) {
                // writing setting 714 or 715 requires a time update on the device
                if ((result.id == 714 || result.id == 715) && result.isWritten) {
                    Thread { bleConnection?.executeTimeUpdate() }.start()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the payload after the first two bytes; for a 5-byte input it returns bytes 2 to 4,
     * and input shorter than 2 bytes throws.
     */
    private fun getData(rawData: ByteArray): ByteArray {
        val data = ByteArray(rawData.size - 2)
        System.arraycopy(rawData, 2, data, 0, data.size)
        return data
    }

    /**
     * Sends a SUCCESS reply whose data is the Base64 text of the payload, with trailing whitespace
     * trimmed, and hash -1.
     */
    private fun acceptSettingsData(commandName: String, data: ByteArray) {
        socketAcceptCommandData(
            NetWSCmd(
                id,
                NetWsCmdData(commandName, "SUCCESS")
                    .also { netWsCmd -> netWsCmd.data = NetWsCmdData.Data(Base64.encodeToString(data, Base64.DEFAULT).trim(), null) }
                    .apply { hash = -1 }
            )
        )
    }

    /**
     * Merges the latest CAN frame into netWSState. A value of 255 (65535 for rpm, -1 for the
     * odometer) means no reading and becomes null. The first merge after going offline marks the
     * state online and stamps lastConnected. Odometer 12345 becomes 1234.5 and raw coolant 130
     * becomes 90. Voltage 124 becomes a battery value of 12.4 and a percent from getPercent.
     */
    private fun acceptCanData() {
        _canDataBus.value?.let { can ->
            netWSState?.data?.let { data ->
                if (!data.isOnline) {
                    lastConnected = Date(System.currentTimeMillis())
                    data.lastConnected = lastConnected
                    data.isOnline = true
                }

                data.speed = if (can.speed == 255) null else can.speed
                data.odometer = if (can.odometer == -1L) null else can.odometer / 10f
                data.cabinTemperature = if (can.internalTemp == 255) null else can.internalTemp
                data.coolantTemperature = if (can.coolantTemp == 255) null else can.coolantTemp - 40

                if (data.engine == null) {
                    data.engine = NetWSStateData.EngineBean()
                }

                data.engine!!.temperature = if (can.externalTemp == 255) null else can.externalTemp
                data.engine!!.rpm = if (can.tahometer.rpm == 65535) null else can.tahometer.rpm

                data.fuel.type = NetWSStateData.Fuel.FuelType.FUEL_TYPE_PERCENT
                data.fuel.value = when {
                    can.fuelLevel == 255                            -> null
                    fuelPercentA == 0f && fuelPercentB == 0f -> can.fuelLevel
                    else                                            -> getParametrizedFuelLevel(can.fuelLevel)
                }

                if (can.voltage == 255) {
                    data.battery.value = null
                    data.battery.percent = null
                } else {
                    data.battery.value = can.voltage/10f
                    data.battery.percent = getPercent()
                }
            }
        }
    }

    /**
     * Applies the linear mapping and clamps it to 0 to 100; with a = 0.5 and b = 10, level 100
     * gives 60 and level 200 gives 110, which becomes 100.
     */
    private fun getParametrizedFuelLevel(fuelLevel: Int): Int {
        // y = a * x + b
        val percent = (fuelLevel * fuelPercentA + fuelPercentB).toInt().let {
            when {
                it < 0   -> 0
                it > 100 -> 100
                else     -> it
            }
        }

        return percent
    }

    /**
     * Maps raw voltage in tenths of a volt to a percent: above 126 gives 100, below 119 gives 10,
     * and the range between is linear. For 122 that is (90/7 * 3).toInt() + 10 = 38 + 10 = 48.
     * With no CAN data it returns 0.
     */
    private fun getPercent(): Int {
        var result = 0
        _canDataBus.value?.let {
            if (it.voltage > 126 ) result = 100
            else if (it.voltage < 119 ) result = 10
            else result = ((90f/(126-119)*(it.voltage-119)).toInt() + 10)
        }

        return result
    }

    /**
     * Guard modes 2 to 5 map to the four states shown; any other mode leaves the state null.
     */
    private fun getState(guardMode: Int): State? {
        return when(guardMode) {
            2 -> State.SERVICE
            3 -> State.DISARM
            4 -> State.HIJACKING
            5 -> State.PROTECT
            else -> null
        }
    }

    /**
     * Merges the latest car state into netWSState. From version 3 on, the device's autostart mode
     * is the engine state id, and the remote start time is copied only when the autostart data
     * type is 2. Older versions get remote start time -1 and state id 8 (running with the ignition
     * flag), 4 (running without it) or 10 (stopped).
     */
    private fun acceptCarState() {
        _carStateBus.value?.let { carState ->
            val activeZones = carState.activeZones
            netWSState?.data?.let { data ->
                if (data.engine == null)
                    data.engine = NetWSStateData.EngineBean()

                if (carState.version >= 3) {
                    if (carState.autostartDataType == 2)
                        data.engine?.remoteStartTime = carState.autostartData

                    data.engine?.stateId = carState.autostartMode
                }
                else {
                    data.engine?.remoteStartTime = -1
                    if (carState.isEngineRuns) {
                        data.engine?.stateId = if (carState.isIson) 8 else 4
                    }
                    else {
                        data.engine?.stateId = 10
                    }
                }

                val locked = carState.isLocked
                val unlocked = carState.isUnlocked
                // Both lock flags set, or both clear, give an unknown lock state, stored as null.
                if (locked == unlocked)
                    data.locked = null
                else
                    data.locked = locked
                data.engine?.isRunning = carState.isEngineRuns
                data.isIgnitionOn = activeZones!!.isIgn
                data.isInRoute = carState.isTrip
                data.isHoodOpen = activeZones.isHood
                data.isTrunkOpen = activeZones.isTrunk
                data.isFrontLeftDoorOpen = activeZones.isDoorDrv
                data.isFrontRightDoorOpen = activeZones.isDoorFP
                data.isRearLeftDoorOpen = activeZones.isDoorRL
                data.isRearRightDoorOpen = activeZones.isDoorRR
                data.state = getState(carState.guardMode)
                data.isSettingsSynchronized = true
            }
        }
    }

    /**
     * Walks the SMS transactions from the last index back to the first. The first USSD record
     * whose text yields a balance sets simBalance and its update time, and then the walk stops.
     * The timestamp counts seconds from 2000-01-01 00:00 local time, so 86400 gives 2000-01-02
     * 00:00.
     */
    private fun acceptSmsRecords() {
        if (smsRecords.size() > 0) {
            for (k in smsRecords.size() - 1 downTo 0) {
                for (smsRecord in smsRecords.valueAt(k)) {
                    if (smsRecord.isUssd()) {
                        val ussdRecord = smsRecord.ussdRecord!!
                        val balance: Float? = fetchBalance(ussdRecord.getMessage())
                        if (balance != null) {
                            val netWSStateData = netWSState!!.data!!
                            netWSStateData.simBalance = balance
                            val calendarTransactionTime = Calendar.getInstance()
                            calendarTransactionTime.set(2000, Calendar.JANUARY, 1, 0, 0, 0)
                            calendarTransactionTime.set(Calendar.MILLISECOND, 0)
                            calendarTransactionTime.add(
                                Calendar.SECOND,
                                smsRecord.timestamp.toInt()
                            )
                            netWSStateData.simBalanceUpdated = Date(calendarTransactionTime.timeInMillis)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Tries every pattern in turn, and each one that matches overwrites the result, so the last
     * matching pattern wins. Group 2 is the number, with a comma read as a decimal point, so
     * "12,50" gives 12.5. Text containing "minus", in any case, or the escaped alternative word
     * has its value negated. With no match, or with a number that fails to parse, it returns null.
     */
    private fun fetchBalance(text: String): Float? {
        val patterns: Array<Pattern> = arrayOf(
            Pattern.compile(
                ".*?(([\\-]?\\d{1,7}[.,]?\\d{0,7})\\s*[p\u0440rgth][\u0443u\u0431brn]{0,2}).*",
                Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
            ),
            Pattern.compile(
                ".*?Vash balans (([\\-]?\\d{1,7}[.,]?\\d{0,7})\\s*).*",
                Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
            ),
            Pattern.compile(
                ".*?(([\\-]?\\d{1,7}[.,]?\\d{0,7})\\s*[\u0435\u0433\u0442][\u0434\u0440\u0433]).*",
                Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
            ),
            Pattern.compile(
                ".*?\u0412\u0430\u0448 \u0431\u0430\u043b\u0430\u043d\u0441: (([\\-]?\\d{1,7}[.,]?\\d{0,7})\\s*).*",
                Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
            )
        )
        var fetchedBalance: Float? = null
        for (pattern in patterns) {
            val matcher: Matcher = pattern.matcher(text)
            if (matcher.find()) {
                try {
                    val balanceString: String? = matcher.group(2)
                    if (balanceString != null) {
                        fetchedBalance = balanceString.replace(",", ".").toFloat()
                        val lowerCase: String = text.lowercase(Locale.getDefault())
                        if (lowerCase.contains("\u043c\u0438\u043d\u0443\u0441") || lowerCase.contains(
                                "minus"
                            )
                        ) fetchedBalance = -fetchedBalance
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        return fetchedBalance
    }

    /**
     * Gives a copy built by a JSON round trip, so the listener never holds the live netWSState
     * that later merges change.
     */
    private fun getCopyOfObject(netWSState: NetWSState?): NetWSState {
        val jsonString = gson.toJson(netWSState)
        return gson.fromJson(jsonString, NetWSState::class.java)
    }

    /**
     * Reports the command after a timeout of 10 s (40 s for "ble_cancel_pairing_mode"). A
     * cancel-pairing command that is still open then counts as SUCCESS and any other as FAIL. Any
     * report in between clears this timer through socketAcceptCommandData.
     */
    private fun resetCommandDelayed(commandName: String) {
        this.commandSubscription.add(
            Observable.zip(
                Observable.just(
                    commandName
                ),
                Observable.timer(
                    if (commandName == "ble_cancel_pairing_mode") COMMAND_CANCEL_PAIRING_MODE_DURATION_MAX_INTERVAL_SEC else COMMAND_DURATION_MAX_INTERVAL_SEC,
                    TimeUnit.SECONDS
                )
            ) {
                    command1: String, _: Long ->
                command1
            }
                .subscribe { command1 ->
                    socketAcceptCommand(
                        command1,
                        if (command1 == "ble_cancel_pairing_mode") "SUCCESS" else "FAIL")
                })
    }

    /**
     * Cancels the pending timeout before sending. A report that is not a final state, such as
     * START, then arms a new timeout for its command, so only the most recent open command is
     * timed.
     */
    private fun socketAcceptCommandData(netWsCmd: NetWSCmd) {
        commandSubscription.clear()
        if (deviceInteractionListener != null) {
            deviceInteractionListener!!.sendState(id, netWsCmd)
        }
        val state = netWsCmd.data?.state
        if (state !== "FAIL" && state !== "SUCCESS") {
            netWsCmd.data?.cmd?.let { command -> resetCommandDelayed(command) }
        }
    }

    fun socketAcceptCommand(commandId: String, commandState: String) {
        socketAcceptCommandData(NetWSCmd(id, NetWsCmdData(commandId, commandState)))
    }

    /**
     * On connect, any flash-apply timer is stopped and APPLY_END 100/100 is reported. A new device
     * leaves the new-device window and gets its first command: command 32 for type 7, or car
     * command 161 with argument 32 for the rest. Other devices send their state, poll SMS after 1
     * s (except type 7) and look up a location. On disconnect, the state changes only when no
     * other connected device serves this vehicle. Every state, including the others, is then
     * emitted on the connection bus.
     */
    override fun onConnectionStateChanged(connectionState: BleConnectionState) {
        if (connectionState == BleConnectionState.CONNECTED) {
            if (flashApplySubscription != null && !flashApplySubscription!!.isDisposed) {
                flashApplySubscription!!.dispose()
                macAddress?.let { address ->
                    bleConnection?.updateProgressNotification(
                        FwUpdateInfo(address, FwUpdateInfo.UpdateState.UPDATE_STATE_APPLY_END, 100, 100)
                    )
                }
            }
            if (isNewDevice) {
                isNewDevice = false
                if (type.toByte() == 7.toByte()) {
                    bleConnection?.executeCommand(32)
                } else {
                    bleConnection?.executeCommand(161, 32)
                }
            } else {
                if (deviceInteractionListener != null) {
                    deviceInteractionListener!!.sendState(id, connectionState)
                }
                if (type.toByte() != 7.toByte()) {
                    smsSubscription?.dispose()
                    smsSubscription =
                        Observable.timer(
                            1,
                            TimeUnit.SECONDS
                        )
                            .subscribe {
                                if (bleConnection?.isConnected == true) {
                                    bleConnection?.executeSmsRequest(0, 0)
                                }
                            }
                }
                getLastLocation()
            }
        } else if (connectionState == BleConnectionState.DISCONNECTED) {
            if (deviceInteractionListener != null) {
                if (!deviceInteractionListener!!.isConnectedDeviceExceptCurrentFound(
                        id,
                        macAddress
                    )
                ) {
                    if (externalState == null) {
                        netWSState?.data?.let { data ->
                            data.isOnline = false
                            data.lat = null
                            data.lng = null
                        }
                        netWSState?.let { state ->
                            deviceInteractionListener?.sendState(
                                id,
                                getCopyOfObject(state)
                            )
                        }
                    } else {
                        acceptExternalState()
                    }
                }
            }
        }
        _connectionStateBus.accept(connectionState)
    }

    /**
     * These four methods forward to the connection and do nothing while it is null.
     */
    fun addConnectionStateListener(connectionStateListener: ConnectionStateListener) {
        if (bleConnection != null) {
            bleConnection!!.addConnectionStateListener(connectionStateListener)
        }
    }

    fun removeConnectionStateListener(connectionStateListener: ConnectionStateListener) {
        if (bleConnection != null) {
            bleConnection!!.removeConnectionStateListener(connectionStateListener)
        }
    }

    fun addFwUpdateListener(fwUpdateListener: FwUpdateListener) {
        if (bleConnection != null) {
            bleConnection!!.addFwUpdateListener(fwUpdateListener)
        }
    }

    fun removeFwUpdateListener(fwUpdateListener: FwUpdateListener) {
        if (bleConnection != null) {
            bleConnection!!.removeFwUpdateListener(fwUpdateListener)
        }
    }

    /**
     * Publishes firmware progress on the event bus and sends it to the listener without a car id.
     */
    override fun onFwUpdate(fwUpdateInfo: FwUpdateInfo) {
        rxBus.accept(fwUpdateInfo)
        deviceInteractionListener?.sendState(fwUpdateInfo)
    }

    /**
     * Reports START when a tracked request is sent. For car command 161, the second request byte
     * is saved as an unsigned id (byte 0xFF gives 255) so that its response can be named later.
     */
    override fun onConnectionStartSend(rawData: ByteArray) {
        when (Request.from(rawData).commandId) {
            67 -> socketAcceptCommand(
                "obd_error_get",
                "START"
            )
            196 -> socketAcceptCommand(
                "update_balance",
                "START"
            )
            193 -> socketAcceptCommand(
                "get_settings",
                "START"
            )
            194 -> socketAcceptCommand(
                "update_settings",
                "START"
            )
            161 -> {
                lastExecutedCarCommandId = rawData[1].toInt() and 0xFF
                val commandName: String? = deviceInteractionListener?.getCommand(lastExecutedCarCommandId)
                if (commandName != null) {
                    socketAcceptCommand(commandName, "START")
                }
            }
        }
    }

    /**
     * Forwards a position to the device; it is dropped when no connection exists.
     */
    fun sendLocation(
        latitude: Double,
        longitude: Double,
        time: Long,
        speed: Float,
        accuracy: Float,
        heading: Float
    ) {
        if (bleConnection != null) {
            bleConnection!!.sendLocation(
                latitude,
                longitude,
                time,
                speed,
                accuracy,
                heading
            )
        }
    }

    /**
     * Only IOException is caught here, as in the modem, CAN and car-state handlers; other
     * exceptions pass to the caller.
     */
    override fun onPeersRSSIReceived(body: ByteArray) {
        try {
            val peersRSSIRecord: PeersRSSIRecord = PeersRSSIRecord.from(body)
            _peersRssiBus.accept(peersRSSIRecord)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    override fun onModemStatusReceived(body: ByteArray) {
        try {
            val modemStatusRecord: ModemStatusRecord =
                ModemStatusRecord.from(body)
            _modemStatusBus.accept(modemStatusRecord)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Adds every record and emits the whole array after each one, so n records cause n emissions
     * of the same instance.
     */
    override fun onLogRecordsReceived(body: ByteArray) {
        try {
            val logRecords = LogRecords.from(body).logRecords

            if (logRecords != null) {
                for (lr in logRecords) {
                    this.logRecords.append(lr.timestamp, lr)
                    _logRecordsBus.accept(this.logRecords)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onLogRecordReceived(body: ByteArray) {
        try {
            val lr: LogRecord = LogRecord.from(body)
            logRecords.append(lr.timestamp, lr)
            _logRecordsBus.accept(logRecords)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replays the frame through the relay before merging, because acceptCanData reads the relay's
     * value rather than this local.
     */
    override fun onCanDataReceived(body: ByteArray) {
        try {
            val canData: CANData = CANData.from(body)
            _canDataBus.accept(canData)
            acceptCanData()
            if (netWSState != null && deviceInteractionListener != null) {
                deviceInteractionListener!!.sendState(id, getCopyOfObject(netWSState))
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    override fun onCarStateReceived(body: ByteArray) {
        try {
            val carState: CarStateMobicar = CarStateMobicar.from(body)
            _carStateBus.accept(carState)
            acceptCarState()
            if (netWSState != null && deviceInteractionListener != null) {
                deviceInteractionListener!!.sendState(id, getCopyOfObject(netWSState))
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * True while less than newDeviceLifeTime has passed since it was set to true. Setting false
     * stores 0, which is far outside the window, as is the initial 0.
     */
    var isNewDevice: Boolean
        get() = newDeviceLifeTime > System.currentTimeMillis() - _newDeviceCreationTime
        set(value) {
            _newDeviceCreationTime = if (value) System.currentTimeMillis() else 0
        }

    /**
     * Callbacks to the owner: naming a car command byte, sending state with or without a car id,
     * checking for other connected devices of a vehicle and refreshing the background service.
     */
    interface DeviceInteractionListener {
        fun getCommand(bleCommand: Int): String
        fun sendState(state: Any?)
        fun isConnectedDeviceExceptCurrentFound(vehicleId: Long, currentDeviceMacAddress: String?): Boolean
        fun <T> sendState(carId: Long, state: T)
        fun updateBackgroundServiceRunning(deviceId: Long = 0L)
    }

    companion object {
        /**
         * Id 0 marks a removed device, so any device created with id 0 also reports isRemoved.
         */
        const val BLE_DEVICE_REMOVED_ID: Long = 0
        private const val COMMAND_DURATION_MAX_INTERVAL_SEC: Long = 10
        private const val COMMAND_CANCEL_PAIRING_MODE_DURATION_MAX_INTERVAL_SEC: Long = 40

        @JvmStatic
        fun acceptLastLocation(value: Any?, action: Function1<Any?, Unit>) = action(value)
    }

    /**
     * Runs after every property initializer, so the id setter sees null connection and state and
     * sends nothing at construction.
     */
    init {
        this.id = id
    }
}
