/*
 * Presenter base class that reads a fixed set of device settings and writes edited values back,
 * choosing a channel on each call: the immobilizer block over BLE, then the server when the
 * vehicle's network device reports internet, then the RC device over BLE. Server replies arrive as
 * command events on StateBus and are matched to the request through commandRequestHash. Read
 * settings reach the view through dataRelay on the main thread. Edits go through setValue: the
 * first edit starts a write at once, and later edits wait in dataCacheList. When a matched server
 * command finishes, sendData sends the waiting edits as one batch, or redraws the view if there
 * are none.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log

import androidx.annotation.MainThread

import com.evernote.android.state.State
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import javax.inject.Inject

import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_communication_api.ble.model.BleSettings
import telvetor.auto.core_communication_api.ble.model.BleSettingsWriteResults
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.net.ServerApi
import telvetor.auto.core_communication_api.net.model.NetCommandBody
import telvetor.auto.core_communication_api.utils.DatabaseUtils
import telvetor.auto.core_communication_api.ws.WebSocketApi
import telvetor.auto.core_utils.di.ApplicationContext

import app.vehicle.manager.VehicleManager
import app.vehicle.manager.vehicleId

import ru.renbenia.configurator.R

/**
 * Subclasses supply requestedSettings and the view type, and call settingsRequest() to start a
 * fetch.
 */
abstract class SettingsBasePresenter<ViewType: SettingsView>: StatefulRxPresenter<ViewType>() {

    @Inject
    lateinit var serverApi: ServerApi
    @Inject
    lateinit var stateBus: StateBus
    @Inject
    lateinit var webSocketApi: WebSocketApi
    @Inject
    lateinit var vehicleManager: VehicleManager
    @Inject
    lateinit var bleDeviceManager: DeviceManager
    @Inject
    @ApplicationContext
    lateinit var context: Context

    /**
     * Hash of the last server command, which the command-event filter in onCreate compares
     * against. The BLE paths store -1 here because their replies do not come through StateBus.
     */
    @State
    var commandRequestHash = 0L
    /**
     * Settings as last read. onSettingsUpdated changes values inside it in place, and refreshData
     * republishes it.
     */
    @State
    var netBleSettings: BleSettings = BleSettings()
    /**
     * The write batch in flight. Null means no write is pending, and setValue uses that to decide
     * whether to start a write or queue the value.
     */
    @State
    var newBleSettings: BleSettings? = null

    private val requestGetDeviceSettings = 1000
    private val requestPutDeviceSettings = 1200
    /**
     * RC reads are split into groups of this many ids. For example, 40 ids are sent as requests of
     * 16, 16 and 8.
     */
    internal val settingsChunkSize = 16

    private val dataRelay = PublishRelay.create<BleSettings>()

    /**
     * Edits made while a write is pending, keyed by setting id, so a second edit to the same id
     * replaces the first. Guarded by lock together with newBleSettings.
     */
    private val dataCacheList = HashMap<Int, ByteArray>()
    private val lock = Any::class.java
    /**
     * Maps the request id returned by an RC settingsRequest to the chunk of ids it asked for, so a
     * failed chunk can be asked for again.
     */
    internal val requestList = HashMap<Int, ShortArray>()

    abstract val requestedSettings: Set<Short>
    val preferredBleDevice: BleDevice?
        get() = bleDeviceManager.getPreferredDeviceByVehicleId(vehicleManager.vehicleId)

