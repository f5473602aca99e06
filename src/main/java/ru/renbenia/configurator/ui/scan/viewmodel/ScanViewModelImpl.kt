/*
 * Scans for nearby BLE devices, lists them next to the devices already bonded, and lets the UI
 * bond, open or remove a device. Raw scan results go through two paths: devices whose name is "SK
 * RC DFU" or "SK TAG DFU" start a firmware download and flash, and advertisements whose
 * manufacturer data passes a header check go into scanSubject. observeScanResults parses those
 * into scannedMap and posts throttled list snapshots. Bonding registers the selected ScannedDevice
 * with DeviceManager and Realm, and removal is delayed so it can be undone. scannedMap,
 * deviceToRemove and DeviceManager's collection are the shared state that every list snapshot from
 * getViewList is built from.
 */
package ru.renbenia.configurator.ui.scan.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.jakewharton.rxrelay2.PublishRelay
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.gatt.ClientProfile
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.ble.model.ScannedDevice
import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_api.net.model.firmware.Firmware
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareCoreFw
import telvetor.auto.core_communication_api.utils.DatabaseUtils
import telvetor.auto.core_communication_api.utils.TimeUtils
import telvetor.auto.core_communication_impl.ble.BleDeviceImpl
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.Optional
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_utils.data.removeBond
import telvetor.auto.core_utils.data.toPositiveLong
import telvetor.auto.core_utils.di.ApplicationContext
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter as FirmwareUpdateBasePresenter
import app.bond.device.BondedDeviceItem
import app.bond.device.DeviceScanViewModel
import app.vehicle.manager.VehicleManager
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ble.firmware.RcFlashServiceImpl

/**
 * Created through ScanViewModelFactory, which supplies the SavedStateHandle while Dagger injects
 * the other dependencies; context is the application context.
 */
