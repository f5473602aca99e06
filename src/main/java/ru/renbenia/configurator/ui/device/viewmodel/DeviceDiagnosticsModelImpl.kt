/*
 * Builds a live diagnostics list for the BLE block of the current vehicle and publishes it through
 * LiveData. At construction it combines six device streams with a visibility trigger, and on every
 * emission combineDiagnostics rebuilds the whole flat list of group headers and rows from the
 * latest values. Lazily built index-to-label tables choose which bits are shown and in what order,
 * and some of them depend on the block type. startRequest and stopRequest run a separate
 * five-second timer that sends four commands to the block. toggleGroupVisibility flips one group's
 * expanded flag and forces a rebuild.
 */
package ru.renbenia.configurator.ui.device.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.functions.Function7
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.CANData
import telvetor.auto.core_communication_api.ble.model.CanValBulk
import telvetor.auto.core_communication_api.ble.model.InputState
import telvetor.auto.core_communication_api.ble.model.ModemStatusRecord
import telvetor.auto.core_communication_api.ble.model.OutputState
import telvetor.auto.core_communication_api.ble.model.StateInfo
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_utils.di.ApplicationContext
import ru.renbenia.configurator.R
import app.vehicle.manager.VehicleManager
import app.vehicle.manager.vehicleId
import java.util.BitSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Implements DeviceDiagnosticsModel as an Android ViewModel. It keeps the injected application
 * Context in a public field for string lookups, and the annotation silences the StaticFieldLeak
 * lint check for that field. The VehicleManager and DeviceManager are used only in the bleDevice
 * initializer and are not stored.
 */