    /**
     * Filled in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settings: ShortArray
        private set

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // The array keeps the iteration order of the subclass's set, which is the order the ids
        // are requested in.
        settings = requestedSettings.toShortArray()

        // Отправка данных из другого потока
        add(
            dataRelay
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(
                    split(
                        BiConsumer<ViewType, BleSettings> { view, bleSettings ->
                            setData(view, bleSettings.settings!!)
                        }
                    )
                )
        )

        // Повторный запрос настроек по пакетам БЛЕ
        add(vehicleManager.vehicle
                .switchMap{
                    // switchMap drops the previous vehicle's device stream when the vehicle
                    // changes. A vehicle with no RC device gives an empty stream, so no chunks are
                    // ever resent for it.
                    val blePresenter = bleDeviceManager.getRcBleDeviceByVehicleId(it)
                    return@switchMap blePresenter?.observe(BleRawData::class.java) ?: Observable.empty()
                }
                .filter {
                    it.commandId == 0xC1
                            && it.status != 0
                }
                .subscribe{
                    val rawData = it as BleRawData
                    val address = rawData.macAddress
                    // Only packets whose requestId was recorded in requestList trigger a resend.
                    // Unknown ids are ignored.
                    val settingsArray = requestList[rawData.requestId]

                    if (settingsArray != null) {
                        bleDeviceManager.getDeviceByMacAddress(address)
                            ?.settingsRequest(settingsArray)
                        // Sets the hash to -1, the BLE marker, so server command events for an
                        // earlier request no longer pass the filter below.
                        commandRequestHash = -1
                    }
                }
        )

        // Чтение настроек через сеть
        add(vehicleManager.vehicle
                .switchMap{
                    stateBus.getCommandObservable(it)
                }
                .filter{
                    // Only finished commands for the latest request pass, and only if they carry a
                    // settings payload. A finished command without settings therefore never
                    // reaches sendData.
                    it.data?.data?.settings != null
                            && it.data?.state != "START"
                            && it.data?.state != "INPROCESS"
                            && it.data?.hash == commandRequestHash
                }
                .subscribe{
                    try {
                        // Results other than SUCCESS are not decoded, but they still fall through
                        // to sendData.
                        if (it.data?.state == "SUCCESS") {
                            if (it.data?.data?.settings != null) {
                                val bytes = Base64.decode(it.data?.data!!.settings as String, Base64.DEFAULT)

                                // The cmd field picks the parser: a read replaces netBleSettings,
                                // and a write result updates it through onSettingsUpdated.
                                if (it.data?.cmd == "get_settings") {
                                    netBleSettings = BleSettings.from(bytes)

                                } else if (it.data?.cmd == "update_settings") {
                                    onSettingsUpdated(BleSettingsWriteResults.from(bytes))
                                }
                            }
                        }
                    }
                    catch (ex: Exception) {
                        // A decode or parse failure is only printed, and the pending edits are
                        // still flushed below.
                        ex.printStackTrace()
                    }

                    sendData()
                }
        )

        // Fetch. The first matching branch wins: a connected immobilizer block, then internet
        // through the server, then a connected RC device. If none applies, the error goes to
        // onSettingsFitchError.
        restartableFirst(requestGetDeviceSettings, {
            return@restartableFirst vehicleManager.vehicle
                .flatMap{ vehicleId ->
                    val bleDeviceImmo = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)
                    val bleDeviceRc = bleDeviceManager.getRcBleDeviceByVehicleId(vehicleId)

                    return@flatMap when {
                        bleDeviceImmo != null
                                && bleDeviceImmo.isConnected -> {
                            bleDeviceImmo.settingsRequest(settings)
                            Observable.just(-1L)
                        }

                        (DatabaseUtils.realmGetNetDevice(vehicleId)?.isHasInternetConnection) == true -> {
                            Log.d("SettingsPresenter", "Internet request")
                            // After the filter every value is OPENED, so distinctUntilChanged lets
                            // only the first one through. A later reconnect does not post the
                            // request a second time.
                            webSocketApi.stateObservable
                                .filter { it == WebSocketApi.WSState.OPENED }
                                .distinctUntilChanged()
                                .flatMap {
                                    val request = settingsRequest(settings)
                                    // Base64.DEFAULT ends its output with a newline, which trim
                                    // removes before the text goes into the body.
                                    val encoded = Base64.encodeToString(request, Base64.DEFAULT).trim().toString()
                                    val body = NetCommandBody("get_settings", encoded)
                                    Log.d("SettingsPresenter", "Start Internet request")
                                    serverApi.postCommand(vehicleId, body)
                                        .map{
                                            it.hash
                                        }
                                        .subscribeOn(Schedulers.io())
                                }
                        }

                        bleDeviceRc != null
                                && bleDeviceRc.isConnected -> {
                            settings
                                .toList()
                                .chunked(settingsChunkSize)
                                .forEach {
                                    val array = it.toShortArray()
                                    bleDeviceRc.settingsRequest(array)
                                    // Each chunk is stored under the request id the device
                                    // returns, so the failure subscription in onCreate can look it
                                    // up.
                                    requestList.put(bleDeviceRc.settingsRequest(it.toShortArray()), array)
                                }
                            Observable.just(-1L)
                        }

                        else -> throw Exception(context.getString(R.string.settings_base_presenter_data_fetch_channel_error))
                    }
                }
                .map{
                    // Stores the server hash, or -1 for BLE, so only replies to this request are
                    // matched.
                    commandRequestHash = it
                    return@map it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        }, BiConsumer<ViewType, Long> { _, _ -> }, BiConsumer<ViewType, Throwable> { view, throwable ->
            view.onSettingsFitchError(throwable)
        })

        // Write. It uses the same channel order as the fetch, except that the server branch needs
        // the socket to be OPENED at that moment instead of waiting for it.
        restartableFirst(requestPutDeviceSettings, {
            return@restartableFirst vehicleManager.vehicle // Получение ид тс
                .switchMap{
                    val bleDeviceImmo = bleDeviceManager.getBlockBleDeviceByVehicleId(it)
                    val bleDeviceRc = bleDeviceManager.getRcBleDeviceByVehicleId(it)
                    // A null pending batch reaches saveSettings or sendSettings as null, and they
                    // replace it with an empty array.
                    val dataToSend = newBleSettings?.settings

                    return@switchMap when {
                        bleDeviceImmo != null
                                && bleDeviceImmo.isConnected -> {
                            // Отправка настроек блоку иммобилайзера
                            saveSettings(bleDeviceImmo, dataToSend)
                        }

                        (DatabaseUtils.realmGetNetDevice(it)?.isHasInternetConnection) == true
                                && webSocketApi.state == WebSocketApi.WSState.OPENED -> {
                            // Отправка настроек сервису
                            sendSettings(it, dataToSend)
                        }

                        bleDeviceRc != null
                                && bleDeviceRc.isConnected -> {
                            // Отправка настроек RC
                            saveSettings(bleDeviceRc, dataToSend)
                        }

                        else -> throw Exception(context.getString(R.string.settings_base_presenter_data_update_channel_error))
                    }
                }
                .map{
                    commandRequestHash = it
                    return@map it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        }, BiConsumer<ViewType, Long> { _, _ -> }, BiConsumer<ViewType, Throwable> { view, e ->
                refreshData()
                // On failure the view is redrawn from the last read values, and both the pending
                // batch and the queued edits are dropped, so the next setValue starts a fresh
                // write.
                newBleSettings = null
                dataCacheList.clear()
                view.onSettingsFitchError(e)
        })
    }

    /**
     * Отправка накопленных изменений
     */
    private fun sendData() {
        // Uses the same lock as setValue, so an edit cannot land between reading the cache and
        // clearing it.
        synchronized(lock) {
            if (!dataCacheList.isEmpty()) {
                val settingsList = ArrayList<Setting>()

                dataCacheList.entries.forEach {
                    val id = it.key
                    val value = it.value
                    settingsList.add(Setting(id, value))
                }
                // All queued edits become one batch, in HashMap order, and a new write is started
                // for it.
                newBleSettings = BleSettings(settings = settingsList.toTypedArray())
                dataCacheList.clear()
                start(requestPutDeviceSettings)

            } else {
                // Clearing the pending batch lets the next setValue start a write directly.
                newBleSettings = null
                refreshData()
            }
        }
    }

