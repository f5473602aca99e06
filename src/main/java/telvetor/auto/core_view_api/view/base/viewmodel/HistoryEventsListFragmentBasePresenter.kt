/*
 * Presents a vehicle's history event list, turning server pages, Bluetooth device logs and
 * event-type filters into rows for a HistoryView. onCreate registers four restartable streams: 1
 * loads the main list via VehicleRouteEventsFunction, 2 and 3 load the future and past pages from
 * the stored url, and 4 only asks the view to refresh. The setters for url, date and filter change
 * the saved state first and then start or restart these streams by id. The shared dateFormat,
 * timeFormat and calendar are mutated by mapNetEvents, createHistoryEvent and
 * VehicleRouteEventsFunction, and each caller resets the formatters' time zone right before using
 * them.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.LongSparseArray
import com.evernote.android.state.State
import com.f2prateek.rx.preferences2.RxSharedPreferences
import history.EventIcons
import app.vehicle.manager.vehicleId
import handlers.LoadErrorHandler
import history.EventTypeItem
import paging.HistoryPage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import telvetor.auto.core_communication_api.net.ServerApi
import telvetor.auto.core_communication_api.net.model.NetEventType
import telvetor.auto.core_communication_api.net.model.NetHistoryEvents
import telvetor.auto.core_communication_api.utils.DatabaseUtils
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_utils.data.TimeUtils
import telvetor.auto.core_utils.di.ApplicationContext
import telvetor.auto.core_view_api.view.base.model.HistoryBase
import telvetor.auto.core_view_api.view.base.model.HistoryEvent
import telvetor.auto.core_view_api.view.base.model.HistoryEventDetail
import com.google.android.gms.maps.model.LatLng
import ru.renbenia.configurator.R

/**
 * Subclasses supply the view type; vehicleManager and deviceManager come from the base presenter
 * and are also read by VehicleRouteEventsFunction.
 */
abstract class HistoryEventsListFragmentBasePresenter<ViewType : HistoryView> : ApproximatePositionBasePresenter<ViewType>() {
    /**
     * Application context used for every string lookup, including those made by
     * VehicleRouteEventsFunction.
     */
    @Inject
    @field:ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var serverApi: ServerApi

    /**
     * Watched in onCreate so that a change of the map type preference triggers a view refresh.
     */
    @Inject
    lateinit var rxSharedPreferences: RxSharedPreferences

    /**
     * Filled from resources in onCreate; mapNetEvents shows it as the date text for events whose
     * year is 1999.
     */
    private var unknownDateText: String? = null
    /**
     * Event types keyed by id, loaded from Realm at the first item mapNetEvents sees and reused
     * afterwards; it stays null while every page is empty.
     */
    private var eventTypes: LongSparseArray<EventTypeItem>? = null

    @State
    private var url: String? = null

    /**
     * UTC-formatted day sent to the server by VehicleRouteEventsFunction; null is passed through
     * unchanged.
     */
    @State
    private var date: String? = null

    /**
     * Event type ids passed as the server-side filter by VehicleRouteEventsFunction.
     */
    @State
    private var filteredItems: HashSet<Long>? = null

    /**
     * Shared, mutable formatters: callers set their time zone right before formatting, so the zone
     * in effect is whichever one was set last.
     */
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Reused by mapNetEvents to read each event's year instead of creating a calendar per event.
     */
    val calendar = Calendar.getInstance()

    companion object {
        const val defaultIndex: Int = 0
    }

    fun setFilteredItems(filteredItems: HashSet<Long>?) {
        this.filteredItems = filteredItems
    }