@SuppressLint("StaticFieldLeak")
class ScanViewModelImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val rxBleClient: RxBleClient,
    private val bleDeviceManager: DeviceManager,
    private val vehicleManager: VehicleManager,
    private val rxSharedPreferences: RxSharedPreferences,
    private val firmwareApi: FirmwareApi,
    @Assisted val savedStateHandle: SavedStateHandle,
) : ViewModel(), DeviceScanViewModel {

    /**
     * Holds a mixed list: ScannedDevice entries first, then BondedDeviceItem entries, as built by
     * getViewList.
     */
    private val _listItems = MutableLiveData<List<Any>>(emptyList())
    private val _error = MutableLiveData<ValueWrapper<Throwable>>()
    private val _device = MutableLiveData<ValueWrapper<BleDevice>>()
    private val _message = MutableLiveData<ValueWrapper<String>>()

    override val listItems: LiveData<List<Any>> get() = _listItems
    override val error: LiveData<ValueWrapper<Throwable>> get() = _error
    override val device: LiveData<ValueWrapper<BleDevice>> get() = _device
    override val message: LiveData<ValueWrapper<String>> get() = _message

    /**
     * Only the most recent removal subscription is kept here, so undoDeviceRemoving can cancel
     * only the latest pending removal.
     */
    private var removeSubscription: Disposable? = null
    /**
     * Cleared on each startScan and on stopScan, which also cancels any firmware download started
     * by attemptToFlashRcDevice.
     */
    private val scanSubscriptions = CompositeDisposable()
    private val bondSubscriptions = CompositeDisposable()
    private val removeSubscriptions = CompositeDisposable()

    /**
     * Keyed by MAC address, so repeated advertisements from one device replace its entry but keep
     * its first-seen position. Every access is synchronized because writes happen on the io thread
     * while getViewList can run on any thread.
     */
    private val scannedMap = LinkedHashMap<String, ScannedDevice>()

    /**
     * While set, getBondedDevices hides this device, so it vanishes from the list before the
     * delayed removal runs.
     */
    private var deviceToRemove: BleDevice? = null

    /**
     * Records DFU-mode addresses already handled, so each one starts at most one flash attempt per
     * scan session.
     */
    private val rcDeviceAddresses = HashSet<String>()
    /**
     * A relay never terminates on errors, so one bad parse does not end the stream; items accepted
     * before observeScanResults subscribes are dropped.
     */
    private val scanSubject = PublishRelay.create<ScanResult>()

    /**
     * Assigned by the public createBond before the private createBond and registerDevice read it.
     */
    private lateinit var selectedScannedItem: ScannedDevice

    private fun observeScanResults() {
        scanSubscriptions.add(
            scanSubject
                .map {
                    // The length check guarantees the reads of indexes 2 and 4 through 7 below
                    // stay in range.
                    val manufacturerSpecificData = MixUtils.getManufacturerSpecificData(it.scanRecord.bytes)
                    if (manufacturerSpecificData != null && manufacturerSpecificData.size >= 8) {
                        val deviceName = it.bleDevice.name
                        val deviceMacAddress = it.bleDevice.macAddress
                        // copyOfRange(4, 8) takes bytes 4, 5, 6 and 7, and that four-byte integer
                        // becomes the serial.
                        val serial = MixUtils.integerFromBytes(
                            manufacturerSpecificData.copyOfRange(4, 8)
                        ).toPositiveLong()
                        // remoteType here comes from byte 2 of the manufacturer data.
                        val remoteType = manufacturerSpecificData[2]
                        synchronized(scannedMap) {
                            scannedMap[deviceMacAddress] = ScannedDevice(
                                remoteType = remoteType.toInt(),
                                name = deviceName ?: "",
                                address = deviceMacAddress,
                                serial = serial,
                                rssi = it.rssi
                            )
                        }
                    }

                    // Every advertisement, even one that fails the length check, produces a full
                    // list snapshot. The throttle below then posts at most one every 500 ms (the
                    // latest), which limits UI updates during a dense scan.
                    getViewList()
                }
                .throttleLatest(500, TimeUnit.MILLISECONDS, true)
                .subscribeOn(Schedulers.io())
                .subscribe { _listItems.postValue(it) }
        )
    }

    /**
     * Starting again resets the session: the previous scan, the result pipeline, known DFU
     * addresses and scanned entries are all dropped before a new pipeline subscribes.
     */
    override fun startScan() {
        scanSubscriptions.clear()
        rcDeviceAddresses.clear()
        synchronized(scannedMap) { scannedMap.clear() }
        observeScanResults()
        // Posts the bonded devices right away, because the throttled stream emits nothing until
        // the first matching advertisement.
        _listItems.postValue(getViewList())
        scanSubscriptions.add(
            rxBleClient.scanBleDevices(
                ScanSettings.Builder()
                    // RxAndroidBle reports each advertisement at once; its builder has no report delay or match settings.
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setLegacy(true)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .build()
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    val name = it.bleDevice.name
                    val address = it.bleDevice.macAddress
                    // Devices with these names skip the manufacturer-data filter entirely and go
                    // straight to the firmware path.
                    if (name == "SK RC DFU" || name == "SK TAG DFU") {
                        // HashSet.add returns false for an address already seen, so repeated
                        // advertisements of one DFU device do not start more downloads.
                        if (rcDeviceAddresses.add(address)) {
                            attemptToFlashRcDevice(address, name)
                        }
                    } else {
                        val manufacturerSpecificData = MixUtils.getManufacturerSpecificData(it.scanRecord.bytes)
                        // header 0x80, 0x03; byte 3 is the transceiver sub-type
                        if (manufacturerSpecificData != null && manufacturerSpecificData.size >= 8 &&
                            manufacturerSpecificData[0] == 0x80.toByte() && manufacturerSpecificData[1] == 0x03.toByte()
                        ) {
                            // Only sub-types 1 and 2 reach the list; any other value, or data
                            // shorter than 8 bytes, is dropped silently.
                            val remoteType = manufacturerSpecificData[3]
                            if (remoteType == 2.toByte() ||
                                remoteType == 1.toByte()
                            ) {
                                scanSubject.accept(it)
                            }
                        }
                    }
                },
                { _error.postValue(ValueWrapper(it)) }
            )
        )
    }

    /**
     * Only scanning stops; bonding and pending removals keep running.
     */
    override fun stopScan() {
        scanSubscriptions.clear()
    }

    @Suppress("CheckResult")
    private fun attemptToFlashRcDevice(address: String, name: String) {
        // observeOn main thread is needed because the handlers below use setValue, which must run
        // on the main thread.
        scanSubscriptions.add(
            getRcFileUriObservable(address, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The pair holds (address, uri), so startDfuService receives the file URI
                        // before the MAC address.
                        _message.value = ValueWrapper(context.getString(R.string.fragment_firmware_ble_update_rc_title))
                        FirmwareUpdateBasePresenter.startDfuService(
                            context, RcFlashServiceImpl::class.java, it.second, it.first
                        )
                    },
                    {
                        _error.value = ValueWrapper(it)
                    }
                )
        )
    }

    /**
     * For name "SK TAG DFU" the module type is 37, and for any other name, such as "SK RC DFU", it
     * is 35. If getLatestRCFirmware finds nothing, the flatMap yields an empty Observable, the
     * final zip completes without emitting, and neither a message nor an error is shown.
     */
    private fun getRcFileUriObservable(address: String, name: String): Observable<Pair<String, Uri>> {
        return Observable.just(name).zipWith(
            firmwareApi.getFirmware(TimeUtils.getEncryption()),
            BiFunction<String, Firmware, Optional<FirmwareCoreFw>> { requestedModuleName, firmware ->
                val moduleType = when (requestedModuleName) {
                    "SK TAG DFU" -> 37
                    else -> 35
                }
                Optional(
                    telvetor.auto.core_communication_api.utils.MixUtils.getLatestRCFirmware(firmware.coreFw, moduleType)
                )
            }
        )
            .flatMap {
                val firmwareCoreFw = it.getValue()
                if (firmwareCoreFw != null) {
                    FirmwareUpdateBasePresenter.getFileUriObservable(firmwareApi, firmwareCoreFw.file)
                } else {
                    Observable.empty<Uri>()
                }
            }.let { firmwareUriObservable ->
                Observable.zip(
                    firmwareUriObservable,
                    Observable.just(address),
                    BiFunction<Uri, String, Pair<String, Uri>> { uri, macAddress ->
                        macAddress to uri
                    }
                )
            }
    }

    /**
     * Keeps the chosen device so a bond attempt always works on the latest selection.
     */
    override fun createBond(device: ScannedDevice) {
        selectedScannedItem = device
        createBond()
    }

    private fun createBond() {
        // Cancels any earlier bond attempt, so only one bond chain runs at a time.
        bondSubscriptions.clear()
        bondSubscriptions.add(
            Observable.just(selectedScannedItem.address)
                .map {
                    // An existing connection to the same address is dropped first, so the fresh
                    // connection below starts from a clean state.
                    bleDeviceManager.getDeviceByMacAddress(it)?.disconnect()
                    it
                }
                .timeout(2L, TimeUnit.SECONDS)
                .flatMap {
                    // The first timeout sits before this flatMap, so it only covers the
                    // synchronous lookup and disconnect above.
                    rxBleClient.getBleDevice(it).establishConnection(false)
                }
                .flatMapSingle {
                    it.readCharacteristic(ClientProfile.UUID_SERVICE_RX)
                }
                .take(1)
                .map {
                    // take(1) ends the stream after one successful read, which disposes the
                    // temporary connection. The following 2-second timeout fails the chain with an
                    // error if connecting and reading take longer than that.
                    registerDevice()
                }
                .timeout(2L, TimeUnit.SECONDS)
                .map {
                    // The registered device then opens its own connection, apart from the
                    // temporary one used for the read.
                    it.connect(true)
                    it
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // The list is refreshed because registerDevice removed the device from
                        // scannedMap and it now appears among the bonded devices.
                        _listItems.postValue(getViewList())
                        _device.postValue(ValueWrapper(it))
                    },
                    {
                        _error.postValue(ValueWrapper(it))
                    }
                )
        )
    }

    /**
     * Runs on the io thread inside createBond and writes to Realm, DeviceManager and
     * VehicleManager.
     */
    private fun registerDevice(): BleDevice {
        var netCar = DatabaseUtils.realmGetNetCarFromSerialNumber(selectedScannedItem.serial)
        if (netCar == null) {
            // A new car gets the negated saved vehicle id, for example saved id 5 gives id -5.
            netCar = NetCar("Device", null).apply { id = -vehicleManager.getSavedVehicleId() }
            RealmUtils.realmInsertOrUpdate(netCar)
        }

        // An already known device is updated in place rather than replaced, so DeviceManager keeps
        // a single entry per MAC address.
        var bleDevice = bleDeviceManager.getDeviceByMacAddress(selectedScannedItem.address)
        if (bleDevice == null) {
            bleDevice = BleDeviceImpl(
                selectedScannedItem.remoteType,
                selectedScannedItem.address,
                netCar.id,
                selectedScannedItem.serial
            ).also {
                bleDeviceManager.accept(it)
                it.initConnection(context, rxBleClient)
            }
        } else {
            bleDevice.apply {
                id = netCar.id
                serial = selectedScannedItem.serial
                type = selectedScannedItem.remoteType
            }
        }

        // These flags are set for new and existing devices alike before the model is saved.
        bleDevice.apply {
            registeredOnServer = false
            shouldConnect = true
            isNewDevice = true
        }

        RealmUtils.realmInsertOrUpdate(bleDevice.model)

        // Removing the entry keeps the device from being listed twice, once as scanned and once as
        // bonded.
        synchronized(scannedMap) { scannedMap.remove(bleDevice.macAddress) }

        vehicleManager.setVehicleId(netCar.id)

        return bleDevice
    }

    /**
     * The removal runs after removeDelay milliseconds on the computation scheduler; for example
     * 3000 gives three seconds in which undoDeviceRemoving can cancel it. Errors are ignored.
     */
    override fun removeDevice(bleDevice: BleDevice, removeDelay: Int) {
        deviceToRemove = bleDevice
        val subscription = Observable.zip(
            Observable.just(bleDevice),
            Observable.timer(removeDelay.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation()),
            BiFunction<BleDevice, Long, BleDevice> { device, _ -> device }
        ).subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The Realm deletions and unbonding happen only when the device has a MAC
                    // address; setRemoved and the reset below run either way.
                    it.setRemoved()
                    it.macAddress?.let { macAddress ->
                        RealmUtils.realmDeleteObjects(
                            BtDevice::class.java,
                            "macAddress",
                            macAddress
                        )

                        RealmUtils.realmDeleteObjects(
                            NetCar::class.java,
                            "id",
                            it.id
                        )

                        // Bluetooth is looked up through the system BluetoothManager and its
                        // adapter is passed to removeBond.
                        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                        removeBond(bluetoothManager.adapter, macAddress)
                    }

                    // Resetting the vehicle id to 0 and clearing deviceToRemove lets the refreshed
                    // list be built from DeviceManager alone.
                    deviceToRemove = null
                    vehicleManager.setVehicleId(0L)
                    _listItems.postValue(getViewList())
                },
                {/*Nothing to do*/ }
            )
        removeSubscription = subscription
        removeSubscriptions.add(subscription)
    }

    /**
     * setValue means this must be called on the main thread; clearing deviceToRemove makes the
     * device visible again in the rebuilt list.
     */
    override fun undoDeviceRemoving() {
        removeSubscription?.dispose()
        deviceToRemove = null
        _listItems.value = getViewList()
    }

    /**
     * Selects the device's car as the current vehicle before the UI navigates to the device.
     */
    override fun goToDevice(bleDevice: BleDevice) {
        vehicleManager.setVehicleId(bleDevice.id)
        _device.value = ValueWrapper(bleDevice)
    }

    /**
     * Disposes all three groups so no scan, bond or pending removal outlives the ViewModel.
     */
    public override fun onCleared() {
        removeSubscriptions.clear()
        bondSubscriptions.clear()
        scanSubscriptions.clear()
    }

    /**
     * Skips the device whose removal is pending; when deviceToRemove is null nothing is filtered
     * out.
     */
    private fun getBondedDevices(): List<BondedDeviceItem> {
        return bleDeviceManager.getBleDeviceCollection()
            .filter {
                deviceToRemove?.macAddress != it.macAddress
            }.map {
                BondedDeviceItem(it, rxSharedPreferences)
            }
    }

    /**
     * The scanned entries are copied under the lock, so the returned list does not change while
     * the map is written.
     */
    private fun getViewList(): List<Any> {
        return mutableListOf<Any>().apply {
            addAll(synchronized(scannedMap) { scannedMap.values.toList() })
            addAll(getBondedDevices())
        }
    }

    /**
     * On API 31 and above BLUETOOTH_CONNECT is appended when RxAndroidBle's list lacks it, and it
     * is not added twice; on older versions the library's list is returned as is.
     */
    override fun getRecommendedScanRuntimePermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= 31 && !rxBleClient.recommendedScanRuntimePermissions.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
            rxBleClient.recommendedScanRuntimePermissions.toMutableList().apply {
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }.toTypedArray()
        } else {
            rxBleClient.recommendedScanRuntimePermissions
        }
    }

    /**
     * Dagger generates this factory; callers pass only the SavedStateHandle.
     */
    @AssistedFactory
    interface ScanViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ScanViewModelImpl
    }

    companion object {
        /**
         * Both helpers just invoke the given function with the given arguments and return its
         * result.
         */
        @JvmStatic
        fun invokeCombiner(combiner: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? = combiner(first, second)

        @JvmStatic
        fun acceptRemoveError(value: Any?, action: Function1<Any?, Unit>) = action(value)
    }
}
