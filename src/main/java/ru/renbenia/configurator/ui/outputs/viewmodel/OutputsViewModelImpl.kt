/*
 * Builds the wire list for the outputs screen of the block device tied to the current vehicle.
 * Each wire is a one-bit mask, and each output setting's value is a mask of the wires it drives.
 * For every wire, the list shows the outputs whose value has that wire's bit set. Settings read
 * over BLE are merged into outputSettingsMap, pushed through outputsRelay and turned by
 * createWireItemList into rows posted to wireItems on the main thread. Edits go the other way:
 * updateOutputSettings and updatePolarity change the masks, write them to the device and push the
 * map again. Input settings mark wires already used as inputs, and descriptions for ids 96 to 103
 * are fetched one at a time to replace string resources.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.common.model.IdList
import app.common.model.TimeSource
import app.vehicle.manager.VehicleManager
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.BleRawData
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.ble.model.SettingDescription
import telvetor.auto.core_utils.di.ApplicationContext
import ru.renbenia.configurator.R
import ru.renbenia.configurator.OWires
import ru.renbenia.configurator.ble.model.OutputSettings
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.OutputPolarityResult
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.OutputSettingsItem
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.OutputSettingsResult
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.PolaritySettings
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.PolarityWireItem
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel.WireItem
import java.util.LinkedHashMap

/**
 * Реализация [OutputsViewModel].
 */