@SuppressLint("StaticFieldLeak")
class DeviceDiagnosticsModelImpl @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    vehicleManager: VehicleManager,
    bleDeviceManager: DeviceManager
) : ViewModel(), DeviceDiagnosticsModel {

    /**
     * Holds the label for one bit in the logical tables plus a flag that combineDiagnostics passes
     * unchanged as the third argument of LogicalItem.
     */
    private data class TextAttr(val text: String, val highlight: Boolean)

    /**
     * Holds the combined diagnostics stream started in init and is cleared in onCleared.
     */
    private val subscription = CompositeDisposable()
    /**
     * Holds only the latest polling timer from startRequest. stopRequest and onCleared dispose it,
     * and a later startRequest overwrites the reference.
     */
    private var requestSubscription: Disposable? = null

    /**
     * Looked up once at construction from the current vehicle id. When it is null, every
     * get*Observable returns Observable.empty(), so combineLatest completes without emitting and
     * items never gets a value. The polling ticks also send nothing in that case.
     */
    private val bleDevice: BleDevice? =
        bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())

    /**
     * Starts with a value so that combineLatest does not wait for a first toggle. Its Boolean is
     * ignored by the combiner and serves only as a rebuild trigger. Being a BehaviorRelay, it also
     * replays its latest value when retry resubscribes.
     */
    private val visibilityState = BehaviorRelay.createDefault(true)
    /**
     * These are the expanded flags for each group, read inside combineDiagnostics at combine time
     * rather than passed through the streams. Values and modem status start expanded, and the four
     * input and output groups start collapsed.
     */
    private var groupTypeInputsVisibility = false
    private var groupTypeInputStatesVisibility = false
    private var groupTypeOutputsVisibility = false
    private var groupTypeOutputStatesVisibility = false
    private var groupTypeValuesVisibility = true
    private var groupTypeModemStatusVisibility = true

    /**
     * Written with postValue from the background stream. LiveData delivers on the main thread, and
     * if several lists are posted before it runs, only the last one is delivered.
     */
    private val _items = MutableLiveData<List<Any?>>()
    override val items: LiveData<List<Any?>> = _items

    /**
     * Placeholder text for readings that are missing or flagged as invalid.
     */
    private val dashboardEmptyValue = "--"

    /**
     * Rebuilds the entire list from scratch on each call, in a fixed order. First come five group
     * headers (inputs, input states, outputs, output states, values), each followed by its rows
     * only when that group's flag is true. The modem group comes last and only when a modem record
     * is present. The list is typed Any? because it mixes GroupItem, PhysicalItem, LogicalItem and
     * ValueItem, and a collapsed group still contributes its header row.
     */
    private fun combineDiagnostics(
        inputState: InputState,
        outputState: OutputState,
        canValBulk: CanValBulk,
        stateInfo: StateInfo,
        canData: CANData,
        modemStatus: ValueWrapper<ModemStatusRecord?>,
    ): List<Any?> {
        val itemList = mutableListOf<Any?>()
        // BitSet.valueOf reads the raw state data in little-endian bit order, so when the data is
        // a byte array, index i is bit i % 8 of byte i / 8. BitSet.get on an index past the
        // supplied data returns false, so a short payload shows the extra rows as off instead of
        // throwing.
        val iPh = BitSet.valueOf(inputState.physical)
        val iLog = BitSet.valueOf(inputState.logical)
        val oPh = BitSet.valueOf(outputState.physical)
        val oLog = BitSet.valueOf(outputState.logical)

        // The header's third argument is the current expanded flag, so the header always reflects
        // the state that decided whether rows follow it.
        itemList += DeviceDiagnosticsModel.GroupItem(
            DeviceDiagnosticsModel.GroupType.INPUTS,
            context.getString(R.string.fragment_inputs_title),
            groupTypeInputsVisibility
        )
        if (groupTypeInputsVisibility) {
            // Iterates the LinkedHashMap in insertion order, so rows appear in the table's listed
            // order rather than by bit index. A bit with no table entry is never shown.
            iPhysicalNames.forEach { (index, text) ->
                itemList += DeviceDiagnosticsModel.PhysicalItem(text, iPh.get(index))
            }
        }
        itemList += DeviceDiagnosticsModel.GroupItem(
            DeviceDiagnosticsModel.GroupType.INPUT_STATES,
            context.getString(R.string.diagnostics_inputs_states_title),
            groupTypeInputStatesVisibility
        )
        if (groupTypeInputStatesVisibility) {
            // Each row takes its label and flag from the table and its on/off state from the
            // logical input bit at the map key.
            iLogicalNames.forEach { (index, ta) ->
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    ta.text, iLog.get(index), ta.highlight
                )
            }
        }
        itemList += DeviceDiagnosticsModel.GroupItem(
            DeviceDiagnosticsModel.GroupType.OUTPUTS,
            context.getString(R.string.fragment_outputs_title),
            groupTypeOutputsVisibility
        )
        if (groupTypeOutputsVisibility) {
            // oPhysicalNames can be empty for unlisted block types, and in that case this group
            // shows only its header.
            oPhysicalNames.forEach { (index, text) ->
                itemList += DeviceDiagnosticsModel.PhysicalItem(text, oPh.get(index))
            }
        }
        itemList += DeviceDiagnosticsModel.GroupItem(
            DeviceDiagnosticsModel.GroupType.OUTPUTS_STATES,
            context.getString(R.string.diagnostics_outputs_states_title),
            groupTypeOutputStatesVisibility
        )
        if (groupTypeOutputStatesVisibility) {
            // Follows the same pattern as the input states, over the output logical bits and the
            // output table.
            oLogicalNames.forEach { (index, ta) ->
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    ta.text, oLog.get(index), ta.highlight
                )
            }
        }
        itemList += DeviceDiagnosticsModel.GroupItem(
            DeviceDiagnosticsModel.GroupType.VALUES,
            context.getString(R.string.diagnostics_values_title),
            groupTypeValuesVisibility
        )
        if (groupTypeValuesVisibility) {
            // Each CAN-backed row is added only when the bulk record reports that parameter as
            // found. Rows for parameters that are not found are left out entirely rather than
            // shown with the placeholder.
            if (canValBulk.isFound(CanValBulk.CanData.CD_RPM)) {
                // With isCorrect true, the text is the rpm followed by the tachometer percentage,
                // where %% prints a literal percent sign. For example, rpm 800 and percent 12 give
                // "800 (12% XX)". With isCorrect false, the whole value is the placeholder.
                itemList += DeviceDiagnosticsModel.ValueItem(
                    context.getString(R.string.diagnostics_values_rpm),
                    if (canValBulk.isCorrect(CanValBulk.CanData.CD_RPM))
                        String.format(
                            Locale.getDefault(),
                            "%d (%d%% XX)",
                            when (canData.tahometer.rpm) {
                                // no tachometer reading, fall back to the bulk value
                                65535 -> canValBulk.getData(
                                    CanValBulk.CanData.CD_RPM
                                )
                                else -> canData.tahometer.rpm
                            },
                            canData.tahometer.percent
                        )
                    else dashboardEmptyValue,
                    false
                )
            }
            // Presence comes from the bulk flags, but the number comes from canData.speed.
            if (canValBulk.isFound(CanValBulk.CanData.CD_SPEED)) {
                itemList += DeviceDiagnosticsModel.ValueItem(
                    context.getString(R.string.diagnostics_values_speed),
                    when (canData.speed) {
                        // A value of 255 is treated as no reading. Any other value is printed as
                        // is, so 60 gives "60".
                        255 -> dashboardEmptyValue
                        else -> String.format(Locale.getDefault(), "%d", canData.speed)
                    },
                    false
                )
            }
            // A value of -1 means no reading. Otherwise the raw count is divided by 10 using
            // integer division, so 123457 becomes "12345"; the last digit is dropped, not rounded.
            if (canValBulk.isFound(CanValBulk.CanData.CD_ODOMETER)) {
                itemList += DeviceDiagnosticsModel.ValueItem(
                    context.getString(R.string.diagnostics_values_odometer),
                    when (canData.odometer) {
                        -1L -> dashboardEmptyValue
                        else -> String.format(Locale.getDefault(), "%d", canData.odometer / 10)
                    },
                    false
                )
            }
            // These five parameters share addValueItem, which takes both presence and value from
            // the bulk record alone. Speed, odometer and coolant above instead take their numbers
            // from canData.
            addValueItem(canValBulk, itemList, CanValBulk.CanData.CD_ACCELERATOR)
            addValueItem(canValBulk, itemList, CanValBulk.CanData.CD_BRAKE_FORCE)
            addValueItem(canValBulk, itemList, CanValBulk.CanData.CD_WHEEL_ANGLE)
            addValueItem(canValBulk, itemList, CanValBulk.CanData.CD_FUEL_LEVEL)
            addValueItem(canValBulk, itemList, CanValBulk.CanData.CD_FUEL_CONSUMPTION)
            // Gated by the bulk flag like speed, with the reading taken from canData.
            if (canValBulk.isFound(CanValBulk.CanData.CD_COOLANT_TEMP)) {
                itemList += DeviceDiagnosticsModel.ValueItem(
                    context.getString(R.string.diagnostics_values_coolant),
                    when (canData.coolantTemp) {
                        // A value of 255 means no reading. Otherwise 40 is subtracted before
                        // printing, so 130 shows "90" and 30 shows "-10".
                        255 -> dashboardEmptyValue
                        else -> String.format(
                            Locale.getDefault(), "%d", canData.coolantTemp - 40
                        )
                    },
                    false
                )
            }
            // The battery, engine and block rows are added whenever Values is expanded, with no
            // bulk flag check. They are the only ValueItems built with true as the last argument.
            itemList += DeviceDiagnosticsModel.ValueItem(
                context.getString(R.string.diagnostics_values_battery),
                when (canData.voltage) {
                    // The raw value is in tenths: 138 is divided by 10f and printed with one
                    // decimal as "13.8", or "13,8" in locales that use a decimal comma. A value of
                    // 255 gives the placeholder.
                    255 -> dashboardEmptyValue
                    else -> String.format(Locale.getDefault(), "%.1f", canData.voltage / 10f)
                },
                true
            )
            itemList += DeviceDiagnosticsModel.ValueItem(
                context.getString(R.string.diagnostics_values_engine),
                when (canData.externalTemp) {
                    // Printed raw with no offset, unlike the coolant row. A value of 255 gives the
                    // placeholder.
                    255 -> dashboardEmptyValue
                    else -> String.format(Locale.getDefault(), "%d", canData.externalTemp)
                },
                true
            )
            itemList += DeviceDiagnosticsModel.ValueItem(
                context.getString(R.string.diagnostics_values_block),
                when (canData.internalTemp) {
                    // Uses the same rule as the previous row, applied to internalTemp.
                    255 -> dashboardEmptyValue
                    else -> String.format(Locale.getDefault(), "%d", canData.internalTemp)
                },
                true
            )
            // Shows a Boolean from StateInfo as a logical row. It is the last row of the Values
            // group.
            itemList += DeviceDiagnosticsModel.LogicalItem(
                context.getString(R.string.diagnostics_values_at_mt_wire),
                stateInfo.atMtWire,
                true
            )
        }
        // The wrapper's value is null when the modem stream's one-second fallback or its error
        // handler supplied an empty wrapper. In that case no modem header or rows are added at
        // all, and a later real record adds them on the next rebuild.
        modemStatus.value?.let { ms ->
            itemList += DeviceDiagnosticsModel.GroupItem(
                DeviceDiagnosticsModel.GroupType.MODEM_STATUS,
                context.getString(R.string.diagnostics_modem_title),
                groupTypeModemStatusVisibility
            )
            // Six status rows follow, each taken from one field of the record, in a fixed order
            // from power-on to server session.
            if (groupTypeModemStatusVisibility) {
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    context.getString(R.string.diagnostics_modem_power_on),
                    ms.statPowerOn,
                    false
                )
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    context.getString(R.string.diagnostics_modem_sim_pin),
                    ms.statePIN,
                    false
                )
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    context.getString(R.string.diagnostics_modem_gsm),
                    ms.stateGSM,
                    false
                )
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    context.getString(R.string.diagnostics_modem_gprs),
                    ms.stateGPRS,
                    false
                )
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    context.getString(R.string.diagnostics_modem_socket_open),
                    ms.stateSocketOpened,
                    false
                )
                itemList += DeviceDiagnosticsModel.LogicalItem(
                    context.getString(R.string.diagnostics_modem_server_connect),
                    ms.stateSession,
                    false
                )
            }
        }

        // A new list is built on every call; nothing is reused between emissions.
        return itemList
    }

    /**
     * Adds one row for a CAN parameter that the bulk record reports as found. The text is the bulk
     * value printed as a decimal when isCorrect holds, and the placeholder otherwise. The title
     * comes from getTitle, which only has entries for the five parameters passed from
     * combineDiagnostics.
     */
    private fun addValueItem(
        canValBulk: CanValBulk,
        itemList: MutableList<Any?>,
        canData: CanValBulk.CanData
    ) {
        if (canValBulk.isFound(canData)) {
            itemList += DeviceDiagnosticsModel.ValueItem(
                getTitle(canData),
                if (canValBulk.isCorrect(canData))
                    String.format(Locale.getDefault(), "%d", canValBulk.getData(canData))
                else dashboardEmptyValue,
                false
            )
        }
    }

    /**
     * Disposes both the combined stream and the polling timer so neither keeps running after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes everything added so far, and the container remains usable afterwards.
        subscription.clear()
        requestSubscription?.dispose()
    }

    /**
     * Starts a timer on the computation scheduler with no initial delay and a five-second period.
     * The first batch goes out immediately, then at 5, 10, 15 s and so on. Each tick sends the
     * same four command codes in a fixed order, and results from executeCommand are not used here.
     */
    override fun startRequest() {
        requestSubscription = Observable.interval(
            0, 5, TimeUnit.SECONDS, Schedulers.computation()
        ).subscribe {
            // With a null device the safe calls skip every command, but the timer keeps ticking
            // until it is disposed.
            bleDevice?.executeCommand(0x31)
            bleDevice?.executeCommand(0x40)
            bleDevice?.executeCommand(0x42)
            bleDevice?.executeCommand(0xB0)
        }
    }

    /**
     * Disposes the current timer, which can be restarted later with startRequest. The field keeps
     * the disposed reference, and disposing it again in onCleared has no further effect.
     */
    override fun stopRequest() {
        requestSubscription?.dispose()
    }

    /**
     * Flips the expanded flag of one group, then pushes a value into visibilityState so
     * combineLatest reruns combineDiagnostics with the latest device values and the new flag.
     * Nothing changes in items until every device stream has emitted at least once, because
     * combineLatest has nothing to combine before then.
     */
    override fun toggleGroupVisibility(groupType: DeviceDiagnosticsModel.GroupType) {
        when (groupType) {
            DeviceDiagnosticsModel.GroupType.INPUTS ->
                groupTypeInputsVisibility = !groupTypeInputsVisibility
            DeviceDiagnosticsModel.GroupType.INPUT_STATES ->
                groupTypeInputStatesVisibility = !groupTypeInputStatesVisibility
            DeviceDiagnosticsModel.GroupType.OUTPUTS ->
                groupTypeOutputsVisibility = !groupTypeOutputsVisibility
            DeviceDiagnosticsModel.GroupType.OUTPUTS_STATES ->
                groupTypeOutputStatesVisibility = !groupTypeOutputStatesVisibility
            DeviceDiagnosticsModel.GroupType.VALUES ->
                groupTypeValuesVisibility = !groupTypeValuesVisibility
            DeviceDiagnosticsModel.GroupType.MODEM_STATUS ->
                groupTypeModemStatusVisibility = !groupTypeModemStatusVisibility
        }
        // The relay forwards every accepted value, even a repeated true, so each toggle causes
        // exactly one rebuild.
        visibilityState.accept(true)
    }

    /**
     * timeout raises a TimeoutException when the first CAN frame, or any gap between later frames,
     * exceeds one second. The retry in init catches exactly that exception type and resubscribes
     * the whole combined stream.
     */
    private fun getCanDataObservable(): Observable<CANData> =
        bleDevice?.canDataObservable
            ?.timeout(1, TimeUnit.SECONDS)
            ?: Observable.empty()

    /**
     * distinctUntilChanged compares using the emitted type's equals, so a record equal to the
     * previous one does not trigger a rebuild. The inputs, outputs and state info streams behave
     * the same way.
     */
    private fun getCanValBulkObservable(): Observable<CanValBulk> =
        bleDevice
            ?.observe(CanValBulk::class.java)
            ?.distinctUntilChanged()
            ?: Observable.empty()

    /**
     * Maps each logical input bit index to its label and flag, and is evaluated once on first
     * access. It holds 39 entries covering every index from 0 to 38 exactly once. The listed
     * order, not the index, sets the row order, and each flag is passed to LogicalItem as listed.
     */
    private val iLogicalNames: LinkedHashMap<Int, TextAttr> by lazy {
        linkedMapOf(
            Pair(
                13,
                TextAttr(context.getString(R.string.input_hood_title), false)
            ),
            Pair(
                8,
                TextAttr(context.getString(R.string.input_door_drv_title), false)
            ),
            Pair(
                9,
                TextAttr(context.getString(R.string.input_door_fp_title), false)
            ),
            Pair(
                10,
                TextAttr(context.getString(R.string.input_door_rl_title), false)
            ),
            Pair(
                11,
                TextAttr(context.getString(R.string.input_door_rr_title), false)
            ),
            Pair(
                12,
                TextAttr(context.getString(R.string.input_trunk_title), false)
            ),
            Pair(
                33,
                TextAttr(context.getString(R.string.input_trunk_window_title), false)
            ),
            Pair(
                29,
                TextAttr(context.getString(R.string.input_key_in_title), true)
            ),
            Pair(
                28,
                TextAttr(context.getString(R.string.input_acc_title), true)
            ),
            Pair(
                14,
                TextAttr(context.getString(R.string.input_ign_title), true)
            ),
            Pair(
                18,
                TextAttr(context.getString(R.string.input_brake_title), true)
            ),
            Pair(
                15,
                TextAttr(context.getString(R.string.input_h_brake_title), true)
            ),
            Pair(
                17,
                TextAttr(context.getString(R.string.input_park_title), true)
            ),
            Pair(
                35,
                TextAttr(context.getString(R.string.input_neutral_title), true)
            ),
            Pair(
                25,
                TextAttr(context.getString(R.string.input_lock_title), true)
            ),
            Pair(
                36,
                TextAttr(context.getString(R.string.input_launcher_title), true)
            ),
            Pair(
                16,
                TextAttr(context.getString(R.string.input_lamp_title), false)
            ),
            Pair(
                19,
                TextAttr(context.getString(R.string.input_left_turn_light_title), false)
            ),
            Pair(
                20,
                TextAttr(context.getString(R.string.input_right_turn_light_title), false)
            ),
            Pair(
                31,
                TextAttr(context.getString(R.string.input_doors_lamp_title), false)
            ),
            Pair(
                32,
                TextAttr(context.getString(R.string.input_trunk_lamp_title), false)
            ),
            Pair(
                27,
                TextAttr(context.getString(R.string.input_low_fuel_level_title), false)
            ),
            Pair(
                24,
                TextAttr(context.getString(R.string.input_engine_title), true)
            ),
            Pair(
                30,
                TextAttr(context.getString(R.string.input_spark_title), true)
            ),
            Pair(
                26,
                TextAttr(context.getString(R.string.input_pre_heater_title), true)
            ),
            Pair(
                21,
                TextAttr(context.getString(R.string.input_arm_title), true)
            ),
            Pair(
                37,
                TextAttr(context.getString(R.string.input_disarm_title), true)
            ),
            Pair(
                34,
                TextAttr(context.getString(R.string.input_start_stop_title), true)
            ),
            Pair(
                23,
                TextAttr(context.getString(R.string.input_sensor_notify_title), true)
            ),
            Pair(
                22,
                TextAttr(context.getString(R.string.input_sensor_alarm_title), true)
            ),
            Pair(
                38,
                TextAttr(context.getString(R.string.input_un_trunk_title), true)
            ),
            Pair(
                0,
                TextAttr(context.getString(R.string.input_device1_title), false)
            ),
            Pair(
                1,
                TextAttr(context.getString(R.string.input_device2_title), false)
            ),
            Pair(
                2,
                TextAttr(context.getString(R.string.input_device3_title), false)
            ),
            Pair(
                3,
                TextAttr(context.getString(R.string.input_device4_title), false)
            ),
            Pair(
                4,
                TextAttr(context.getString(R.string.input_device5_title), false)
            ),
            Pair(
                5,
                TextAttr(context.getString(R.string.input_device6_title), false)
            ),
            Pair(
                6,
                TextAttr(context.getString(R.string.input_device7_title), false)
            ),
            Pair(
                7,
                TextAttr(context.getString(R.string.input_device8_title), false)
            )
        )
    }

    /**
     * Maps input wire bit indexes 0 to 8 to wire labels. Both branches contain the same nine
     * index-to-label pairs and differ only in row order.
     */
    private val iPhysicalNames: LinkedHashMap<Int, String> by lazy {
        // bleDevice is a val, so the smart cast after the null check holds. A null device or a
        // type of 3 or below gets the second order, and type values above 3 get the first. The
        // table is evaluated once, so the order is fixed for the ViewModel's lifetime.
        val isLine = bleDevice != null && bleDevice.type > 3
        when {
            isLine ->
                linkedMapOf(
                    Pair(0, context.getString(R.string.wire_red_black_title)),
                    Pair(1, context.getString(R.string.wire_grey_black_title)),
                    Pair(4, context.getString(R.string.wire_l_blue_black_title)),
                    Pair(6, context.getString(R.string.wire_black_pink_title)),
                    Pair(7, context.getString(R.string.wire_yellow_blue_title)),
                    Pair(8, context.getString(R.string.wire_yellow_white_title)),
                    Pair(3, context.getString(R.string.wire_green_title)),
                    Pair(5, context.getString(R.string.wire_black_white_title)),
                    Pair(2, context.getString(R.string.wire_brown_black_title))
                )
            else ->
                linkedMapOf(
                    Pair(1, context.getString(R.string.wire_grey_black_title)),
                    Pair(2, context.getString(R.string.wire_brown_black_title)),
                    Pair(4, context.getString(R.string.wire_l_blue_black_title)),
                    Pair(0, context.getString(R.string.wire_red_black_title)),
                    Pair(5, context.getString(R.string.wire_black_white_title)),
                    Pair(3, context.getString(R.string.wire_green_title)),
                    Pair(6, context.getString(R.string.wire_black_pink_title)),
                    Pair(7, context.getString(R.string.wire_yellow_blue_title)),
                    Pair(8, context.getString(R.string.wire_yellow_white_title))
                )
        }
    }

    /**
     * Emits input state records from the device, skipping any equal to the previous one, and is
     * empty when there is no device.
     */
    private fun getInputsObservable(): Observable<InputState> =
        bleDevice
            ?.observe(InputState::class.java)
            ?.distinctUntilChanged()
            ?: Observable.empty()

    // an empty wrapper is emitted when no modem status arrives in time
    private fun getModemStatusObservable(): Observable<ValueWrapper<ModemStatusRecord?>> =
        bleDevice
            ?.modemStatusRecordObservable
            ?.map { ValueWrapper<ModemStatusRecord?>(it) }
            ?.let { records ->
                records.timeout(
                    Observable.timer(1, TimeUnit.SECONDS),
                    Function<ValueWrapper<ModemStatusRecord?>, Observable<Long>> { Observable.never() },
                    records.startWith(ValueWrapper<ModemStatusRecord?>(null))
                )
            }
            ?.onErrorReturnItem(ValueWrapper(null))
            ?: Observable.empty()

    /**
     * Maps logical output bit indexes to labels and flags: 57 entries with keys between 0 and 61,
     * shown in the listed order. It is built once, the first time the output states group is
     * expanded.
     */
    private val oLogicalNames: LinkedHashMap<Int, TextAttr> by lazy {
        linkedMapOf(
            Pair(
                28,
                TextAttr(context.getString(R.string.output_arm_title), false)
            ),
            Pair(
                27,
                TextAttr(context.getString(R.string.output_disarm_title), false)
            ),
            Pair(
                29,
                TextAttr(context.getString(R.string.output_alarm_title), false)
            ),
            Pair(
                26,
                TextAttr(context.getString(R.string.output_service_title), false)
            ),
            Pair(
                19,
                TextAttr(context.getString(R.string.output_lock_hood_title), true)
            ),
            Pair(
                20,
                TextAttr(context.getString(R.string.output_unlock_hood_title), true)
            ),
            Pair(
                14,
                TextAttr(context.getString(R.string.output_lock_doors_title), true)
            ),
            Pair(
                15,
                TextAttr(context.getString(R.string.output_unlock_doors_title), true)
            ),
            Pair(
                16,
                TextAttr(context.getString(R.string.output_unlock_door_drv_title), true)
            ),
            Pair(
                17,
                TextAttr(context.getString(R.string.output_lock_trunk_title), true)
            ),
            Pair(
                18,
                TextAttr(context.getString(R.string.output_unlock_trunk_title), true)
            ),
            Pair(
                10,
                TextAttr(context.getString(R.string.output_lights_title), false)
            ),
            Pair(
                11,
                TextAttr(context.getString(R.string.output_lamp_title), false)
            ),
            Pair(
                8,
                TextAttr(context.getString(R.string.output_siren_title), false)
            ),
            Pair(
                9,
                TextAttr(context.getString(R.string.output_horn_title), false)
            ),
            Pair(
                50,
                TextAttr(context.getString(R.string.output_illumination_title), false)
            ),
            Pair(
                49,
                TextAttr(context.getString(R.string.output_emergency_braking_title), false)
            ),
            Pair(
                61,
                TextAttr(context.getString(R.string.output_dvr_title), false)
            ),
            Pair(
                21,
                TextAttr(context.getString(R.string.output_close_windows_title), true)
            ),
            Pair(
                51,
                TextAttr(context.getString(R.string.output_fold_mirrors_title), true)
            ),
            Pair(
                52,
                TextAttr(context.getString(R.string.output_unfold_mirrors_title), true)
            ),
            Pair(
                54,
                TextAttr(context.getString(R.string.output_move_sunroof_title), true)
            ),
            Pair(
                53,
                TextAttr(context.getString(R.string.output_close_sunroof_title), true)
            ),
            Pair(
                55,
                TextAttr(context.getString(R.string.output_heated_seats_title), true)
            ),
            Pair(
                59,
                TextAttr(context.getString(R.string.output_heated_windows_title), true)
            ),
            Pair(
                22,
                TextAttr(context.getString(R.string.output_pre_heater_on_title), true)
            ),
            Pair(
                23,
                TextAttr(context.getString(R.string.output_pre_heater_off_title), true)
            ),
            Pair(
                40,
                TextAttr(context.getString(R.string.output_imm_bypass_title), false)
            ),
            Pair(
                39,
                TextAttr(context.getString(R.string.output_ss_button_title), false)
            ),
            Pair(
                34,
                TextAttr(context.getString(R.string.output_key_in_title), false)
            ),
            Pair(
                35,
                TextAttr(context.getString(R.string.output_acc_title), false)
            ),
            Pair(
                32,
                TextAttr(context.getString(R.string.output_ign_title), false)
            ),
            Pair(
                38,
                TextAttr(context.getString(R.string.output_aux_ign_title), false)
            ),
            Pair(
                41,
                TextAttr(context.getString(R.string.output_crank_title), false)
            ),
            Pair(
                42,
                TextAttr(context.getString(R.string.output_crank_disable_title), false)
            ),
            Pair(
                33,
                TextAttr(context.getString(R.string.output_brake_title), false)
            ),
            Pair(
                37,
                TextAttr(context.getString(R.string.output_aux_brake_title), false)
            ),
            Pair(
                31,
                TextAttr(context.getString(R.string.output_door_wag_title), false)
            ),
            Pair(
                45,
                TextAttr(context.getString(R.string.output_k_line_1_relay_title), false)
            ),
            Pair(
                60,
                TextAttr(context.getString(R.string.output_k_line_2_relay_title), false)
            ),
            Pair(
                57,
                TextAttr(context.getString(R.string.output_ign_support_title), false)
            ),
            Pair(
                12,
                TextAttr(context.getString(R.string.output_passive_blockage_title), true)
            ),
            Pair(
                13,
                TextAttr(context.getString(R.string.output_active_blockage_title), true)
            ),
            Pair(
                43,
                TextAttr(context.getString(R.string.output_lock_ign_title), true)
            ),
            Pair(
                44,
                TextAttr(context.getString(R.string.output_unlock_ign_title), true)
            ),
            Pair(
                58,
                TextAttr(context.getString(R.string.output_arm_without_tag_title), true)
            ),
            Pair(
                46,
                TextAttr(context.getString(R.string.output_aux_1_title), false)
            ),
            Pair(
                47,
                TextAttr(context.getString(R.string.output_aux_2_title), false)
            ),
            Pair(
                48,
                TextAttr(context.getString(R.string.output_aux_3_title), false)
            ),
            Pair(
                0,
                TextAttr(context.getString(R.string.output_device_1_title), true)
            ),
            Pair(
                1,
                TextAttr(context.getString(R.string.output_device_2_title), true)
            ),
            Pair(
                2,
                TextAttr(context.getString(R.string.output_device_3_title), true)
            ),
            Pair(
                3,
                TextAttr(context.getString(R.string.output_device_4_title), true)
            ),
            Pair(
                4,
                TextAttr(context.getString(R.string.output_device_5_title), true)
            ),
            Pair(
                5,
                TextAttr(context.getString(R.string.output_device_6_title), true)
            ),
            Pair(
                6,
                TextAttr(context.getString(R.string.output_device_7_title), true)
            ),
            Pair(
                7,
                TextAttr(context.getString(R.string.output_device_8_title), true)
            )
        )
    }

    // the set of output wires depends on the block type
    private val oPhysicalNames: LinkedHashMap<Int, String> by lazy {
        // The table is chosen once from the block type on first access and then kept. A null
        // device gives a null type, which matches no branch and lands in the empty table, as do
        // types not listed below. toByte keeps only the low eight bits of the type for the
        // comparison.
        when (bleDevice?.type?.toByte()) {
            // Types 0, 2 and 3 get fifteen wires with indexes 0 to 14.
            0.toByte(), 2.toByte(), 3.toByte() ->
                linkedMapOf(
                    Pair(
                        7,
                        context.getString(R.string.wire_violet_brown_title)
                    ),
                    Pair(
                        4,
                        context.getString(R.string.wire_green_title)
                    ),
                    Pair(
                        0,
                        context.getString(R.string.wire_brown_green_title)
                    ),
                    Pair(
                        2,
                        context.getString(R.string.wire_brown_yellow_title)
                    ),
                    Pair(
                        1,
                        context.getString(R.string.wire_brown_violet_title)
                    ),
                    Pair(
                        6,
                        context.getString(R.string.wire_violet_yellow_title)
                    ),
                    Pair(
                        5,
                        context.getString(R.string.wire_yellow_title)
                    ),
                    Pair(
                        3,
                        context.getString(R.string.wire_brown_white_title)
                    ),
                    Pair(
                        8,
                        context.getString(R.string.wire_pink_title)
                    ),
                    Pair(
                        10,
                        context.getString(R.string.wire_brown_title)
                    ),
                    Pair(
                        9,
                        context.getString(R.string.wire_blue_title)
                    ),
                    Pair(
                        11,
                        context.getString(R.string.wire_yellow_blue_title)
                    ),
                    Pair(
                        12,
                        context.getString(R.string.wire_yellow_white_title)
                    ),
                    Pair(
                        13,
                        context.getString(R.string.wire_orange_title)
                    ),
                    Pair(
                        14,
                        context.getString(R.string.wire_orange_black_title)
                    )
                )
            // These six types share nineteen wires with indexes 0 to 18, including four relay
            // outputs at indexes 0 to 3.
            4.toByte(),
            9.toByte(),
            11.toByte(),
            12.toByte(),
            13.toByte(),
            6.toByte() ->
                linkedMapOf(
                    Pair(
                        1,
                        context.getString(R.string.wire_violet_relay_title)
                    ),
                    Pair(
                        3,
                        context.getString(R.string.wire_white_relay_title)
                    ),
                    Pair(
                        2,
                        context.getString(R.string.wire_yellow_relay_title)
                    ),
                    Pair(
                        0,
                        context.getString(R.string.wire_green_relay_title)
                    ),
                    Pair(
                        11,
                        context.getString(R.string.wire_yellow_blue_title)
                    ),
                    Pair(
                        12,
                        context.getString(R.string.wire_yellow_white_title)
                    ),
                    Pair(
                        13,
                        context.getString(R.string.wire_green_title)
                    ),
                    Pair(
                        14,
                        context.getString(R.string.wire_black_white_title)
                    ),
                    Pair(
                        4,
                        context.getString(R.string.wire_brown_green_title)
                    ),
                    Pair(
                        6,
                        context.getString(R.string.wire_brown_violet_title)
                    ),
                    Pair(
                        5,
                        context.getString(R.string.wire_brown_yellow_title)
                    ),
                    Pair(
                        7,
                        context.getString(R.string.wire_brown_white_title)
                    ),
                    Pair(
                        16,
                        context.getString(R.string.wire_orange_lin_1_title)
                    ),
                    Pair(
                        8,
                        context.getString(R.string.wire_orange_black_break_lin_1_title)
                    ),
                    Pair(
                        15,
                        context.getString(R.string.wire_pink_black_break_lin_2_title)
                    ),
                    Pair(
                        17,
                        context.getString(R.string.wire_pink_lin_2_title)
                    ),
                    Pair(
                        18,
                        context.getString(R.string.wire_pink_white_lin_3_title)
                    ),
                    Pair(
                        9,
                        context.getString(R.string.wire_blue_title)
                    ),
                    Pair(
                        10,
                        context.getString(R.string.wire_brown_title)
                    )
                )
            // Type 5 uses the same wires and order as the previous branch, minus the four relay
            // outputs at indexes 0 to 3, which leaves fifteen rows.
            5.toByte() ->
                linkedMapOf(
                    Pair(
                        11,
                        context.getString(R.string.wire_yellow_blue_title)
                    ),
                    Pair(
                        12,
                        context.getString(R.string.wire_yellow_white_title)
                    ),
                    Pair(
                        13,
                        context.getString(R.string.wire_green_title)
                    ),
                    Pair(
                        14,
                        context.getString(R.string.wire_black_white_title)
                    ),
                    Pair(
                        4,
                        context.getString(R.string.wire_brown_green_title)
                    ),
                    Pair(
                        6,
                        context.getString(R.string.wire_brown_violet_title)
                    ),
                    Pair(
                        5,
                        context.getString(R.string.wire_brown_yellow_title)
                    ),
                    Pair(
                        7,
                        context.getString(R.string.wire_brown_white_title)
                    ),
                    Pair(
                        16,
                        context.getString(R.string.wire_orange_lin_1_title)
                    ),
                    Pair(
                        8,
                        context.getString(R.string.wire_orange_black_break_lin_1_title)
                    ),
                    Pair(
                        15,
                        context.getString(R.string.wire_pink_black_break_lin_2_title)
                    ),
                    Pair(
                        17,
                        context.getString(R.string.wire_pink_lin_2_title)
                    ),
                    Pair(
                        18,
                        context.getString(R.string.wire_pink_white_lin_3_title)
                    ),
                    Pair(
                        9,
                        context.getString(R.string.wire_blue_title)
                    ),
                    Pair(
                        10,
                        context.getString(R.string.wire_brown_title)
                    )
                )
            // Types 10 and 14 add a fifth relay output at index 19 to the six-type table, giving
            // twenty rows for indexes 0 to 19.
            10.toByte(),
            14.toByte() ->
                linkedMapOf(
                    Pair(
                        1,
                        context.getString(R.string.wire_violet_relay_title)
                    ),
                    Pair(
                        19,
                        context.getString(R.string.wire_blue_relay_title)
                    ),
                    Pair(
                        3,
                        context.getString(R.string.wire_white_relay_title)
                    ),
                    Pair(
                        2,
                        context.getString(R.string.wire_yellow_relay_title)
                    ),
                    Pair(
                        0,
                        context.getString(R.string.wire_green_relay_title)
                    ),
                    Pair(
                        11,
                        context.getString(R.string.wire_yellow_blue_title)
                    ),
                    Pair(
                        12,
                        context.getString(R.string.wire_yellow_white_title)
                    ),
                    Pair(
                        13,
                        context.getString(R.string.wire_green_title)
                    ),
                    Pair(
                        14,
                        context.getString(R.string.wire_black_white_title)
                    ),
                    Pair(
                        4,
                        context.getString(R.string.wire_brown_green_title)
                    ),
                    Pair(
                        6,
                        context.getString(R.string.wire_brown_violet_title)
                    ),
                    Pair(
                        5,
                        context.getString(R.string.wire_brown_yellow_title)
                    ),
                    Pair(
                        7,
                        context.getString(R.string.wire_brown_white_title)
                    ),
                    Pair(
                        16,
                        context.getString(R.string.wire_orange_lin_1_title)
                    ),
                    Pair(
                        8,
                        context.getString(R.string.wire_orange_black_break_lin_1_title)
                    ),
                    Pair(
                        15,
                        context.getString(R.string.wire_pink_black_break_lin_2_title)
                    ),
                    Pair(
                        17,
                        context.getString(R.string.wire_pink_lin_2_title)
                    ),
                    Pair(
                        18,
                        context.getString(R.string.wire_pink_white_lin_3_title)
                    ),
                    Pair(
                        9,
                        context.getString(R.string.wire_blue_title)
                    ),
                    Pair(
                        10,
                        context.getString(R.string.wire_brown_title)
                    )
                )
            else -> linkedMapOf()
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must
     * therefore stay after bleDevice, visibilityState, _items and the other fields it reads;
     * placed above them, it would see them unset. The lazy tables are only touched later, inside
     * combineDiagnostics.
     */
    init {
        // combineLatest waits until all seven sources have emitted once, then calls the combiner
        // with the newest value of each whenever any source emits. subscribeOn only moves the
        // subscription to the io scheduler, and emissions may arrive on other threads, so the
        // result is posted rather than set. retry resubscribes everything only on a
        // TimeoutException, such as a CAN data gap over one second. Any other error goes to the
        // empty error callback, and the list stops updating.
        subscription.add(
            Observable.combineLatest(
                getInputsObservable(),
                getOutputsObservable(),
                getCanValBulkObservable(),
                getStateInfoObservable(),
                getCanDataObservable(),
                getModemStatusObservable(),
                visibilityState,
                Function7<InputState, OutputState, CanValBulk, StateInfo, CANData,
                        ValueWrapper<ModemStatusRecord?>, Boolean, List<Any?>> { inputs, outputs, canValBulk,
                                                                                 stateInfo, canData,
                                                                                 modemStatusWrapper, _ ->
                    combineDiagnostics(
                        inputs,
                        outputs,
                        canValBulk,
                        stateInfo,
                        canData,
                        modemStatusWrapper
                    )
                }
            ).subscribeOn(Schedulers.io())
                .retry(Predicate<Throwable> { it is TimeoutException })
                .subscribe({ _items.postValue(it) }, { })
        )
    }

    /**
     * Emits output state records from the device, deduplicated like the inputs, and is empty
     * without a device.
     */
    private fun getOutputsObservable(): Observable<OutputState> =
        bleDevice
            ?.observe(OutputState::class.java)
            ?.distinctUntilChanged()
            ?: Observable.empty()

    /**
     * Emits StateInfo records, deduplicated the same way. Its atMtWire field feeds the last row of
     * the Values group.
     */
    private fun getStateInfoObservable(): Observable<StateInfo> =
        bleDevice
            ?.observe(StateInfo::class.java)
            ?.distinctUntilChanged()
            ?: Observable.empty()

    /**
     * Looks up titles for the five parameters that addValueItem receives. Any other CanData value
     * gets the literal text "undefined".
     */
    private fun getTitle(canData: CanValBulk.CanData): String =
        when (canData) {
            CanValBulk.CanData.CD_ACCELERATOR -> context.getString(R.string.diagnostics_values_accelerator)
            CanValBulk.CanData.CD_BRAKE_FORCE -> context.getString(R.string.diagnostics_values_break)
            CanValBulk.CanData.CD_WHEEL_ANGLE -> context.getString(R.string.diagnostics_values_wheel_angle)
            CanValBulk.CanData.CD_FUEL_LEVEL -> context.getString(R.string.diagnostics_values_fuel)
            CanValBulk.CanData.CD_FUEL_CONSUMPTION -> context.getString(R.string.diagnostics_values_fuel_consumption)
            else -> "undefined"
        }
}
