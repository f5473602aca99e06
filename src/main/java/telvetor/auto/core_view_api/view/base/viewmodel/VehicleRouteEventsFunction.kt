/*
 * Chooses the source of a vehicle's main history list and turns it into a HistoryPage. Without
 * history access it emits nothing. With a connected preferred device it merges that device's log
 * and SMS records into rows built with the presenter's text helpers and createHistoryEvent.
 * Otherwise it asks the server when the stored device record reports an internet connection, or it
 * yields an empty page. The presenter's stream 1 applies it through switchMap, so each vehicle id
 * emission rebuilds the source and drops the previous one.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.text.TextUtils
import android.util.LongSparseArray
import paging.HistoryPage
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone
import telvetor.auto.core_communication_api.ble.model.LogRecord
import telvetor.auto.core_communication_api.ble.model.SmsRecord
import telvetor.auto.core_communication_api.utils.DatabaseUtils
import telvetor.auto.core_view_api.view.base.model.HistoryEvent
import ru.renbenia.configurator.R

/**
 * Holds the presenter to reach its injected context, managers and server api, its saved date and
 * filter, and the shared formatters.
 */
internal class VehicleRouteEventsFunction(private val presenter: HistoryEventsListFragmentBasePresenter<*>) : Function<Long, Observable<HistoryPage>> {
    override fun apply(vehicleId: Long): Observable<HistoryPage> {
        val netCar = DatabaseUtils.realmGetNetCar(vehicleId)
        val device = presenter.deviceManager.getPreferredDeviceByVehicleId(vehicleId)
        val historyObservable: Observable<HistoryPage>

        // Observable.empty() in the else branch completes without a page, so onSetItems is not
        // called for such a vehicle.
        if (netCar != null && netCar.isAccessHistory) {
            if (device != null && device.isConnected) {
                // Set to UTC here and again inside the combiner, because mapNetEvents resets the
                // shared formatters to the default zone and may run between emissions.
                presenter.dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                presenter.timeFormat.timeZone = TimeZone.getTimeZone("UTC")

                // combineLatest needs a value from each source: the device type is a constant, and
                // the SMS source starts with an empty array so log records show before any SMS
                // arrives. Each new log or SMS emission rebuilds the whole list.
                val bleEvents = io.reactivex.Observable.combineLatest(
                        io.reactivex.Observable.just(device.type),
                        device.logRecordsObservable,
                        device.smsRecordsObservable.startWith(android.util.LongSparseArray<List<SmsRecord>>()),
                        Function3 { deviceType: Int, logRecords: LongSparseArray<LogRecord>, smsRecords: LongSparseArray<List<SmsRecord>> ->
                            presenter.dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            presenter.timeFormat.timeZone = TimeZone.getTimeZone("UTC")

                            val result: MutableList<HistoryEvent?> = ArrayList()
                            var i = 0

                            // Keys come in ascending order and each row is inserted at index 0, so
                            // the row from the highest key ends up first.
                            while (i < logRecords.size()) {
                                val logRecord = logRecords[logRecords.keyAt(i)]
                                var event: Pair<String?, String?>? = null

                                // Each event code picks a title and a detail text; the detail
                                // helper depends on what param means for that code, and it can
                                // return null for unmapped param values.
                                when (logRecord.event) {
                                    0 -> event = Pair(presenter.context.getString(R.string.log_record_ge_reset), null)
                                    1 -> event = Pair(presenter.context.getString(R.string.log_record_ge_test), presenter.getSourceText(logRecord.param))
                                    2 -> event = Pair(presenter.context.getString(R.string.log_record_ge_service), presenter.getSourceText(logRecord.param))
                                    3 -> event = Pair(presenter.context.getString(R.string.log_record_ge_disarm), presenter.getSourceText(logRecord.param))
                                    4 -> event = Pair(presenter.context.getString(R.string.log_record_ge_hijack), presenter.getSourceText(logRecord.param))
                                    5 -> event = Pair(presenter.context.getString(R.string.log_record_ge_arm), presenter.getSourceText(logRecord.param))
                                    47 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.getDoorsMaskText(logRecord.param))
                                    48 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.getTrunkMaskText(logRecord.param))
                                    73 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.context.getString(R.string.log_record_ge_motion_defeated))
                                    49 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.context.getString(R.string.log_record_ge_hood_alarm))
                                    50 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.context.getString(R.string.log_record_ge_ign_alarm))
                                    51 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.context.getString(R.string.log_record_ge_shock_alarm))
                                    52 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.context.getString(R.string.log_record_ge_reset_alarm))
                                    71 -> event = Pair(presenter.context.getString(R.string.log_record_ge_car_search), presenter.getSourceText(logRecord.param))
                                    21 -> event = Pair(presenter.context.getString(R.string.log_record_ase_ign_ready), presenter.getPrestartText(logRecord.param))
                                    22 -> event = Pair(presenter.context.getString(R.string.log_record_ase_ign_pitstop), presenter.getPrestartText(logRecord.param))
                                    23 -> event = Pair(presenter.context.getString(R.string.log_record_ase_set_prestart), presenter.getPrestartText(logRecord.param))

