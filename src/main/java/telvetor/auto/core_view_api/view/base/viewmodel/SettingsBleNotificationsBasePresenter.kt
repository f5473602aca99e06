/*
 * Presents a vehicle's notification settings, reading and writing them through the server API or
 * as raw setting values handled by the base presenter. onCreate loads the event id table, starts
 * streams for the list of offered events and for the device flags, and registers the server fetch
 * under request 300. settingsRequest later stores netDevice and starts that fetch, the base device
 * request, or both. netDevice.type == 1 picks the path throughout: writes then go to the server
 * and results to setUniverseData; otherwise event sets travel as a four-byte bit mask and server
 * results go to setMobicarData.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.os.Bundle
import android.util.Log
import com.evernote.android.state.State
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.realm.RealmList
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.BitSet
import java.util.concurrent.Callable
import javax.inject.Inject
import telvetor.auto.core_communication_api.net.model.NetDevice
import telvetor.auto.core_communication_api.net.model.NetEventType
import telvetor.auto.core_communication_api.net.model.NetNotifications
import telvetor.auto.core_communication_api.utils.DatabaseUtils
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_utils.data.toPositiveInt
import ru.renbenia.configurator.R

abstract class SettingsBleNotificationsBasePresenter<ViewType : NetNotificationsView> :
        SettingsBasePresenter<ViewType>() {

    @Inject
    lateinit var preferences: RxSharedPreferences

    /**
     * Links the restartableFirst registration in onCreate to the start call in settingsRequest, so
     * both must use this same id.
     */
    private val requestGetNetSettings = 300

    /**
     * Set in settingsRequest and kept with the saved presenter state; until then every type == 1
     * check is false and put requests use device id 0.
     */
    @State
    var netDevice: NetDevice? = null

    /**
     * Replaces the base presenter's set of setting ids with these 13.
     */
    override val requestedSettings: Set<Short> get() {
        return setOf(
                672,
                673,
                674,
                675,
                676,
                677,
                678,
                679,
                680,
                681,
                682,
                683,
                695
        )
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Must run before any bit-mask conversion or the local fallback list, since both index
        // this lateinit array.
        mobicarEventIds = context.resources.getIntArray(R.array.notification_events_ids)

        // Falls back to the locally defined events when the device's events can't be read
        add(vehicleManager.vehicle
                .map { getDeviceNotificationList(it) }
                .onErrorReturn { getLocalMobicarNotificationList() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(split { view, list ->
                    view.setDeviceNotificationList(list)
                })
        )

        // Sends (type == 1, no internet) to the view; with no stored device it sends (false,
        // true).
        add(vehicleManager.vehicle
                .map {
                    val netDevice = DatabaseUtils.realmGetNetDevice(it)
                    netDevice?.let {
                        Pair(it.type == 1, !it.isHasInternetConnection)
                    } ?: Pair(false, true)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverLatestCache())
                .subscribe(split { view, params ->
                    setNetDeviceParamsFrom(view, params)
                })
        )

        // Registered here and run only when settingsRequest calls start; a success is routed by
        // the type flag in the pair.
        restartableFirst(requestGetNetSettings,
                { createVehicleNotificationsStream() },
                { view, param ->
                    setDataFromPair(view, param)
                },
                { view, error ->
                    refreshOnSettingsError(view, error)
                }
        )
    }

    /**
     * The type flag reads netDevice as settingsRequest set it just before starting this request.
     */
    fun createVehicleNotificationsStream(): Observable<Pair<NetNotifications, Boolean>> {
        return vehicleManager.vehicle
                .flatMap { serverApi.getDeviceNotifications(it) }
                .map { Pair(it as NetNotifications, netDevice?.type == 1) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    override fun settingsRequest() {
        add(vehicleManager.vehicle
                .map {
                    netDevice = DatabaseUtils.realmGetNetDevice(it)
                    // first: load the settings from the server, second: also request them from the device
                    val value1 = netDevice?.isHasInternetConnection ?: false
                    // Elvis binds tighter than || and &&, so this is GSM support OR (internet AND
                    // not type 1). Example: no preferred BLE device and a type 1 device with
                    // internet gives (true, false), a server fetch only, while a type 2 device
                    // with internet gives both.
                    val value2 = preferredBleDevice?.isSupportGSM ?: false ||
                            (netDevice?.isHasInternetConnection ?: false) &&
                            !(netDevice?.type == 1)
                    Pair(value1, value2)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (value1, value2) ->
                    if (value1) {
                        start(requestGetNetSettings)
                    }
                    if (value2) {
                        super.settingsRequest()
                    }
                }
        )
    }

    /**
     * Reloads data through the base refreshData before reporting the failed put to the view.
     */
    fun refreshOnPutError(view: NetNotificationsView, error: Throwable) {
        refreshData()
        view.onNetSettingsFitchError(error)
    }

    private fun getDeviceNotificationList(deviceId: Long): List<NotificationEvent> {
        val device = DatabaseUtils.realmGetNetDevice(deviceId)
        val netEvents = RealmUtils.realmGetList(
                NetEventType::class.java
        ) as List<NetEventType>
        val filteredEvents: MutableList<NotificationEvent> = mutableListOf()

        for (event in netEvents) {
            // Keeps an event only if it has a notification and its model list contains this
            // device's model.
            if (event.isHasNotification && isDeviceNotification(event.deviceModels, device!!.model)) {
                filteredEvents.add(NotificationEvent(event.eid.toInt(), event.name))
            }
        }
        return filteredEvents
    }

    /**
     * Bit i is read LSB-first from byte i / 8, so value needs at least four bytes and
     * mobicarEventIds at least 32 entries. Example: bytes 05 00 00 00 set bits 0 and 2, giving
     * mobicarEventIds[0] and mobicarEventIds[2].
     */
    fun getEventListFromMobicarValue(value: ByteArray): List<Int> {
        val eventList: MutableList<Int> = mutableListOf()

        // Each of the 32 bits marks the event at the same index in mobicarEventIds
        for (i in 0..31) {
            if (isBitSet(value, i)) eventList.add(mobicarEventIds[i])
        }
        return eventList
    }

    private fun isBitSet(arr: ByteArray, bit: Int): Boolean {
        val index = bit / 8
        val bitPos = bit % 8
        val item = arr[index]

        // Shifting right by at most seven and masking the lowest bit gives the same bit whether or
        // not the byte was sign-extended.
        return ((item.toPositiveInt() shr bitPos) and 1) == 1
    }

    /**
     * A null model list counts as no match.
     */
    private fun isDeviceNotification(deviceModels: RealmList<Int>?, deviceModel: Int): Boolean {
        deviceModels?.let {
            for (model in deviceModels) {
                if (model == deviceModel) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * BitSet.toByteArray uses the same LSB-first byte order that isBitSet reads and stops at the
     * highest set bit, so the 4-byte buffer pads with zeros. Example: indexes 0 and 9 give 01 02,
     * written as 01 02 00 00; an empty list gives four zero bytes. Ids not in the table are
     * skipped, and indexes must stay below 32 to fit.
     */
    private fun getMobicarEvents(eventList: List<Int>): ByteArray {
        val buffer = ByteBuffer.allocate(4)
        val bitSet = BitSet()
        eventList.forEach {
            val eventIndex = getMobicarIndex(it)
            eventIndex?.run { bitSet.set(eventIndex, true) }
        }
        buffer.put(bitSet.toByteArray())
        return buffer.array()
    }

    /**
     * Linear search that returns the first matching index, so a duplicated id always maps to its
     * earliest position.
     */
    private fun getMobicarIndex(event: Int): Int? {
        for (i in mobicarEventIds.indices) {
            if (mobicarEventIds[i] == event)
                return i
        }
        return null
    }

    private fun getLocalMobicarNotificationList(): List<NotificationEvent> {
        val events: Array<String> =
                context.resources.getStringArray(R.array.notification_events)
        val notificationEvents: MutableList<NotificationEvent> = mutableListOf()

        // Pairs names with ids by position, so the id array must be at least as long as the names
        // array.
        for (i in events.indices) {
            notificationEvents.add(NotificationEvent(mobicarEventIds[i], events[i]))
        }
        return notificationEvents
    }


    fun refreshOnSettingsError(view: NetNotificationsView, error: Throwable) {
        refreshData()
        view.onNetSettingsFitchError(error)
    }

    /**
     * Maps a bit position to an event id, loaded from resources in onCreate.
     */
    private lateinit var mobicarEventIds: IntArray

    /**
     * An id of 0 always goes to the server, whatever the device type.
     */
    fun writeEvents(id: Int, tag: String, value: List<Int>) {
        if (id == 0) {
            putApiNotificationData(tag, value)
        } else {
            val isUniverse = netDevice?.type == 1
            if (isUniverse) {
                putApiNotificationData(tag, value)
                // Records the last command under this preference after a type 1 write.
                preferences.getString("pref_key_last_command", "").set("update_settings")
            } else {
                setValue(id, getMobicarEvents(value))
            }
        }
    }

    fun writePhones(id: Int, tag: String, value: ByteArray) {
        val isUniverse = netDevice?.type == 1
        if (isUniverse) {
            // Decodes the bytes as UTF-8 and drops NUL characters before sending them as text;
            // other devices get the raw bytes.
            putApiNotificationData(tag, String(value, StandardCharsets.UTF_8)
                    .replace("\u0000", ""))
            preferences.getString("pref_key_last_command", "").set("update_settings")
        } else {
            setValue(id, value)
        }
    }

    private fun putApiNotificationData(tag: String, value: Any) {
        // The request body is one entry, tag mapped to value, as createResult builds.
        val jsonObservable = Observable.fromCallable(Callable {
            val requestMap = HashMap<String, Any>()
            requestMap[tag] = value
            requestMap
        })
        add(jsonObservable
                .flatMap {
                    val requestMap = it as HashMap<String, Any>
                    serverApi.putNetNotifications(netDevice?.id ?: 0L, requestMap)
                }
                .map {
                    val netNotifications = it as NetNotifications
                    Pair(netNotifications, netDevice?.type == 1)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(deliverFirst())
                .subscribe(split({ view, param ->
                    setDataFromPair(view, param)
                }, { view, error ->
                    refreshOnPutError(view, error)
                }))
        )
    }

    companion object {
        @JvmStatic
        fun setNetDeviceParamsFrom(view: NetNotificationsView, param: Pair<Any, Any>) {
            // Both values must be Boolean, or the casts throw ClassCastException.
            view.setNetDeviceParams(param.first as Boolean, param.second as Boolean)
        }

        @JvmStatic
        fun setDataFromPair(view: NetNotificationsView, param: Pair<Any, Any>) {
            // Second holds the type == 1 flag from the stream that built the pair.
            if (param.second as Boolean) {
                Log.d("SettingsPresenter", "setUniverseData")
                view.setUniverseData(param.first as NetNotifications)
            } else {
                Log.d("SettingsPresenter", "setMobicarData")
                view.setMobicarData(param.first as NetNotifications)
            }
        }

        /**
         * The request body of putApiNotificationData: the one field named key, set to value.
         */
        @JvmStatic
        fun createResult(value: Any, key: String): HashMap<String, Any> {
            val requestMap = HashMap<String, Any>()
            requestMap[key] = value
            return requestMap
        }
    }
}