    /**
     * Отправка данных о настройках серверу
     *
     * @id id ТС
     */
    @Throws(IOException::class)
    internal fun sendSettings(id: Long, setting: Array<Setting>?): Observable<Long> {
        // A shallow copy, so replacing elements in the caller's array afterwards does not change
        // what onSettingsSaved receives.
        val settingsArray = setting?.copyOf() ?: emptyArray()

        val encoded = Base64.encodeToString(toByteArray(settingsArray), Base64.DEFAULT).trim().toString()
        val body = NetCommandBody("update_settings", encoded)

        // Emits once the server returns the command hash. It calls onSettingsSaved with the sent
        // batch before passing the hash on.
        return Observable.zip(
            serverApi
                .postCommand(id, body)
                .map{
                    it.hash
                }
                .subscribeOn(Schedulers.io()),
            Observable.just(settingsArray),
            BiFunction<Long, Array<Setting>, Long> { hash, array ->
                onSettingsSaved(array)
                hash
            }
        )
    }

    /**
     * Сохранение настроек
     * Используется при записи значений на БЛЕ
     */
    internal fun saveSettings(deviceManager: BleDevice, setting: Array<Setting>?): Observable<Long> {
        // The write is issued as soon as this method runs, before anyone subscribes to the
        // returned Observable.
        deviceManager.settingsWrite(setting)

        val settingsArray = setting?.copyOf() ?: emptyArray()

        // Observable.just emits a single item, so zip emits at most once: on the first
        // write-result event, whose content is ignored.
        return Observable.zip(
            deviceManager.observe(BleSettingsWriteResults::class.java),
            Observable.just(settingsArray),
            BiFunction<BleSettingsWriteResults, Array<Setting>, Long> { _, array ->
                onSettingsSaved(array)
                -1L
            }
        )
    }