                                    // Example: param 3 gives the idle-error title with the ASR
                                    // text for code 3, and param 15 gives the idle title with the
                                    // ASR text for code 15.
                                    8 -> event = if (logRecord.param < 12) {
                                        Pair(presenter.context.getString(R.string.log_record_ase_idle_error), presenter.getAsrEventText(logRecord.param))
                                    } else {
                                        Pair(presenter.context.getString(R.string.log_record_ase_idle), presenter.getAsrEventText(logRecord.param))
                                    }

                                    84 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.context.getString(R.string.log_record_ge_external_defeated))
                                    87 -> event = Pair(presenter.context.getString(R.string.log_record_ge_service_lock_by_immo), presenter.getSourceText(logRecord.param))
                                    88 -> event = Pair(presenter.context.getString(R.string.log_record_ge_disarm_lock_by_mark), presenter.getSourceText(logRecord.param))
                                    89 -> event = Pair(presenter.context.getString(R.string.log_record_ge_trunk_open_lock_by_mark), presenter.getSourceText(logRecord.param))
                                    54 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.getTrunkMaskText(logRecord.param))
                                    53 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.getDoorsMaskText(logRecord.param))
                                    63 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.context.getString(R.string.log_record_ge_tilt_alarm))
                                    85 -> event = Pair(presenter.context.getString(R.string.log_record_ge_temp_lock_auto_arm_disarm_on), presenter.getSourceText(logRecord.param))
                                    86 -> event = Pair(presenter.context.getString(R.string.log_record_ge_temp_lock_auto_arm_disarm_off), presenter.getSourceText(logRecord.param))
                                    57 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.context.getString(R.string.log_record_ge_shock_defeated))
                                    72 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm), presenter.context.getString(R.string.log_record_ge_motion_alarm))
                                    64 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.context.getString(R.string.log_record_ge_tilt_defeated))
                                    56 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.context.getString(R.string.log_record_ge_ign_defeated))
                                    55 -> event = Pair(presenter.context.getString(R.string.log_record_ge_zone_defeated), presenter.context.getString(R.string.log_record_ge_hood_defeated))
                                    68 -> event = Pair(presenter.context.getString(R.string.log_record_ge_trunk_unlock), presenter.getSourceText(logRecord.param))
                                    67 -> event = Pair(presenter.context.getString(R.string.log_record_ge_alarm_end), presenter.getSourceText(logRecord.param))
                                    31 -> event = Pair(presenter.context.getString(R.string.log_record_ase_command_error), presenter.getAsrEventText(logRecord.param))
                                    92 -> event = Pair(presenter.context.getString(R.string.log_record_ge_immo_off_by_pin), presenter.getSourceText(logRecord.param))

                                    // param is a bit mask of open zones; for example 6 gives the
                                    // labels for bits 2 and 4 joined by ", ", and 0 gives an empty
                                    // detail.
                                    44 -> {
                                        val words = LinkedList<String>()

                                        if (logRecord.param and 1 != 0) {
                                            words.add(presenter.context.getString(R.string.log_record_mask_open_zone_doors))
                                        }

                                        if (logRecord.param and 2 != 0) {
                                            words.add(presenter.context.getString(R.string.log_record_mask_open_zone_trunk))
                                        }

                                        if (logRecord.param and 4 != 0) {
                                            words.add(presenter.context.getString(R.string.log_record_mask_open_zone_hood))
                                        }

                                        if (logRecord.param and 8 != 0) {
                                            words.add(presenter.context.getString(R.string.log_record_mask_open_zone_ign))
                                        }

                                        if (logRecord.param and 0x10 != 0) {
                                            words.add(presenter.context.getString(R.string.log_record_mask_open_zone_alarm))
                                        }

                                        event = Pair(presenter.context.getString(R.string.log_record_ge_arm_defeat_zone), TextUtils.join(", ", words))
                                    }

                                    else -> event = Pair(String.format(Locale.getDefault(), presenter.context.getString(R.string.log_record_ge_unknown), logRecord.event), String.format(Locale.getDefault(), presenter.context.getString(R.string.log_record_ge_param), logRecord.param))
                                }

                                // createHistoryEvent turns the record's timestamp and event code
                                // into the row's date, time and icon.
                                if (event != null) {
                                    result.add(
                                            0,
                                            presenter.createHistoryEvent(deviceType, event.first, event.second, logRecord.timestamp, logRecord.event)
                                    )
                                }

                                i++
                            }

                            // SMS rows are collected separately and merged into the log rows by
                            // date afterwards.
                            val smsResult: MutableList<HistoryEvent> = ArrayList()
                            val description = presenter.context.getString(R.string.log_record_sms)
                            var j = 0

                            // Each key holds a list of records; every row built from one list uses
                            // the first record's timestamp.
                            while (j < smsRecords.size()) {
                                val key = smsRecords.keyAt(j)

                                try {
                                    // An exception anywhere in a list is caught and printed, so
                                    // rows added before it stay, the rest of that list is skipped,
                                    // and later keys are still processed.
                                    for (it in smsRecords[key]) {
                                        val builder = StringBuilder()

                                        // USSD records show only their message; other records show
                                        // the sender address, when present, before the body.
                                        if (it!!.isUssd()) {
                                            builder.append(it.ussdRecord!!.getMessage())
                                        } else {
                                            val address = it.smsMessage!!.displayOriginatingAddress

                                            if (address != null) {
                                                builder.append(address).append(": ")
                                            }

                                            builder.append(it.smsMessage!!.displayMessageBody)
                                        }

                                        // Inserted at index 0, so smsResult runs in reverse order
                                        // of keys and records.
                                        smsResult.add(
                                                0,
                                                presenter.createHistoryEvent(
                                                        deviceType,
                                                        description,
                                                        builder.toString(),
                                                        (smsRecords[key])[0]!!.timestamp,
                                                        -7
                                                )
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                j++
                            }

                            // Each SMS row goes before the first row with an older date, which
                            // keeps a newest-first list in order; if no row is older it goes to
                            // the end. For example, with log rows at 10:05 and 10:00, an SMS at
                            // 10:02 lands between them.
                            for (child2 in smsResult) {
                                var index = 0
                                var inserted = false

                                while (index < result.size) {
                                    if (child2.date.time > result[index]!!.date.time) {
                                        result.add(index, child2)
                                        inserted = true
                                        break
                                    }

                                    index++
                                }

                                if (!inserted) {
                                    result.add(child2)
                                }
                            }

                            // Device pages carry null future and past urls, and the fourth
                            // argument is true, as for the empty page below.
                            return@Function3 HistoryPage(null, null, ArrayList(result), true)
                        }
                )
                // The device command and SMS request are sent on every apply call, before
                // switchMap subscribes to the returned stream.
                device.executeCommand(160)
                device.executeSmsRequest(0L, 0)
                return bleEvents
            }

            // Server path: taken when the car has history access but the preferred device is
            // missing or not connected.
            val netDevice = DatabaseUtils.realmGetNetDevice(vehicleId)
            historyObservable = if (netDevice != null && netDevice.isHasInternetConnection) {
                // Sends the date from setDateAndLoad and the filter ids; either may be null.
                presenter.serverApi.getRouteEvents(vehicleId, presenter.getDate(), presenter.getFilteredItems())
                        .map { historyEvents ->
                            presenter.dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            presenter.timeFormat.timeZone = TimeZone.getTimeZone("UTC")

                            return@map presenter.mapNetEvents(historyEvents)
                        }
            } else {
                // Without an internet-connected device record the view gets an empty page instead
                // of no emission.
                Observable.just(HistoryPage(null, null, ArrayList(), true))
            }
            return historyObservable
        } else {
            return Observable.empty()
        }
    }
}