@SuppressLint("StaticFieldLeak")
class OutputsViewModelImpl @AssistedInject constructor(
    @ApplicationContext
    private val context: Context,
    bleDeviceManager: DeviceManager,
    vehicleManager: VehicleManager,
    @Assisted
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    OutputsViewModel {

    /**
     * Dagger assisted factory: the caller supplies the SavedStateHandle, and the context and
     * managers come from the graph.
     */
    @AssistedFactory
    interface OutputsViewModelImplFactory {
        fun create(savedStateHandle: SavedStateHandle): OutputsViewModelImpl
    }

    /**
     * Holds every Rx subscription made in init, so onCleared can dispose them together.
     */
    private val subscription = CompositeDisposable()
    /**
     * Wires reported as used by an input setting. Entries are only ever added, never removed, and
     * the set drops duplicates.
     */
    private val inputSettings = linkedSetOf<OWires>()
    /**
     * Output setting id to wire mask. Every entry starts at -1, which has all bits set, until the
     * device reports that setting. Key order fixes the row order in getOutputSettingList and the
     * order of writes in updateOutputSettings. The field is var because updateOutputSettings swaps
     * in a new map.
     */
    private var outputSettingsMap = linkedMapOf(
        124 to -1, 123 to -1, 125 to -1, 122 to -1, 115 to -1, 116 to -1, 110 to -1, 111 to -1,
        112 to -1, 113 to -1, 114 to -1, 106 to -1, 107 to -1, 104 to -1, 105 to -1, 146 to -1,
        145 to -1, 117 to -1, 147 to -1, 148 to -1, 150 to -1, 149 to -1, 151 to -1, 155 to -1,
        118 to -1, 119 to -1, 136 to -1, 135 to -1, 130 to -1, 131 to -1, 128 to -1, 134 to -1,
        137 to -1, 138 to -1, 129 to -1, 133 to -1, 127 to -1, 141 to -1, 156 to -1, 153 to -1,
        108 to -1, 109 to -1, 139 to -1, 140 to -1, 154 to -1, 142 to -1, 143 to -1, 144 to -1,
        96 to -1, 97 to -1, 98 to -1, 99 to -1, 100 to -1,
        101 to -1, 102 to -1, 103 to -1,157 to -1
    )
    /**
     * Descriptions are looked up by `id - 96`. They are asked one at a time from 96 up to 103, the
     * next once an answer is in, and each answer is appended: the answer for 96 is at index 0 and
     * the one for 103 at index 7. For example, setting 98 reads index 2. Ids outside 96..103, and
     * ids not answered yet, fall back to the string resource.
     */
    private val settingsDescriptionsMap = IdList<String?>(96)
    /**
     * Carries the current id-to-mask map to observeWireItems. Each accept rebuilds the wire list.
     * It is a publish relay, so nothing is replayed to later subscribers.
     */
    private val outputsRelay = PublishRelay.create<HashMap<Int, Int>>()
    /**
     * Backing LiveData for wireItems. It is only set from the main thread through
     * observeWireItems.
     */
    private val _wireItems = MutableLiveData<List<Any>>()
    override val wireItems: LiveData<List<Any>> = _wireItems
    private var deviceType: Int = 0
    /**
     * A mutable copy of the shared output id list, so setting 94 can be added for this device
     * without changing the shared list. It both filters incoming settings and drives
     * settingsRequest.
     */
    private val settingsIdArray = OutputsViewModel.outputIds.toMutableList()
    /**
     * Wire bit mask to wire metadata for the connected device type. Insertion order is the row
     * order of the wire list. The map object also serves as the lock for the shared settings
     * state.
     */
    private var wiresMap: LinkedHashMap<Int, Wire> = linkedMapOf()

    /**
     * Looked up once when the view model is built. When it is null, every observer falls back to
     * an empty stream and all requests and writes are skipped.
     */
    private var bleDevice: BleDevice? = bleDeviceManager.
    getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())
    /**
     * Bit mask of wires whose polarity is set, kept from setting 94. A set bit selects the plus
     * icon and a clear bit the minus icon.
     */
    private var polarity = 0
    /**
     * Time of the last onViewStop, in milliseconds; 0 until the view first stops. onViewStart
     * compares against it.
     */
    private var requestTime = 0L

    /**
     * Picks the wire table for the device type, sets up all four subscriptions, then asks for the
     * first setting description. The description subscription exists before that request goes out.
     */
    init {
        bleDevice?.let { bleDevice ->
            bleDevice.clearCommandQueue()
            deviceType = bleDevice.type.toInt()
            // Selects the wire table by device type. Every key is a one-bit mask, so a wire
            // matches an output when the output's mask has the same bit set. The same bit is used
            // in the polarity mask.
            wiresMap = when (bleDevice.type.toByte().toInt()) {
                // Types 0, 2 and 3 share one table with two header groups (3 and 4) and no
                // polarity wires. The CAN key 0x80000000 is a Long literal; toInt() gives
                // -2147483648, which is bit 31 of an Int.
                0,
                2,
                3 -> { linkedMapOf(
                    0x80 to Wire(
                        wire = OWires.VIOLET_BROWN,
                        iconId = R.drawable.connection_ic_bg_wire_violet_brown,
                        titleId = R.string.wire_violet_brown_title,
                        pinId = R.string.pin_3,
                        headerId = 3L
                    ),
                    0x10 to Wire(
                        wire = OWires.GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_title,
                        pinId = R.string.pin_5,
                        headerId = 3L
                    ),
                    0x01 to Wire(
                        wire = OWires.BROWN_GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_brown_green,
                        titleId = R.string.wire_brown_green_title,
                        pinId = R.string.pin_6,
                        headerId = 3L
                    ),
                    0x04 to Wire(
                        wire = OWires.BROWN_YELLOW,
                        iconId = R.drawable.connection_ic_bg_wire_brown_yellow,
                        titleId = R.string.wire_brown_yellow_title,
                        pinId = R.string.pin_8,
                        headerId = 3L
                    ),
                    0x02 to Wire(
                        wire = OWires.BROWN_VIOLET,
                        iconId = R.drawable.connection_ic_bg_wire_brown_violet,
                        titleId = R.string.wire_brown_violet_title,
                        pinId = R.string.pin_10,
                        headerId = 3L
                    ),
                    0x40 to Wire(
                        wire = OWires.VIOLET_YELLOW,
                        iconId = R.drawable.connection_ic_bg_wire_violet_yellow,
                        titleId = R.string.wire_violet_yellow_title,
                        pinId = R.string.pin_11,
                        headerId = 3L
                    ),
                    0x20 to Wire(
                        wire = OWires.YELLOW,
                        iconId = R.drawable.connection_ic_bg_wire_yellow,
                        titleId = R.string.wire_yellow_title,
                        pinId = R.string.pin_13,
                        headerId = 3L
                    ),
                    0x08 to Wire(
                        wire = OWires.BROWN_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_brown_white,
                        titleId = R.string.wire_brown_white_title,
                        pinId = R.string.pin_14,
                        headerId = 3L
                    ),
                    0x100 to Wire(
                        wire = OWires.PINK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink,
                        titleId = R.string.wire_pink_title,
                        pinId = R.string.pin_1,
                        headerId = 4L
                    ),
                    0x400 to Wire(
                        wire = OWires.BROWN,
                        iconId = R.drawable.connection_ic_bg_wire_brown,
                        titleId = R.string.wire_brown_title,
                        pinId = R.string.pin_3,
                        headerId = 4L
                    ),
                    0x200 to Wire(
                        wire = OWires.BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_blue,
                        titleId = R.string.wire_blue_title,
                        pinId = R.string.pin_7,
                        headerId = 4L
                    ),
                    0x800 to Wire(
                        wire = OWires.YELLOW_BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_blue,
                        titleId = R.string.wire_yellow_blue_title,
                        pinId = R.string.pin_15,
                        headerId = 4L
                    ),
                    0x1000 to Wire(
                        wire = OWires.YELLOW_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_white,
                        titleId = R.string.wire_yellow_white_title,
                        pinId = R.string.pin_16,
                        headerId = 4L
                    ),
                    0x80000000.toInt() to Wire(
                        wire = OWires.CAN,
                        iconId = R.drawable.connection_ic_bg_wire_can,
                        titleId = R.string.wire_can_title,
                        pinId = R.string.pin_17_20,
                        headerId = 4L
                    ),
                    0x2000 to Wire(
                        wire = OWires.ORANGE,
                        iconId = R.drawable.connection_ic_bg_wire_orange,
                        titleId = R.string.wire_orange_title,
                        pinId = R.string.pin_21,
                        headerId = 4L
                    ),
                    0x4000 to Wire(
                        wire = OWires.ORANGE_BLACK,
                        iconId = R.drawable.connection_ic_bg_wire_orange_black,
                        titleId = R.string.wire_orange_black_title,
                        pinId = R.string.pin_22,
                        headerId = 4L
                    )
                )}
                // Types 4, 6, 9, 11, 12 and 13 share a table with relay wires in groups 5 and 6
                // and the rest in group 7. Only YELLOW_BLUE (0x800) and YELLOW_WHITE (0x1000)
                // carry polarity.
                4,
                9,
                11,
                12,
                13,
                6 -> { linkedMapOf(
                    0x02 to Wire(
                        wire = OWires.VIOLET_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_violet,
                        titleId = R.string.wire_violet_relay_title,
                        pinId = R.string.pin_4,
                        headerId = 5L
                    ),
                    0x08 to Wire(
                        wire = OWires.WHITE_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_white,
                        titleId = R.string.wire_white_relay_title,
                        pinId = R.string.pin_1,
                        headerId = 6L
                    ),
                    0x04 to Wire(
                        wire = OWires.YELLOW_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_yellow,
                        titleId = R.string.wire_yellow_relay_title,
                        pinId = R.string.pin_3,
                        headerId = 6L
                    ),
                    0x01 to Wire(
                        wire = OWires.GREEN_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_relay_title,
                        pinId = R.string.pin_4,
                        headerId = 6L
                    ),
                    0x800 to Wire(
                        wire = OWires.YELLOW_BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_blue,
                        titleId = R.string.wire_yellow_blue_title,
                        pinId = R.string.pin_9,
                        polarity = true,
                        headerId = 7L
                    ),
                    0x1000 to Wire(
                        wire = OWires.YELLOW_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_white,
                        titleId = R.string.wire_yellow_white_title,
                        pinId = R.string.pin_10,
                        polarity = true,
                        headerId = 7L
                    ),
                    0x2000 to Wire(
                        wire = OWires.GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_title,
                        pinId = R.string.pin_11,
                        headerId = 7L
                    ),
                    0x4000 to Wire(
                        wire = OWires.BLACK_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_black_white,
                        titleId = R.string.wire_black_white_title,
                        pinId = R.string.pin_12,
                        headerId = 7L
                    ),
                    0x10 to Wire(
                        wire = OWires.BROWN_GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_brown_green,
                        titleId = R.string.wire_brown_green_title,
                        pinId = R.string.pin_13,
                        headerId = 7L
                    ),
                    0x40 to Wire(
                        wire = OWires.BROWN_VIOLET,
                        iconId = R.drawable.connection_ic_bg_wire_brown_violet,
                        titleId = R.string.wire_brown_violet_title,
                        pinId = R.string.pin_14,
                        headerId = 7L
                    ),
                    0x20 to Wire(
                        wire = OWires.BROWN_YELLOW,
                        iconId = R.drawable.connection_ic_bg_wire_brown_yellow,
                        titleId = R.string.wire_brown_yellow_title,
                        pinId = R.string.pin_15,
                        headerId = 7L
                    ),
                    0x80 to Wire(
                        wire = OWires.BROWN_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_brown_white,
                        titleId = R.string.wire_brown_white_title,
                        pinId = R.string.pin_16,
                        headerId = 7L
                    ),
                    0x10000 to Wire(
                        wire = OWires.ORANGE_LIN_1,
                        iconId = R.drawable.connection_ic_bg_wire_orange,
                        titleId = R.string.wire_orange_lin_1_title,
                        pinId = R.string.pin_17,
                        headerId = 7L
                    ),
                    0x100 to Wire(
                        wire = OWires.ORANGE_BLACK_BREAK_LIN_1,
                        iconId = R.drawable.connection_ic_bg_wire_orange_black,
                        titleId = R.string.wire_orange_black_break_lin_1_title,
                        pinId = R.string.pin_18,
                        headerId = 7L
                    ),
                    0x8000 to Wire(
                        wire = OWires.PINK_BLACK_BREAK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink_black,
                        titleId = R.string.wire_pink_black_break_lin_2_title,
                        pinId = R.string.pin_19,
                        headerId = 7L
                    ),
                    0x20000 to Wire(
                        wire = OWires.PINK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink,
                        titleId = R.string.wire_pink_lin_2_title,
                        pinId = R.string.pin_20,
                        headerId = 7L
                    ),
                    0x40000 to Wire(
                        wire = OWires.PINK_WHITE_LIN_3,
                        iconId = R.drawable.connection_ic_bg_wire_pink_white,
                        titleId = R.string.wire_pink_white_lin_3_title,
                        pinId = R.string.pin_21,
                        headerId = 7L
                    ),
                    0x200 to Wire(
                        wire = OWires.BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_blue,
                        titleId = R.string.wire_blue_title,
                        pinId = R.string.pin_22,
                        headerId = 7L
                    ),
                    0x80000000.toInt() to Wire(
                        wire = OWires.CAN,
                        iconId = R.drawable.connection_ic_bg_wire_can,
                        titleId = R.string.wire_can_title,
                        pinId = R.string.pin_23_26,
                        headerId = 7L
                    ),
                    0x400 to Wire(
                        wire = OWires.BROWN,
                        iconId = R.drawable.connection_ic_bg_wire_brown,
                        titleId = R.string.wire_brown_title,
                        pinId = R.string.pin_28,
                        headerId = 7L
                    )
                )}
                // Type 5 has no relay wires. Its table is the group 7 set from the previous table
                // under header 8, with the same two polarity wires.
                5 -> { linkedMapOf(
                    0x800 to Wire(
                        wire = OWires.YELLOW_BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_blue,
                        titleId = R.string.wire_yellow_blue_title,
                        pinId = R.string.pin_9,
                        polarity = true,
                        headerId = 8L
                    ),
                    0x1000 to Wire(
                        wire = OWires.YELLOW_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_white,
                        titleId = R.string.wire_yellow_white_title,
                        pinId = R.string.pin_10,
                        polarity = true,
                        headerId = 8L
                    ),
                    0x2000 to Wire(
                        wire = OWires.GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_title,
                        pinId = R.string.pin_11,
                        headerId = 8L
                    ),
                    0x4000 to Wire(
                        wire = OWires.BLACK_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_black_white,
                        titleId = R.string.wire_black_white_title,
                        pinId = R.string.pin_12,
                        headerId = 8L
                    ),
                    0x10 to Wire(
                        wire = OWires.BROWN_GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_brown_green,
                        titleId = R.string.wire_brown_green_title,
                        pinId = R.string.pin_13,
                        headerId = 8L
                    ),
                    0x40 to Wire(
                        wire = OWires.BROWN_VIOLET,
                        iconId = R.drawable.connection_ic_bg_wire_brown_violet,
                        titleId = R.string.wire_brown_violet_title,
                        pinId = R.string.pin_14,
                        headerId = 8L
                    ),
                    0x20 to Wire(
                        wire = OWires.BROWN_YELLOW,
                        iconId = R.drawable.connection_ic_bg_wire_brown_yellow,
                        titleId = R.string.wire_brown_yellow_title,
                        pinId = R.string.pin_15,
                        headerId = 8L
                    ),
                    0x80 to Wire(
                        wire = OWires.BROWN_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_brown_white,
                        titleId = R.string.wire_brown_white_title,
                        pinId = R.string.pin_16,
                        headerId = 8L
                    ),
                    0x10000 to Wire(
                        wire = OWires.ORANGE_LIN_1,
                        iconId = R.drawable.connection_ic_bg_wire_orange,
                        titleId = R.string.wire_orange_lin_1_title,
                        pinId = R.string.pin_17,
                        headerId = 8L
                    ),
                    0x100 to Wire(
                        wire = OWires.ORANGE_BLACK_BREAK_LIN_1,
                        iconId = R.drawable.connection_ic_bg_wire_orange_black,
                        titleId = R.string.wire_orange_black_break_lin_1_title,
                        pinId = R.string.pin_18,
                        headerId = 8L
                    ),
                    0x8000 to Wire(
                        wire = OWires.PINK_BLACK_BREAK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink_black,
                        titleId = R.string.wire_pink_black_break_lin_2_title,
                        pinId = R.string.pin_19,
                        headerId = 8L
                    ),
                    0x20000 to Wire(
                        wire = OWires.PINK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink,
                        titleId = R.string.wire_pink_lin_2_title,
                        pinId = R.string.pin_20,
                        headerId = 8L
                    ),
                    0x40000 to Wire(
                        wire = OWires.PINK_WHITE_LIN_3,
                        iconId = R.drawable.connection_ic_bg_wire_pink_white,
                        titleId = R.string.wire_pink_white_lin_3_title,
                        pinId = R.string.pin_21,
                        headerId = 8L
                    ),
                    0x200 to Wire(
                        wire = OWires.BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_blue,
                        titleId = R.string.wire_blue_title,
                        pinId = R.string.pin_22,
                        headerId = 8L
                    ),
                    0x80000000.toInt() to Wire(
                        wire = OWires.CAN,
                        iconId = R.drawable.connection_ic_bg_wire_can,
                        titleId = R.string.wire_can_title,
                        pinId = R.string.pin_23_26,
                        headerId = 8L
                    ),
                    0x400 to Wire(
                        wire = OWires.BROWN,
                        iconId = R.drawable.connection_ic_bg_wire_brown,
                        titleId = R.string.wire_brown_title,
                        pinId = R.string.pin_28,
                        headerId = 8L
                    )
                )}
                // Types 10 and 14 add BLUE_RELAY on bit 0x80000 and put the relays under header 9.
                // No wire here is marked for polarity, so setting 94 is not requested for these
                // types.
                10,
                14 -> { linkedMapOf(
                    0x02 to Wire(
                        wire = OWires.VIOLET_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_violet,
                        titleId = R.string.wire_violet_relay_title,
                        pinId = R.string.pin_3,
                        headerId = 9L
                    ),
                    0x80000 to Wire(
                        wire = OWires.BLUE_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_l_blue,
                        titleId = R.string.wire_blue_relay_title,
                        pinId = R.string.pin_6,
                        headerId = 9L
                    ),
                    0x08 to Wire(
                        wire = OWires.WHITE_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_white,
                        titleId = R.string.wire_white_relay_title,
                        pinId = R.string.pin_7,
                        headerId = 9L
                    ),
                    0x01 to Wire(
                        wire = OWires.GREEN_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_relay_title,
                        pinId = R.string.pin_8,
                        headerId = 9L
                    ),
                    0x04 to Wire(
                        wire = OWires.YELLOW_RELAY,
                        iconId = R.drawable.connection_ic_bg_wire_yellow,
                        titleId = R.string.wire_yellow_relay_title,
                        pinId = R.string.pin_9,
                        headerId = 9L
                    ),
                    0x800 to Wire(
                        wire = OWires.YELLOW_BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_blue,
                        titleId = R.string.wire_yellow_blue_title,
                        pinId = R.string.pin_9,
                        headerId = 10L
                    ),
                    0x1000 to Wire(
                        wire = OWires.YELLOW_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_yellow_white,
                        titleId = R.string.wire_yellow_white_title,
                        pinId = R.string.pin_10,
                        headerId = 10L
                    ),
                    0x2000 to Wire(
                        wire = OWires.GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_title,
                        pinId = R.string.pin_11,
                        headerId = 10L
                    ),
                    0x4000 to Wire(
                        wire = OWires.BLACK_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_black_white,
                        titleId = R.string.wire_black_white_title,
                        pinId = R.string.pin_12,
                        headerId = 10L
                    ),
                    0x10 to Wire(
                        wire = OWires.BROWN_GREEN,
                        iconId = R.drawable.connection_ic_bg_wire_brown_green,
                        titleId = R.string.wire_brown_green_title,
                        pinId = R.string.pin_13,
                        headerId = 10L
                    ),
                    0x40 to Wire(
                        wire = OWires.BROWN_VIOLET,
                        iconId = R.drawable.connection_ic_bg_wire_brown_violet,
                        titleId = R.string.wire_brown_violet_title,
                        pinId = R.string.pin_14,
                        headerId = 10L
                    ),
                    0x20 to Wire(
                        wire = OWires.BROWN_YELLOW,
                        iconId = R.drawable.connection_ic_bg_wire_brown_yellow,
                        titleId = R.string.wire_brown_yellow_title,
                        pinId = R.string.pin_15,
                        headerId = 10L
                    ),
                    0x80 to Wire(
                        wire = OWires.BROWN_WHITE,
                        iconId = R.drawable.connection_ic_bg_wire_brown_white,
                        titleId = R.string.wire_brown_white_title,
                        pinId = R.string.pin_16,
                        headerId = 10L
                    ),
                    0x10000 to Wire(
                        wire = OWires.ORANGE_LIN_1,
                        iconId = R.drawable.connection_ic_bg_wire_orange,
                        titleId = R.string.wire_orange_lin_1_title,
                        pinId = R.string.pin_17,
                        headerId = 10L
                    ),
                    0x100 to Wire(
                        wire = OWires.ORANGE_BLACK_BREAK_LIN_1,
                        iconId = R.drawable.connection_ic_bg_wire_orange_black,
                        titleId = R.string.wire_orange_black_break_lin_1_title,
                        pinId = R.string.pin_18,
                        headerId = 10L
                    ),
                    0x8000 to Wire(
                        wire = OWires.PINK_BLACK_BREAK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink_black,
                        titleId = R.string.wire_pink_black_break_lin_2_title,
                        pinId = R.string.pin_19,
                        headerId = 10L
                    ),
                    0x20000 to Wire(
                        wire = OWires.PINK_LIN_2,
                        iconId = R.drawable.connection_ic_bg_wire_pink,
                        titleId = R.string.wire_pink_lin_2_title,
                        pinId = R.string.pin_20,
                        headerId = 10L
                    ),
                    0x40000 to Wire(
                        wire = OWires.PINK_WHITE_LIN_3,
                        iconId = R.drawable.connection_ic_bg_wire_pink_white,
                        titleId = R.string.wire_pink_white_lin_3_title,
                        pinId = R.string.pin_21,
                        headerId = 10L
                    ),
                    0x200 to Wire(
                        wire = OWires.BLUE,
                        iconId = R.drawable.connection_ic_bg_wire_blue,
                        titleId = R.string.wire_blue_title,
                        pinId = R.string.pin_22,
                        headerId = 10L
                    ),
                    0x80000000.toInt() to Wire(
                        wire = OWires.CAN,
                         iconId = R.drawable.connection_ic_bg_wire_can,
                         titleId = R.string.wire_can_title,
                         pinId = R.string.pin_23_26,
                         headerId = 10L
                    ),
                    0x400 to Wire(
                        wire = OWires.BROWN,
                        iconId = R.drawable.connection_ic_bg_wire_brown,
                        titleId = R.string.wire_brown_title,
                        pinId = R.string.pin_28,
                        headerId = 10L
                    )
                )}
                else -> {
                    // Any other type gets no wires. The list then stays empty, and the wire
                    // lookups return their defaults.
                    linkedMapOf()
                }
            }
            // Setting 94 holds the polarity mask. It is only requested and accepted when this
            // table has a wire with polarity, and updateSettingsHashMap keeps it out of
            // outputSettingsMap.
            if (wiresMap.any { it.value.polarity }) settingsIdArray.add(94.toShort())
        }
        // The four observe calls only subscribe; data starts flowing once settings are requested
        // in onViewStart and descriptions in the line below.
        observeWireItems()
        observeInputSettings()
        observeOutputSettings()
        observeSettingsDescriptions()
        // An answer does not name its setting and queued requests may go out in any order, so only
        // the first is asked here; observeSettingsDescriptions asks the rest.
        bleDevice?.requestSettingDescription(settingsDescriptionsMap.id)
    }

    /**
     * Changing the filter re-emits the current map, so the list is rebuilt at once with or without
     * the unused wires.
     */
    override var showOnlyUsed: Boolean = false
        set(value) {
            field = value
            outputsRelay.accept(outputSettingsMap)
        }

    /**
     * Формирование списка проводов с описаниями подключённых к ним выходов.
     */
    private fun createWireItemList(settings: HashMap<Int, Int>): List<Any> = synchronized(wiresMap) {
        // Wire outputs are rebuilt from scratch on every emission; without the clear, an output
        // whose bit was removed would stay listed under the old wire.
        for (it in wiresMap) it.value.outputs.clear()
        // Every output is tested against every wire bit. For example, output 110 with mask 0x12 on
        // the type 0 table matches 0x10 (GREEN) and 0x02 (BROWN_VIOLET), so 110 is added to both
        // wires.
        wiresMap.forEach { (wireId, wire) ->
            settings.forEach { (settingId, settingValue) ->
                if (settingValue and wireId != 0) wire.outputs.add(settingId)
            }
        }
        // One row per wire, in wiresMap order. With showOnlyUsed, wires that have no outputs are
        // skipped.
        arrayListOf<Any>().apply {
            wiresMap.forEach { (wireId, wire) ->
                if (!showOnlyUsed || wire.outputs.isNotEmpty()) {
                    // The texts of all outputs on the wire are joined, each with two leading
                    // newlines. trim() removes the leading ones, and a wire with no outputs gets
                    // an empty text.
                    var description = ""
                    wire.outputs.forEach {
                        // Ids 96 to 103 read the fetched description at index id - 96; any other
                        // id gives an index outside the list, so getOrNull returns null. Example:
                        // 124 gives index 28, which falls back to the string resource. A newly
                        // fetched description only appears the next time a map passes through the
                        // relay.
                        val settingDescription =
                            settingsDescriptionsMap.items.getOrNull(it - settingsDescriptionsMap.id) ?:
                            context.getString(OutputsViewModel.getOutputTitleRes(it))
                        description += "\n\n" + settingDescription
                    }
                    // Polarity wires get a row that also shows the plus or minus icon chosen by
                    // their bit in polarity; other wires get a plain WireItem.
                    if (wire.polarity) add(
                        PolarityWireItem(
                            id = wireId,
                            pinTextId = wire.pinId,
                            wireIconId = wire.iconId,
                            polarityIconId =
                            if (polarity and wireId != 0) R.drawable.ic_connection_ic_bg_impulse_plus
                            else R.drawable.ic_connection_ic_bg_impulse_minus,
                            text = description.trim(),
                            headerId = wire.headerId
                        )
                    ) else add(
                        WireItem(
                            id = wireId,
                            pinTextId = wire.pinId,
                            wireIconId = wire.iconId,
                            headerId = wire.headerId,
                            text = description.trim()
                        )
                    )
                }
            }
        }
    }

    /**
     * @return список настроек выходов с отметкой, подключены ли они к проводу [wireId].
     */
    override fun getOutputSettingList(wireId: Int): List<OutputSettingsItem> {
        // One row for each id in outputSettingsMap, checked when the wire's outputs, as built for
        // the last list, contain that id. An unknown wireId yields an empty list.
        return ArrayList<OutputSettingsItem>().apply {
            synchronized(wiresMap) { wiresMap[wireId]?.let { wire ->
                outputSettingsMap.forEach { (id, _) ->
                    val description =
                        settingsDescriptionsMap.items.getOrNull(id - settingsDescriptionsMap.id)
                            ?: context.getString(OutputsViewModel.getOutputTitleRes(id))
                    // The description uses the same lookup as the wire list: a fetched description
                    // for ids 96 to 103, otherwise the string resource.
                    add(OutputSettingsItem(id, wire.outputs.contains(id), true, description))
                }
            } }
        }
    }

    /**
     * Records which wires an input setting uses, so isCorrespondedInputWireConnected can report
     * them.
     */
    private fun observeInputSettings() {
        // Without a device, the stream is empty and inputSettings stays empty.
        val settings = bleDevice?.observe(Setting::class.java) ?: Observable.empty()
        // Only settings whose id is an input id pass, and only the first byte of their value is
        // read. An error is turned into NOT_INITIALIZED (-1), which matches no case below, and
        // ends the stream.
        subscription.add(
            settings.filter { it.id.toShort() in InputsViewModel.InputTitles.inputIds }
                .map { it.value.first().toInt() }
                .onErrorReturn { NOT_INITIALIZED }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // The device type decides which input values name which wire. Any type other
                    // than 0, 2 or 3, including a missing device, uses the longer mapping.
                    when (bleDevice?.type?.toByte()?.toInt()) {
                        0,
                        2,
                        3 -> {
                            // For types 0, 2 and 3, only values 7 and 8 mark a wire; any other
                            // value is ignored.
                            when (it) {
                                7 -> inputSettings.add(OWires.YELLOW_BLUE)
                                8 -> inputSettings.add(OWires.YELLOW_WHITE)
                            }
                        }
                        else -> {
                            // For the other types, values 3 and 5 also mark GREEN and BLACK_WHITE.
                            when (it) {
                                3 -> inputSettings.add(OWires.GREEN)
                                5 -> inputSettings.add(OWires.BLACK_WHITE)
                                7 -> inputSettings.add(OWires.YELLOW_BLUE)
                                8 -> inputSettings.add(OWires.YELLOW_WHITE)
                            }
                        }
                    }
                }
        )
    }

    /**
     * цикл обработки настроек реле
     */
    private fun observeOutputSettings() {
        // Both this stream and the input stream observe the same Setting type from the device,
        // each keeping its own ids.
        val settings = bleDevice?.observe(Setting::class.java) ?: Observable.empty()
        // Only ids in settingsIdArray pass: the output ids, plus 94 when the table has polarity
        // wires. Each one is merged into outputSettingsMap and the whole map is emitted. The
        // emptiness filter only drops the case where every entry has been removed.
        subscription.add(
            settings.filter { settingsIdArray.contains(it.id.toShort()) }
                .map { updateSettingsHashMap(it) }
                .filter { it.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // The emitted object is outputSettingsMap itself, so the list builder reads
                    // the merged state as of that moment.
                    outputsRelay.accept(it)
                }
        )
    }

    /**
     * Парсим настройки в HashMap.
     *
     * @param setting - настройка
     * @return обновлённый кэш.
     */
    private fun updateSettingsHashMap(setting: Setting): HashMap<Int, Int> {
        // The map is both mutated here and read when building the list. This block makes the
        // update and the returned reference one step for callers that lock on `wiresMap`.
        return synchronized(wiresMap) {
            // A value shorter than 4 bytes removes the id from the map, so that output is neither
            // drawn nor written back by updateOutputSettings.
            if (setting.length < 0x4) outputSettingsMap.remove(setting.id)
            else {
                // The wire mask is taken from the setting bytes by OutputSettings.from.
                val settings = OutputSettings.from(setting.value)
                // Setting 94 updates the polarity mask instead of the output map.
                if (setting.id == 94) polarity = settings.wire
                else outputSettingsMap[setting.id] = settings.wire
            }
            // Returns the live map rather than a copy, so every emission shares one object that
            // later updates keep changing.
            outputSettingsMap
        }
    }

    /**
     * Цикл обработки смены состояния outputsViewModel.
     * Обновляем список состояний пар вход/выход.
     */
    private fun observeWireItems() {
        // Maps each emitted settings map to rows and posts them to _wireItems on the main thread.
        // createWireItemList runs on the thread that called accept, because subscribeOn on a relay
        // does not move emissions.
        subscription.add(
            outputsRelay.map {
                createWireItemList(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(_wireItems::setValue)
        )
    }

    /**
     * Цикл обработки описаний настроек подключённого устройства.
     * Добавляем строку в список описаний настроек.
     */
    private fun observeSettingsDescriptions() {
        // Listens to raw device answers. Only command 0x86 with a non-empty payload counts as a
        // setting description.
        val rawData = bleDevice?.observe(BleRawData::class.java) ?: Observable.empty()
        subscription.add(
            rawData.filter { it.commandId == 0x86 && it.responseRaw.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Each description is appended and the next one asked until all 8 are in. The
                    // list is capped at 8 entries.
                    SettingDescription.from((it).responseRaw).let { settingDescription ->
                        settingsDescriptionsMap.items.run {
                            // Answers are stored by arrival order, not by setting id, so the index
                            // depends on the requests going out one at a time from 96.
                            add(settingDescription.description)
                            // If more than 8 descriptions arrive, the extra one is dropped again,
                            // keeping indexes 0 to 7.
                            if (size > 8) removeLast()
                            // The next id is 96 plus the current count. After the answer for 96
                            // the size is 1, so 97 is asked; after the answer for 103 the size is
                            // 8, and requests stop.
                            if (size < 8) bleDevice?.requestSettingDescription(settingsDescriptionsMap.id + size)
                        }
                    }
                }
        )
    }

    /**
     * True when the wire behind wireId is also used by an input setting. An unknown wireId gives
     * false.
     */
    override fun isCorrespondedInputWireConnected(wireId: Int) =
        wiresMap[wireId]?.wire?.let { wire ->
            inputSettings.any { it == wire }
        } ?: false

    /**
     * True only for the wire stored as OWires.CAN, which is the bit 31 key in every table.
     */
    override fun isCan(wireId: Int): Boolean {
        return wiresMap[wireId]?.wire == OWires.CAN
    }

    /**
     * Returns 0 for a wireId that is not in the current table.
     */
    override fun getWireIconId(wireId: Int) = wiresMap[wireId]?.iconId ?: 0

    /**
     * Returns 0 for a wireId that is not in the current table.
     */
    override fun getWireTitleId(wireId: Int) = wiresMap[wireId]?.titleId ?: 0

    /**
     * Настройки запрашиваются повторно, только если после остановки view прошло больше 2 секунд.
     */
    override fun onViewStart() {
        // Example: after a stop at 10000 ms, a start at 11500 gives a limit of 9500, and 10000 >=
        // 9500 skips the request. A start at 12500 gives a limit of 10500 and requests again.
        // requestTime starts at 0, so the first start always requests.
        val timerMs = System.currentTimeMillis() - 2000L
        if (requestTime >= timerMs) return
            settingsRequest()
    }

    /**
     * Stores the stop time that onViewStart compares against.
     */
    override fun onViewStop() {
        requestTime = System.currentTimeMillis()
    }

    /**
     * Disposes every subscription so no more device events reach this view model.
     */
    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    /**
     * Requests the input settings, then the output ids in chunks of size / 2 + 1, which always
     * gives at most two requests. For example, 10 ids give a chunk size of 6, so the requests
     * carry 6 and 4 ids. With no ids, no output request is sent.
     */
    fun settingsRequest() {
        // отправка запроса на обновление настроек входов
        bleDevice?.apply {
            settingsRequest(InputsViewModel.InputTitles.inputIds)
        }
        // полное обновление настроек выхода
        settingsIdArray.chunked(settingsIdArray.size / 2 + 1).forEach { bleDevice?.settingsRequest(it.toShortArray()) }
    }

    /**
     * settingsResult.id is one wire bit and settingsResult.outputs the output ids that should
     * drive it. Each output's mask gains or loses that bit to match. Only changed outputs are
     * written, and the map is replaced and re-emitted.
     */
    override fun updateOutputSettings(settingsResult: OutputSettingsResult) {
        // Settings to write, keyed by output id, for the changed outputs only.
        val updatedOps = linkedMapOf<Int, Setting>() // Updated Output Setting
        // The full new map, holding changed and unchanged values in the original key order.
        val updatedMps = linkedMapOf<Int, Int>()     // Updated output values

        // Example with wire bit 0x04: output mask 0x01 chosen gives 0x01 or 0x04 = 0x05. Mask 0x05
        // not chosen gives 0x05 xor 0x04 = 0x01. Mask 0x05 chosen stays unchanged. The xor is only
        // reached when the bit is set, so it always clears it.
        synchronized(wiresMap) { outputSettingsMap.forEach { (id, settings) ->
            when {
                // Пишем выход,
                // если элемент из списка выходов попросили подключить,
                // а у него его в списке выходов нет
                settingsResult.outputs.contains(id) &&
                        settings and settingsResult.id == 0 -> settings or settingsResult.id

                // если элемент из списка выходов попросили отключить,
                // а у него выход в списке выходов есть
                !settingsResult.outputs.contains(id) &&
                        settings and settingsResult.id != 0 -> settings xor settingsResult.id
                // и если ничего не изменилось, сохраняем без изменений.
                else ->
                    null.also { updatedMps[id] = settings }
            }?.let {
                // A changed mask goes into the new map and is encoded into the bytes for its
                // setting.
                updatedMps[id] = it
                OutputSettings(it).let { outputSettings ->
                    updatedOps[id] = Setting(id = id, value = outputSettings.byteArray)
                }
            }
        } }

        // If no mask changed, nothing is written and the list is not re-emitted.
        if (updatedOps.isEmpty()) return

        // Without a device, nothing is written and the map in memory is left as it was.
        bleDevice?.let {
            // Writes are split in two the same way as in settingsRequest. For example, 3 changed
            // settings give a chunk size of 2, so two writes are sent.
            updatedOps.values.chunked(updatedOps.values.size / 2 + 1).forEach { values ->
                it.settingsWrite(values.toTypedArray())
            }
            // The map is swapped under the lock so list building and setting updates never see a
            // half-changed map.
            synchronized(wiresMap) { outputSettingsMap = updatedMps }
            // Emits the new map so the wire list reflects the edit without waiting for the device
            // to report back.
            outputsRelay.accept(updatedMps)
        }
    }

    /**
     * Sets or clears one wire bit in the polarity mask, then writes the whole mask as setting 94.
     * Example: mask 0x1800 with id 0x800 set to false gives 0x1800 and inv(0x800) = 0x1000.
     */
    override fun updatePolarity(polarityResult: OutputPolarityResult) {
        bleDevice?.apply {
            polarity = if (polarityResult.polarity) polarity or polarityResult.id
            else polarity and polarityResult.id.inv()
            settingsWrite(arrayOf(
                Setting(
                    id = 94,
                    value = OutputSettings(polarity).byteArray
                )
            ))
            // Re-emits the unchanged output map only so the plus and minus icons are rebuilt from
            // the new mask.
            outputsRelay.accept(outputSettingsMap)
        }
    }

    /**
     * Polarity is true when the wire's bit is set in the last known mask.
     */
    override fun getWirePolarity(wireId: Int): PolaritySettings =
        PolaritySettings(wireId, polarity and wireId != 0)

    /**
     * Static data for one wire of a table, plus outputs, which is rebuilt from the output masks on
     * each list build and read by getOutputSettingList. Tables only set polarity to true on wires
     * whose polarity can be set. headerId groups wires under a shared header.
     */
    data class Wire(
        val wire: OWires,
        val iconId: Int,
        val titleId: Int,
        val pinId: Int,
        val polarity: Boolean = false,
        val outputs: MutableSet<Int> = linkedSetOf(),
        val headerId: Long
    ) : TimeSource {
        // Returns headerId rather than a time, so all wires under one header give the same value.
        override fun getTimeMillis() = headerId
    }

    companion object {
        /**
         * Value used for an input setting that failed to read. It matches none of the cases in
         * observeInputSettings.
         */
        private const val NOT_INITIALIZED = -1
    }
}