    @MainThread
    open fun setData(view: ViewType, settings: Array<Setting>) {
        settings.forEach {
            setData(view, it.id, it.value)
        }
    }

    open fun setValue(tag: Int, value: ByteArray) {
        synchronized(lock) {
            // For example, if A is set and then B and C are set quickly, A goes out alone, and B
            // and C wait in the cache to be sent together in the batch that sendData builds.
            if (newBleSettings == null) {
                newBleSettings = BleSettings(settings = arrayOf(Setting(tag, value)))
                start(requestPutDeviceSettings)

            } else {
                dataCacheList[tag] = value
            }
        }
    }

    private fun getNewSettingValue(id: Int): ByteArray? {
        return newBleSettings?.settings?.firstOrNull {
            it.id == id
        }?.value
    }

    open fun onSettingsUpdated(resultsBle: BleSettingsWriteResults) {
        // Only ids the device reports as written take their new value from the pending batch. If
        // either array is null, nothing changes.
        if (resultsBle.results != null
                && netBleSettings.settings != null) {
            resultsBle.results!!
                .filter {
                    it.isWritten
                }
                .forEach { wrResult ->
                    netBleSettings.settings!!
                        .filter { setting ->
                            setting.id == wrResult.id
                        }
                        .forEach {
                            val data = getNewSettingValue(it.id)

                            if (data != null) {
                                it.value = data
                            }
                        }
                }
        }
    }

    /**
     * Hook called with the batch once the device or server acknowledges a write. It does nothing
     * by default.
     */
    open fun onSettingsSaved(array: Array<Setting>) {}

    @Throws(IOException::class)
    private fun toByteArray(settings: Array<Setting>): ByteArray {
        // The buffer is sized as value length plus 3 bytes per setting. This must match what
        // Setting.toByteArray returns, otherwise arraycopy overflows or trailing zero bytes
        // remain. For example, values of 2 and 4 bytes give 12 bytes.
        val length = settings.sumOf { it.value.size + 3 }
        val byteArray = ByteArray(length)

        var tmpLength = 0
        settings.forEach {
            val bytes = it.toByteArray()
            System.arraycopy(bytes, 0, byteArray, tmpLength, bytes.size)
            tmpLength += bytes.size
        }

        return byteArray
    }

    @MainThread
    open fun setData(view: ViewType, settingId: Int, value: ByteArray) {
        view.setData(settingId, value)
    }

    fun acceptData(data: BleSettings) {
        netBleSettings = data
        dataRelay.accept(data)
    }

    fun refreshData() {
        // Wraps the same settings array in a new object, so the relay delivers a new value and the
        // view is redrawn.
        netBleSettings = BleSettings(netBleSettings.settings)
        dataRelay.accept(netBleSettings)
    }

    /**
     * Writes the ids as consecutive 2-byte little-endian values, so [1, 258] becomes 01 00 02 01.
     * Any serialization failure returns null.
     */
    open fun settingsRequest(list: ShortArray): ByteArray? {
        try {
            val dataToSend = JBBPOut.BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Short(list)
                .End()
                .toByteArray()

            return dataToSend

        } catch (e: Exception) {
            // ignore
        }

        return null
    }

    open fun settingsRequest() {
        // Runs the fetch registered in onCreate, so onCreate must have run first.
        start(requestGetDeviceSettings)
    }

    companion object {
        /**
         * Hands relayed settings to the view, as the dataRelay subscription in onCreate does.
         */
        @JvmStatic
        fun applyBleSettingsToView(presenter: SettingsBasePresenter<SettingsView>, view: SettingsView, bleSettings: BleSettings) {
            // Throws NullPointerException if bleSettings has no settings array.
            presenter.setData(view, bleSettings.settings!!)
        }
    }
}