    /**
     * Builds the selectable filter list: event types marked as filters whose model list contains
     * the current vehicle's device model become rows carrying only type, icon and name. The work
     * runs on the computation scheduler and the list is delivered once to onEventsObtained.
     */
    fun onFilterClick() {
        add(Observable.just(NetEventType::class.java)
                .map { RealmUtils.realmGetList(it) }
                .map { it.toMutableList() }
                .map {
                    val vehicleId = vehicleManager.vehicleId
                    val device = DatabaseUtils.realmGetNetDevice(vehicleId)
                    val result = ArrayList<NetEventType>()

                    for (eventType in it) {
                        if (eventType.isEventFilter && eventType.deviceModels.contains(device?.model)) {
                            result.add(eventType)
                        }
                    }
                    return@map EventTypeItem.fromEventTypes(result)
                }
                .map {
                    val result = ArrayList<HistoryEventDetail>()

                    // LongSparseArray indexes give keys (type ids) in ascending order; only items
                    // whose isSelected is true become rows.
                    for (index in 0 until it.size()) {
                        val type = it.keyAt(index)
                        val item = it.valueAt(index)

                        if (item.isSelected) {
                            // The current date and the 0,0 position are filler values; the view
                            // uses the row for its type, icon and name.
                            result.add(HistoryEventDetail(type, Date(), LatLng(0.0, 0.0), EventIcons.icon(type.toInt()), item.name, null))
                        }
                    }
                    return@map result
                }
                .compose(deliverFirst())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split({ view, items -> view.onEventsObtained(items) },
                        { view, throwable -> view.onError(throwable) })))
    }

    /**
     * Fetches one page from the stored url and maps it with mapNetEvents, both on the io
     * scheduler; restartable 3 delivers it as past items.
     */
    private fun loadRouteEventsFromUrl() = io.reactivex.Observable.just(url!!)
            .flatMap { serverApi.getRouteEvents(it) }
            .map { mapNetEvents(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same request as loadRouteEventsFromUrl; restartable 2 delivers it as future items.
     */
    private fun loadRouteEventsFromUrlAlt() = io.reactivex.Observable.just(url!!)
            .flatMap { serverApi.getRouteEvents(it) }
            .map { mapNetEvents(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Stores the url and starts the future-page stream; a null url only clears the field.
     */
    fun setUrlAndLoadRoute(url: String?) {
        this.url = url

        if (url != null) {
            start(2)
        }
    }

    /**
     * Stores the url and starts the past-page stream; a null url only clears the field.
     */
    fun setUrlAndLoadPast(url: String?) {
        this.url = url

        if (url != null) {
            start(3)
        }
    }

    /**
     * Stops pending page loads so they cannot deliver into the list being reset, then clears the
     * date and restarts the main list stream.
     */
    fun clearDateAndReload() {
        stop(2)
        stop(3)
        this.date = null
        start(1)
    }

    /**
     * Converts a server page into rows, keeping its future and past urls for paging. Each row's
     * group id is the hash of its date text, so events on the same day share an id, and a null
     * text gives 0. Both formatters are reset to the default zone here, which overrides any UTC
     * setting a caller made before the call.
     */
    fun mapNetEvents(historyEvents: NetHistoryEvents): HistoryPage {
        val future = historyEvents.futureUrl
        val past = historyEvents.pastUrl
        val items = historyEvents.items

        dateFormat.timeZone = TimeZone.getDefault()
        timeFormat.timeZone = TimeZone.getDefault()

        val resultItems = ArrayList<HistoryBase>()
        for (i in items) {
            // Loaded lazily inside the loop, so an empty page never reads Realm.
            if (eventTypes == null) {
                eventTypes = EventTypeItem.fromEventTypes(RealmUtils.realmGetList(NetEventType::class.java))
            }
            // Events whose id has no type entry get an empty name.
            val eventType = eventTypes?.get(i.id)
            calendar.time = i.date

            val year = calendar.get(Calendar.YEAR)
            val bitmap: Int = EventIcons.icon(i.id.toInt())
            // An event dated in 1999 shows unknownDateText; any other year shows the date in dd
            // MMM yyyy form for the default locale.
            val dateText = if (year == 1999) unknownDateText else dateFormat.format(i.date)
            val dateId = (dateText?.hashCode() ?: 0).toLong()

            resultItems.add(HistoryEvent(dateId, dateText, i.id, i.date, timeFormat.format(i.date), i.point, bitmap, eventType?.name ?: "", i.value))
        }

        // The fourth HistoryPage argument is false here, while VehicleRouteEventsFunction passes
        // true.
        return HistoryPage(future, past, resultItems, false)
    }

    /**
     * Registers the restartables whose ids start and stop use elsewhere in this class.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        unknownDateText = context.getString(R.string.unknown_date)
        // Stream 1: each vehicle emission is switch-mapped through VehicleRouteEventsFunction on
        // the io scheduler, so a new vehicle drops the previous load; the latest page is cached
        // and delivered to onSetItems.
        restartableLatestCache(1, { vehicleManager.vehicle.observeOn(Schedulers.io()).switchMap(VehicleRouteEventsFunction(this)).observeOn(AndroidSchedulers.mainThread()) }, { view, page -> view.onSetItems(page) }, { view, throwable -> view.onError(throwable) })
        // Streams 2 and 3 each deliver one page from the stored url, to onFutureItems and
        // onPastItems.
        restartableFirst(2, { loadRouteEventsFromUrlAlt() }, { view, page -> view.onFutureItems(page) }, { view, throwable -> view.onError(throwable) })
        restartableFirst(3, { loadRouteEventsFromUrl() }, { view, page -> view.onPastItems(page) }, { view, throwable -> view.onError(throwable) })
        // Stream 4 carries no data; it only calls onViewRequestUpdate.
        restartableFirst(4, { Observable.just(true).observeOn(AndroidSchedulers.mainThread()) }, { view, _ -> view.onViewRequestUpdate() })
        // Every vehicle id emission requests a view refresh.
        add(vehicleManager.observeVehicleId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    start(4)
                }
        )
        // skip(1) drops the value emitted on subscription, so only later changes of the map type
        // trigger a refresh.
        add(rxSharedPreferences.getString("pref_key_map_type", "")
                .asObservable()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { start(4) }
        )
    }

    fun getDate(): String? {
        return date
    }

    /**
     * Cancels the paging loads, sets date to midnight UTC of the given day as formatted by
     * TimeUtils, and restarts stream 1, which sends that date to the server.
     */
    fun setDateAndLoad(year: Int, month: Int, day: Int) {
        stop(2)
        stop(3)
        val utc = TimeZone.getTimeZone("UTC")
        val target = TimeUtils.getCalendar(utc, year, month, day, 0, 0, 0)
        this.date = TimeUtils.getUtcFormattedDate(target.time)

        start(1)
    }

    /**
     * Maps a command-source code to its label; codes without a branch, such as 9 through 12, give
     * null.
     */
    fun getSourceText(src: Int): String? {
        return when (src) {
            0 -> context.getString(R.string.log_record_src_none)
            1 -> context.getString(R.string.log_record_src_input)
            2 -> context.getString(R.string.log_record_src_valet_menu)
            3 -> context.getString(R.string.log_record_src_brelok)
            4 -> context.getString(R.string.log_record_src_can)
            5 -> context.getString(R.string.log_record_src_ble)
            6 -> context.getString(R.string.log_record_voice_menu)
            7 -> context.getString(R.string.log_record_web)
            8 -> context.getString(R.string.log_record_tag)
            13 -> context.getString(R.string.log_record_src_handsfree)
            14 -> context.getString(R.string.log_record_src_auto)
            15 -> context.getString(R.string.log_record_src_usb)

            else -> null
        }
    }

    /**
     * Joins labels for the three lowest bits; for example 5 (bits 1 and 4) gives the trunk and
     * trunk-lamp labels separated by ", ", and 0 gives an empty string.
     */
    fun getTrunkMaskText(trunkMask: Int): String {
        val words = LinkedList<String>()

        if (trunkMask and 1 != 0) {
            words.add(context.getString(R.string.log_record_mask_trunk))
        }

        if (trunkMask and 2 != 0) {
            words.add(context.getString(R.string.log_record_mask_trunk_window))
        }

        if (trunkMask and 4 != 0) {
            words.add(context.getString(R.string.log_record_mask_trunk_lamp))
        }

        return TextUtils.join(", ", words)
    }

    /**
     * All four low bits set yields the one combined doors label instead of four separate ones, and
     * bit 0x10 adds the lamp label in both cases. For example 0x1F gives the doors and lamp
     * labels, while 0x03 gives the labels for bits 1 and 2.
     */
    fun getDoorsMaskText(doorMask: Int): String {
        val words = LinkedList<String>()

        if (doorMask and 0xF == 0xF) {
            words.add(context.getString(R.string.log_record_mask_doors))
        } else {
            if (doorMask and 1 != 0) {
                words.add(context.getString(R.string.log_record_mask_door_drv))
            }

            if (doorMask and 2 != 0) {
                words.add(context.getString(R.string.log_record_mask_door_fp))
            }

            if (doorMask and 4 != 0) {
                words.add(context.getString(R.string.log_record_mask_door_rl))
            }

            if (doorMask and 8 != 0) {
                words.add(context.getString(R.string.log_record_mask_door_rr))
            }
        }

        if (doorMask and 0x10 != 0) {
            words.add(context.getString(R.string.log_record_mask_doors_lamp))
        }

        return TextUtils.join(", ", words)
    }

    /**
     * Code 3 and any code other than 0, 1, 2 and 4 give null.
     */
    fun getPrestartText(param: Int): String? {
        return when (param) {
            0 -> context.getString(R.string.log_record_prestart_command)
            1 -> context.getString(R.string.log_record_prestart_timer)
            2 -> context.getString(R.string.log_record_prestart_akk)
            4 -> context.getString(R.string.log_record_prestart_temp)

            else -> null
        }
    }

    /**
     * Codes 0 to 22 each have a label; any other code gives null.
     */
    fun getAsrEventText(event: Int): String? {
        return when (event) {
            0 -> context.getString(R.string.log_record_asr_error)
            1 -> context.getString(R.string.log_record_asr_engine_on)
            2 -> context.getString(R.string.log_record_asr_ign_on)
            3 -> context.getString(R.string.log_record_asr_door_open)
            4 -> context.getString(R.string.log_record_asr_hood_open)
            5 -> context.getString(R.string.log_record_asr_reservation_off)
            6 -> context.getString(R.string.log_record_asr_fix_off)
            7 -> context.getString(R.string.log_record_asr_brake_on)
            8 -> context.getString(R.string.log_record_asr_engine_off)
            9 -> context.getString(R.string.log_record_asr_trunk_open)
            10 -> context.getString(R.string.log_record_asr_ign_off)
            11 -> context.getString(R.string.log_record_asr_disabled)
            12 -> context.getString(R.string.log_record_asr_command)
            13 -> context.getString(R.string.log_record_asr_arm_off)
            14 -> context.getString(R.string.log_record_asr_perimeter_close)
            15 -> context.getString(R.string.log_record_asr_disarm_on)
            16 -> context.getString(R.string.log_record_asr_throttle)
            17 -> context.getString(R.string.log_record_asr_turbo_off)
            18 -> context.getString(R.string.log_record_asr_times_up)
            19 -> context.getString(R.string.log_record_asr_launcher_stop)
            20 -> context.getString(R.string.log_record_asr_pre_heater_stop)
            21 -> context.getString(R.string.log_record_asr_intercept_by_brake_on)
            22 -> context.getString(R.string.log_record_asr_intercept_by_fix_off)

            else -> null
        }
    }

    /**
     * Builds a row from a device log or SMS record: the timestamp is counted in minutes from the
     * fixed UTC start set below, and the event code selects the icon.
     */
    fun createHistoryEvent(deviceType: Int, description: String?, extraText: String?, timestamp: Long, event: Int): HistoryEvent {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
        cal.set(2000, 0, 1, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)

        // Integer division truncates, so a timestamp of 125 adds 2 minutes and the remaining 5 are
        // lost.
        cal.add(Calendar.MINUTE, (timestamp / 60).toInt())

        // Device types 0, 2 and 3 are not shifted by the default zone offset
        if (!byteArrayOf(0, 2, 3).contains(deviceType.toByte())) {
            // rawOffset excludes daylight saving, so the shift is the same all year.
            cal.add(Calendar.MILLISECOND, TimeZone.getDefault().rawOffset)
        }

        val date = cal.time

        val bitmap: Int

        // Codes without a branch use icon 0; VehicleRouteEventsFunction passes -7 for SMS rows.
        when (event) {
            -7 -> bitmap = EventIcons.icon(-7)
            63 -> bitmap = EventIcons.icon(17)
            64 -> bitmap = EventIcons.icon(264)
            67 -> bitmap = EventIcons.icon(267)
            68 -> bitmap = EventIcons.icon(268)
            44 -> bitmap = EventIcons.icon(33)
            8 -> bitmap = EventIcons.icon(47)
            85 -> bitmap = EventIcons.icon(37)
            86 -> bitmap = EventIcons.icon(36)
            87 -> bitmap = EventIcons.icon(287)
            88 -> bitmap = EventIcons.icon(288)
            89 -> bitmap = EventIcons.icon(289)
            21 -> bitmap = EventIcons.icon(221)
            22 -> bitmap = EventIcons.icon(222)
            23 -> bitmap = EventIcons.icon(223)
            47 -> bitmap = EventIcons.icon(11)
            48 -> bitmap = EventIcons.icon(13)
            49 -> bitmap = EventIcons.icon(12)
            50 -> bitmap = EventIcons.icon(14)
            51 -> bitmap = EventIcons.icon(15)
            52 -> bitmap = EventIcons.icon(19)
            53 -> bitmap = EventIcons.icon(253)
            54 -> bitmap = EventIcons.icon(254)
            55 -> bitmap = EventIcons.icon(255)
            56 -> bitmap = EventIcons.icon(256)
            57 -> bitmap = EventIcons.icon(257)
            71 -> bitmap = EventIcons.icon(271)
            72 -> bitmap = EventIcons.icon(18)
            73 -> bitmap = EventIcons.icon(273)
            84 -> bitmap = EventIcons.icon(284)
            0 -> bitmap = EventIcons.icon(200)
            1 -> bitmap = EventIcons.icon(201)
            2 -> bitmap = EventIcons.icon(26)
            3 -> bitmap = EventIcons.icon(27)
            4 -> bitmap = EventIcons.icon(29)
            5 -> bitmap = EventIcons.icon(28)
            92 -> bitmap = EventIcons.icon(42)
            31 -> bitmap = EventIcons.icon(49)

            else -> bitmap = EventIcons.icon(0)
        }

        // The local dateFormat shadows the field from here on; its hash becomes the row's group
        // id, and the timestamp takes the place that the event id holds in mapNetEvents.
        val dateFormat = dateFormat.format(date)

        return HistoryEvent(dateFormat.hashCode().toLong(), dateFormat, timestamp, date, timeFormat.format(date), null, bitmap, description, extraText)
    }

    fun getUrl(): String? {
        return url
    }

    fun setDate(date: String?) {
        this.date = date
    }

    fun getFilteredItems(): HashSet<Long>? {
        return filteredItems
    }

    fun setUrl(url: String?) {
        this.url = url
    }
}
