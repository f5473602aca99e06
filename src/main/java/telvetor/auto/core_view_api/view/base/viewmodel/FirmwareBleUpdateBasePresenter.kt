/*
 * Runs firmware checks and updates for the current vehicle's BLE units. onCreate registers
 * numbered restartable tasks: the server firmware list (100), an RC download followed by a DFU
 * update (200), a block download handed to the flash service (300), and serial lookup (400). Task
 * 400 restarts connection watching (1100), and each connection event reruns the version requests
 * (1200, 1300). Streams 500–1000 push core, CAN, BLE, RC and update-status info to the view, and
 * 1400 mirrors stateSubject. The download methods store the file name and type before starting the
 * task that reads them, and subclasses supply the flash and DFU service classes.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle

import io.reactivex.Observable

import javax.inject.Inject

import com.google.gson.Gson

import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_communication_api.utils.TimeUtils
import telvetor.auto.core_utils.di.ApplicationContext
import app.vehicle.manager.VehicleManager
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.flash.DeviceFlashService
import telvetor.auto.core_communication_api.ble.model.FwCanInfo
import telvetor.auto.core_communication_api.ble.model.FwCoreInfo
import telvetor.auto.core_communication_api.ble.model.FwRCInfo
import telvetor.auto.core_communication_api.ble.model.FwX4X6Info
import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareCoreFw
import telvetor.auto.core_communication_api.ble.connection.Connection

import com.jakewharton.rxrelay2.BehaviorRelay
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuServiceInitiator

import okhttp3.ResponseBody

import ru.renbenia.configurator.R

abstract class FirmwareBleUpdateBasePresenter<ViewType> : StatefulRxPresenter<ViewType>() {

    /**
     * Application-scoped context, used to start the flash and DFU services and to resolve title
     * strings.
     */
    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var firmwareApi: FirmwareApi

    @Inject
    lateinit var updateRepository: Gson

    /**
     * Looks up block and RC devices by vehicle id; any lookup may return null, and every task here
     * tolerates that.
     */
    @Inject
    lateinit var bleDeviceManager: DeviceManager

    @Inject
    lateinit var stateBus: StateBus

    @Inject
    lateinit var vehicleManager: VehicleManager

    @Inject
    lateinit var rxBleClient: RxBleClient

    /** The unit the connection state is watched on (1100): the block, or the RC device after a flash. */
    @JvmField
    var bleDevice: BleDevice? = null

    /**
     * Holds the latest update state, starting at CS_LATEST_VERSION; task 1400 forwards each value
     * to the view, and a relay never ends its stream with an error.
     */
    val stateSubject: BehaviorRelay<FirmwareBleUpdateInterface.CurrentState> =
        BehaviorRelay.createDefault(FirmwareBleUpdateInterface.CurrentState.CS_LATEST_VERSION)

    var errorCode = 0

    /** The file to download for the next flash (300) or DFU update (200). */
    var pendingRequest: String? = null

    /**
     * Set by downloadFirmware and passed to the flash service with the bytes; the RC path ignores
     * it.
     */
    private var isFwTypeBluetooth = false

    /** The app's services that flash the unit and run the DFU update. */
    abstract val deviceFlashService: Class<out DeviceFlashService>
    abstract val dfuService: Class<out DfuBaseService>

    override fun onCreate(savedState: Bundle?) {
        // StatefulRxPresenter restores saved state here, before any task below is registered.
        super.onCreate(savedState)

        // Firmware list from the server
        restartableFirst(100,
            {
                // TimeUtils.encryption is read when the task starts; a null coreFw becomes an
                // empty list, so onFirmware always receives a list.
                Observable.just(TimeUtils.encryption)
                    .flatMap(FirmwareRawDataFetcher(this)::invoke)
                    .map(FirmwareCacher(this)::invoke)
                    .map { firmware -> firmware.coreFw ?: emptyList<FirmwareCoreFw>() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            },
            { view, list -> (view as FirmwareBleUpdateInterface).onFirmware(list) },
            FirmwareErrorConsumer()::accept)

        // RC firmware: download, then DFU
        restartableFirst(200,
            {
                // getFirmwareObservable reads pendingRequest when this factory runs, so it must be
                // set before start(200).
                getFirmwareObservable()
                    .map { (context, uri) ->
                        val address = bleDeviceManager.getRcBleDeviceByVehicleId(vehicleManager.getCurrentVehicleId())?.macAddress ?: ""
                        // Runs on the io scheduler; if the vehicle has no RC device, DFU is
                        // started with an empty address, and the returned title goes to
                        // StartRcUpdateConsumer.
                        startDfuService(context, dfuService, uri, address)
                        context.getString(R.string.fragment_firmware_ble_update_rc_title)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            },
            StartRcUpdateConsumer()::accept,
            FirmwareErrorConsumer2()::accept)

        // Block firmware: download, then transfer through the flash service
        restartableFirst(300,
            {
                // pendingRequest is read when the factory runs; null becomes an empty file name.
                firmwareApi.downloadFile(pendingRequest ?: "")
                    .map { ResponseBytesMapper(it) }
                    .map { bytes ->
                        val device = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getCurrentVehicleId())
                        // If no block device is found, both the address and the title use an empty
                        // address.
                        DeviceFlashService.enqueueWork(context, deviceFlashService, device?.macAddress ?: "",
                            context.getString(R.string.fragment_firmware_ble_update_device_title, device?.macAddress ?: ""),
                            bytes, isFwTypeBluetooth)
                        // The value only signals that the work was queued; the view then switches
                        // to flashInProgress.
                        true
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            },
            { view, _ -> (view as FirmwareBleUpdateInterface).flashInProgress() },
            FirmwareErrorHandler()::accept)

        // Serial number and version requests for the current unit
        restartableFirst(400,
            {
                // With no subscribeOn, this map runs on the thread observeVehicle emits on; each
                // new vehicle replaces bleDevice and calls start(1100) again.
                vehicleManager.observeVehicle()
                    .map { vehicleId ->
                        bleDevice = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)
                        // bleDevice is assigned before start(1100), so connection watching follows
                        // the new unit.
                        start(1100)
                        bleDevice?.serial ?: 0L
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            },
            { view, serial -> (view as FirmwareBleUpdateInterface).setSerial(serial) },
            FirmwareErrorConsumer()::accept)

        // Versions are read again whenever the watched unit is connected
        restartableLatestCache(1100,
            { ConnectionStateFactory(this).create() as Observable<Connection.BleConnectionState> },
            { _: Any?, _: Connection.BleConnectionState -> start(1200); start(1300) })

        // Block versions: core, CAN and BLE
        restartableFirst(1200,
            {
                // take(1) makes this a one-shot, so the commands go to the block of the vehicle
                // current at start; the consumer does nothing with the emitted id.
                vehicleManager.observeVehicle().take(1)
                    .map { vehicleId ->
                        bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)?.apply {
                            executeCommand(178)
                            executeCommand(179)
                            executeCommand(191)
                        }
                        vehicleId
                    }
            },
            { _: Any?, _: Long -> })

        // RC versions
        restartableFirst(1300,
            {
                vehicleManager.observeVehicle().take(1)
                    .map { vehicleId ->
                        bleDeviceManager.getRcBleDeviceByVehicleId(vehicleId)?.executeCommand(191)
                        vehicleId
                    }
            },
            { _: Any?, _: Long -> })

        restartableLatestCache(500, { FirmwareBleUpdateRetryFactory(this).create() as Observable<FwCoreInfo> },
            { view, info: FwCoreInfo -> (view as FirmwareBleUpdateInterface).setDeviceCore(info) }, FirmwareErrorHandler()::accept)
        restartableLatestCache(600,
            {
                // flatMap keeps earlier vehicles' CAN streams subscribed alongside later ones, and
                // a vehicle without a block device adds an empty stream.
                vehicleManager.observeVehicle()
                    .flatMap { vehicleId -> bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)?.observe(FwCanInfo::class.java) ?: Observable.empty() }
                    .observeOn(AndroidSchedulers.mainThread())
            },
            { view, info: FwCanInfo -> (view as FirmwareBleUpdateInterface).setDeviceCan(info) }, FirmwareErrorHandler()::accept)
        restartableLatestCache(700, { FirmwareVehicleFactory(this).create() as Observable<FwM2M3X1X2Info> }, FirmwareInfoConsumer()::accept, FirmwareErrorHandler()::accept)
        restartableLatestCache(800, { FirmwareUpdateObservableFactory(this).create() as Observable<FwX4X6Info> },
            { view, info: FwX4X6Info -> (view as FirmwareBleUpdateInterface).setDeviceBle(info) }, FirmwareErrorHandler()::accept)
        restartableLatestCache(900, { FirmwareRetryFactory(this).create() as Observable<FwRCInfo> },
            { view, info: FwRCInfo -> (view as FirmwareBleUpdateInterface).setRCDeviceCore(info) }, FirmwareErrorHandler()::accept)
        restartableLatestCache(1000, { FirmwareBleStatusFactory(this).create() as Observable<FwUpdateInfo> }, FwUpdateInfoConsumer()::accept, FirmwareErrorHandler()::accept)
        restartableLatestCache(1400,
            { stateSubject.observeOn(AndroidSchedulers.mainThread()) },
            { view, state -> (view as FirmwareBleUpdateInterface).setState(state) })

        // Only these tasks start here; 200 and 300 start from the download methods, 1100 from task
        // 400, and 1200 and 1300 from 1100.
        for (id in intArrayOf(500, 600, 700, 800, 900, 1000, 1400)) {
            start(id)
        }
    }

    /** Downloads a block or BLE firmware file and flashes it (300). */
    fun downloadFirmware(file: String, isFwTypeBluetooth: Boolean) {
        // Both fields must be set before start(300), because its factory reads them when it runs.
        pendingRequest = file
        this.isFwTypeBluetooth = isFwTypeBluetooth
        start(300)
    }

    /** Downloads an RC firmware file and updates the remote over DFU (200). */
    fun downloadRcFirmware(file: String) {
        pendingRequest = file
        start(200)
    }

    /**
     * pendingRequest is captured when this is called, not at subscription; the downloaded file's
     * Uri is paired with the application context.
     */
    fun getFirmwareObservable(): Observable<Pair<Context, Uri>> {
        return Observable.just(pendingRequest ?: "")
            .flatMap { filename: String -> getFileUriObservable(firmwareApi, filename) }
            .map { fileUri: Uri -> Pair(context, fileUri) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val INIT_MARKER = 0
        const val flags = 0

        fun startDfuService(
            context: Context,
            dfuBaseService: Class<out DfuBaseService>,
            uri: Uri,
            address: String
        ) {
            // Android 8.0 and later need a notification channel before the DFU service can post
            // its notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(context)
            }
            // The address is also used in the displayed device name; with a null path, setZip
            // takes the package from the Uri.
            DfuServiceInitiator(address)
                .setDeviceName(context.getString(R.string.fragment_firmware_ble_update_device_title, address))
                .setZip(uri, null)
                .start(context, dfuBaseService)
        }

        /**
         * The response body is written to a temporary file, and the Uri of that file is emitted.
         */
        fun getFileUriObservable(firmwareApi: FirmwareApi, filename: String): Observable<Uri> {
            return firmwareApi.downloadFile(filename)
                .map(ResponseBytesMapper::invoke)
                .map(FirmwareFileUriMapper::invoke)
        }
    }
}
