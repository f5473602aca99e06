/*
 * Keeps a model of a BLE block's input wires and turns it into list items for a view. The model
 * covers which input settings each wire is bound to, each wire's polarity, and its pull-up and
 * timing settings. Construction picks one of two fixed wire layouts by device type and subscribes
 * to the device's streams. Incoming input settings bind inputs to wires, primary settings fill
 * per-wire pin settings, output settings mark wires used by outputs, and description answers fill
 * input titles one at a time. Binding and polarity changes go through wiresRelay, which rebuilds
 * the items and posts them to viewItems on the main thread, while updateInputSettings and
 * updateWireSettings edit the same maps and write changed settings back to the device.
 */
package ru.renbenia.configurator.ui.inputs.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.PublishRelay
import app.common.model.IdList
import app.common.model.TimeSource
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
import ru.renbenia.configurator.ble.model.InputPinSettings
import ru.renbenia.configurator.ble.model.InputSettings
import ru.renbenia.configurator.ble.model.OutputSettings
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel
import app.vehicle.manager.VehicleManager
import app.vehicle.manager.vehicleId
import java.util.LinkedHashMap
import java.util.HashMap

/**
 * Holds the Context injected as the application context, used only for string lookups; the lint
 * suppression covers keeping a Context in a ViewModel.
 */
@SuppressLint("StaticFieldLeak")
class InputsViewModelImpl @AssistedInject constructor(
    @ApplicationContext
    private val context: Context,
    bleDeviceManager: DeviceManager,
    vehicleManager: VehicleManager,
    @Assisted
    private val savedStateHandle: SavedStateHandle,
) : InputsViewModel, ViewModel() {

    /**
     * Looks the wire up in the layout chosen in init; an id outside that layout, such as 127 or -1
     * from an input setting, gives 0, meaning no icon.
     */
    override fun getWireIconId(wireId: Int): Int {
        return wiresMap[wireId]?.iconId ?: 0
    }

    /**
     * Same lookup as getWireIconId, giving 0 for a wire id outside the layout.
     */
    override fun getWireTitleId(wireId: Int): Int {
        return wiresMap[wireId]?.titleId ?: 0
    }

    override val viewItems: LiveData<List<Any>> get() = _viewItems

    /**
     * Ids asked for in the last request of settingsRequest; observeWireSettings and
     * observeInputSettings filter the answers by these same two lists.
     */
    private val settingsIdArray = InputsViewModel.InputTitles.primaryIds + InputsViewModel.InputTitles.inputIds
    /**
     * Wire ids claimed by output settings. Only observeOutputSettings adds to it and nothing here
     * removes an entry, so once marked, a wire stays marked for the life of this object.
     */
    private val outputSettings = mutableSetOf<Int>()
    /**
     * Time of the last onViewStop. It starts at 0, so the first onViewStart always requests
     * settings.
     */
    private var requestTime: Long = 0
    /**
     * When true, createWireItemList drops wires that have no linked inputs.
     */
    private var showOnlyUsed: Boolean = false
    /**
     * Collects the subscription of every observe method so that onCleared can dispose them
     * together.
     */
    private var subscription = CompositeDisposable()
    /**
     * Maps each input setting id to its last known InputSettings. It is seeded with defaults so
     * that each id exists before any answer arrives, and insertion order is the order of
     * getInputSettingList's items. createWireHashMap replaces entries with parsed answers, and
     * updateInputSettings changes their wire in place.
     */
    private var inputSettingsMap = linkedMapOf(
        0x18 to InputSettings(),
        0x13 to InputSettings(),
        0x14 to InputSettings(),
        0x15 to InputSettings(),
        0x16 to InputSettings(),
        0x17 to InputSettings(),
        0x2c to InputSettings(),
        0x28 to InputSettings(),
        0x27 to InputSettings(),
        0x19 to InputSettings(),
        0x1d to InputSettings(),
        0x1a to InputSettings(),
        0x1c to InputSettings(),
        0x2e to InputSettings(),
        0x24 to InputSettings(),
        0x2f to InputSettings(),
        0x1b to InputSettings(),
        0x1e to InputSettings(),
        0x1f to InputSettings(),
        0x2a to InputSettings(),
        0x2b to InputSettings(),
        0x26 to InputSettings(),
        0x5f to InputSettings(),
        0x23 to InputSettings(),
        0x29 to InputSettings(),
        0x25 to InputSettings(),
        0x20 to InputSettings(),
        0x30 to InputSettings(),
        0x2d to InputSettings(),
        0x22 to InputSettings(),
        0x21 to InputSettings(),
        0x31 to InputSettings(),
        0x32 to InputSettings(),
        0xb to InputSettings(),
        0xc to InputSettings(),
        0xd to InputSettings(),
        0xe to InputSettings(),
        0xf to InputSettings(),
        0x10 to InputSettings(),
        0x11 to InputSettings(),
        0x12 to InputSettings()
    )
    /**
     * Maps wire id to pin settings, with keys 0 to 8 coming from setting ids 1 to 9. It stays
     * empty until answers or edits arrive, so the getters fall back to their defaults.
     */
    private var wireSettingsMap = linkedMapOf<Int, InputPinSettings>()
    /**
     * Input titles received from the device. A title's index is its input id minus the list's id,
     * and readers fall back to string resources when no title sits at that index.
     */
    private var settingsDescriptionsMap = IdList<String?>(11)

    /**
     * Each emission rebuilds the view items. Callers pass wiresMap itself, so the items reflect
     * the live mutable wire state.
     */
    private val wiresRelay = PublishRelay.create<HashMap<Int, Wire>>()
    private val _viewItems = MutableLiveData<List<Any>>()
    private var deviceType : Int = 0
    /**
     * Maps wire id to Wire in display order. It is assigned only in init, and only when a block
     * device is found; the getters and update methods read it.
     */
    private lateinit var wiresMap: LinkedHashMap<Int, Wire>

    /**
     * Null when no device was found; writes and requests are then skipped through the safe calls.
     */
    private var bleDevice: BleDevice? = null

    init {
        // The device lookup decides everything below. With no device, bleDevice stays null, the
        // observers get empty streams and wiresMap is left unassigned.
        bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())?.let { device ->
            device.clearCommandQueue()
            deviceType = device.type
            // Device types below 4 get the first layout with headerId 1, and all others get the
            // second with headerId 2. The same wire id has a different pin in each layout, e.g.
            // wire 0 is pin 8 in the first and pin 5 in the second, and entry order fixes the
            // order of the list.
            wiresMap = if (device.type < 4) {
                linkedMapOf(
                    1 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_grey_black,
                        titleId = R.string.wire_grey_black_title,
                        pinId = R.string.pin_5,
                        polarity = false,
                        pullUpEnabled = 3,
                        staticPullUp = 0,
                        headerId = 1,
                        isFixPullUp = false
                    ),
                    2 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_brown_black,
                        titleId = R.string.wire_brown_black_title,
                        pinId = R.string.pin_6,
                        polarity = false,
                        pullUpEnabled = 1,
                        staticPullUp = 0,
                        headerId = 1,
                        isFixPullUp = false
                    ),
                    4 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_l_blue_black,
                        titleId = R.string.wire_l_blue_black_title,
                        pinId = R.string.pin_7,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 1,
                        headerId = 1,
                        isFixPullUp = true
                    ),
                    0 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_red_black,
                        titleId = R.string.wire_red_black_title,
                        pinId = R.string.pin_8,
                        polarity = true,
                        pullUpEnabled = 3,
                        staticPullUp = 0,
                        headerId = 1,
                        isFixPullUp = false
                    ),
                    5 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_black_white,
                        titleId = R.string.wire_black_white_title,
                        pinId = R.string.pin_11,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 1,
                        isFixPullUp = true
                    ),
                    3 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_title,
                        pinId = R.string.pin_13,
                        polarity = true,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 1,
                        isFixPullUp = true
                    ),
                    6 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_black_pink,
                        titleId = R.string.wire_black_pink_title,
                        pinId = R.string.pin_14,
                        polarity = true,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 1,
                        isFixPullUp = true
                    ),
                    7 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_yellow_blue,
                        titleId = R.string.wire_yellow_blue_title,
                        pinId = R.string.pin_15,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 1,
                        isFixPullUp = true
                    ),
                    8 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_yellow_white,
                        titleId = R.string.wire_yellow_white_title,
                        pinId = R.string.pin_16,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 1,
                        isFixPullUp = true
                    ),
                    0x7e to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_can,
                        titleId = R.string.wire_can_title,
                        pinId = R.string.pin_17_20,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 1,
                        isFixPullUp = true
                    )
                )
            } else {
                // Second layout: the same ten wire ids (0 to 8 and 0x7e) in a different order,
                // with their own pins and pull-up values.
                linkedMapOf(
                    0 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_red_black,
                        titleId = R.string.wire_red_black_title,
                        pinId = R.string.pin_5,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 1,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    1 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_grey_black,
                        titleId = R.string.wire_grey_black_title,
                        pinId = R.string.pin_6,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 1,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    4 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_l_blue_black,
                        titleId = R.string.wire_l_blue_black_title,
                        pinId = R.string.pin_7,
                        polarity = false,
                        pullUpEnabled = 1,
                        staticPullUp = 0,
                        headerId = 2,
                        isFixPullUp = false
                    ),
                    6 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_black_pink,
                        titleId = R.string.wire_black_pink_title,
                        pinId = R.string.pin_8,
                        polarity = true,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    7 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_yellow_blue,
                        titleId = R.string.wire_yellow_blue_title,
                        pinId = R.string.pin_9,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    8 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_yellow_white,
                        titleId = R.string.wire_yellow_white_title,
                        pinId = R.string.pin_10,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    3 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_green,
                        titleId = R.string.wire_green_title,
                        pinId = R.string.pin_11,
                        polarity = true,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    5 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_black_white,
                        titleId = R.string.wire_black_white_title,
                        pinId = R.string.pin_12,
                        polarity = true,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    0x7e to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_can,
                        titleId = R.string.wire_can_title,
                        pinId = R.string.pin_23_26,
                        polarity = false,
                        pullUpEnabled = 0,
                        staticPullUp = 2,
                        headerId = 2,
                        isFixPullUp = true
                    ),
                    2 to Wire(
                        iconId = R.drawable.connection_ic_bg_wire_brown_black,
                        titleId = R.string.wire_brown_black_title,
                        pinId = R.string.pin_27,
                        polarity = false,
                        pullUpEnabled = 1,
                        staticPullUp = 0,
                        headerId = 2,
                        isFixPullUp = false
                    ),
                )
            }
            // Assigned only after wiresMap, so within init a non-null bleDevice always comes with
            // an assigned wiresMap.
            bleDevice = device
        }
        // The subscriptions are made before the first description request below, so the pipeline
        // that handles its answer is already in place.
        observeWireItems()
        observeWireSettings()
        observeOutputSettings()
        observeInputSettings()
        observeSettingsDescriptions()
        // An answer does not name its setting and queued requests may go out in any order, so only
        // the first, id 11, is asked here; observeSettingsDescriptions asks the rest.
        bleDevice?.requestSettingDescription(settingsDescriptionsMap.id)
    }

    override fun onViewStart() {
        // A stop at time t followed by a start at t+1500 skips the request; a start at t+2500
        // sends it.
        if (System.currentTimeMillis() - requestTime > 2000L) {
            settingsRequest()
        }
    }

    override fun onViewStop() {
        requestTime = System.currentTimeMillis()
    }

    override fun setShowOnlyUsed(value: Boolean) {
        showOnlyUsed = value
        // Re-emits the current model so the list is rebuilt with or without empty wires.
        wiresRelay.accept(wiresMap)
    }

    override fun getShowOnlyUsed(): Boolean {
        return showOnlyUsed
    }

    /**
     * Reverses the split made in updateWireSettings. For a dynamic setting (t2 above 0) it gives
     * t1, e.g. t1=3, t2=7 gives 3. Otherwise it gives the stored t2 itself, which is not above 0
     * and is 0 for a wire without stored settings.
     */
    override fun getRequestDuration(wireId: Int): Int {
        val max1 = wireSettingsMap[wireId]?.t1 ?: 0
        val max2 = wireSettingsMap[wireId]?.t2 ?: 0
        return if (max2 > 0) {
            max1
        } else max2
    }

    /**
     * A dynamic setting gives t1 + t2, e.g. 3 + 7 = 10. A static one gives t1 alone, which is the
     * single period written by updateWireSettings. A wire without stored settings gives 0.
     */
    override fun getRequestPeriod(wireId: Int): Int {
        val max1 = wireSettingsMap[wireId]?.t1 ?: 0
        val max2 = wireSettingsMap[wireId]?.t2 ?: 0
        return if (max2 > 0) {
            max1 + max2
        } else {
            max1
        }
    }

    override fun isFixPullUp(wireId: Int): Boolean {
        // A wire outside the layout counts as fixed.
        return wiresMap[wireId]?.isFixPullUp ?: true
    }

    /**
     * For a dynamic wire, the stored p1x and p1y are read: both true gives 1, p1x false gives 0
     * whatever p1y is, and p1x true alone gives 2. A static wire gives the layout's staticPullUp,
     * or 2 for a wire outside the layout.
     */
    override fun getActivePullUp(wireId: Int): Int {
        return if (isDynamicRequest(wireId)) {
            val state1 = wireSettingsMap[wireId]?.p1x ?: false
            val state2 = wireSettingsMap[wireId]?.p1y ?: false
            if (state1 && state2) {
                1
            } else if (!state1) {
                0
            } else {
                2
            }
        } else {
            wiresMap[wireId]?.staticPullUp ?: 2
        }
    }

    override fun getPullUpEnabled(wireId: Int): Int {
        return wiresMap[wireId]?.pullUpEnabled ?: 0
    }

    /**
     * Both p2x and p2y true gives 1, p2x alone gives 2, and anything else gives 0, also for a wire
     * without stored settings.
     */
    override fun getPassivePullUp(wireId: Int): Int {
        val state1 = wireSettingsMap[wireId]?.p2x ?: false
        val state2 = wireSettingsMap[wireId]?.p2y ?: false
        return if (state1 && state2) {
            1
        } else if (state1) {
            2
        } else {
            0
        }
    }

    override fun polarity(wireId: Int): Boolean {
        // A wire outside the layout reads as polarity true.
        return wiresMap[wireId]?.polarity ?: true
    }

    override fun isDynamicRequest(wireId: Int): Boolean {
        // A wire with no stored pin settings counts as static.
        return (wireSettingsMap[wireId]?.t2 ?: 0) > 0
    }

    override fun isCorrespondedOutputWireConnected(wireId: Int): Boolean {
        // True only for wire ids that observeOutputSettings has recorded from output setting bits.
        return when (wireId) {
            else -> outputSettings.contains(wireId)
        }
    }

    /**
     * First moves the selection in the wire model. The chosen wire's input set is replaced by the
     * selected ids, and the same ids are removed from every other wire, so each selected input
     * ends up on this wire only.
     */
    override fun updateInputSettings(inputSettingsResult: InputsViewModel.InputSettingsResult) {
        val inputsSelected = inputSettingsResult.inputs
        val wireId = inputSettingsResult.id
        wiresMap.forEach {
            val wireInputList = it.value.inputs
            when (it.key) {
                wireId -> {
                    wireInputList.clear()
                    wireInputList.addAll(inputsSelected)
                }
                else -> {
                    inputsSelected.forEach { selectedInputId ->
                        wireInputList.remove(selectedInputId)
                    }

                }
            }
        }
        // Then each input setting is compared with the selection. One bound to this wire but no
        // longer selected gets wire 127, one selected but bound elsewhere gets this wire, and only
        // these changed settings are written. E.g. with wire 3 holding 0x13 and 0x14 and a
        // selection of {0x14, 0x15}, 0x13 is rewritten to 127, 0x15 to 3, and 0x14 is left alone.
        val changedSettings = arrayListOf<Setting>()
        inputSettingsMap.forEach {
            val settings = it.value
            if (settings.wire == wireId && !inputsSelected.contains(it.key)) {
                settings.wire = 127
                changedSettings.add(Setting(it.key, settings.byteArray))
            }
            if (settings.wire != wireId && inputsSelected.contains(it.key)) {
                settings.wire = wireId
                changedSettings.add(Setting(it.key, settings.byteArray))
            }
        }
        // Nothing is written or re-emitted when no setting changed or there is no device, although
        // the wire sets above were already edited in place.
        if (changedSettings.isNotEmpty()) {
            bleDevice?.let {
                it.settingsWrite(changedSettings.toTypedArray())
                wiresRelay.accept(wiresMap)
            }
        }
    }

    /**
     * Applies a wire dialog result. Polarity is stored on the wire and written to each linked
     * input as its invert flag; then new pin settings are built, stored and written for the wire.
     */
    override fun updateWireSettings(wireSettingsResult: InputsViewModel.WireSettingsResult) {
        val settingsList = arrayListOf<Setting>()
        val wireId = wireSettingsResult.id
        val wireEntry = wiresMap[wireId]
        if (wireEntry != null) {
            val polarity = wireSettingsResult.polarity
            wireEntry.polarity = polarity
            wireEntry.inputs.forEach {
                inputSettingsMap[it]?.let { settings ->
                    settings.invert = !polarity
                    settingsList.add(Setting(it, settings.byteArray))
                }
            }
            // fixPullUp selects a static request: a single requestPeriod with all pull-ups off and t2 = 0.
            // isDynamicRequest treats that as static.
            val settings = when {
                wireSettingsResult.fixPullUp -> InputPinSettings(
                    wireSettingsResult.requestPeriod,
                    false,
                    false,
                    0,
                    false,
                    false
                )
                else -> {
                    val p2 = wireSettingsResult.passivePullUp
                    val p1 = wireSettingsResult.activePullUp
                    val t1 = wireSettingsResult.requestDuration
                    // This is a dynamic request split into two phases, where t1 = requestDuration and
                    // t2 = requestPeriod - t1. For example, 10 and 3 give t1=3 and t2=7. It applies
                    // only when isDynamicRequest is set and t1 > 0.
                    if (wireSettingsResult.isDynamicRequest && t1 > 0) {
                        // requestPeriod must exceed t1 for t2 to be positive. E.g. a period of 3
                        // with a duration of 3 gives t2=0, which isDynamicRequest then reads as
                        // static.
                        val t2 = wireSettingsResult.requestPeriod - t1
                        InputPinSettings(
                            t1,
                            p1 == 1,
                            p1 != 0,
                            t2,
                            p2 == 1,
                            p2 != 0
                        )
                    } else {
                        // Static or zero-duration case: the whole requestPeriod goes in first and
                        // t2 is 0.
                        InputPinSettings(
                            wireSettingsResult.requestPeriod,
                            p1 == 1,
                            p1 != 0,
                            0,
                            p2 == 1,
                            p2 != 0
                        )
                    }
                }
            }
            // Stored before the write, so the getters reflect the edit even when there is no
            // device or the wire has no setting id.
            wireSettingsMap[wireId] = settings
            // Wire ids 0 to 8 map to setting ids 1 to 9, the inverse of observeWireSettings; 0x7e
            // and any other id get none.
            val id = when (wireId) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                else -> null
            }
            // Without a setting id nothing is written, including the input invert settings
            // gathered above, and wiresRelay is not emitted.
            if (id != null) {
                settingsList.add(Setting(id, settings.byteArray))
                bleDevice?.let {
                    it.settingsWrite(settingsList.toTypedArray())
                    wiresRelay.accept(wiresMap)
                }
            }
        }
    }

    /**
     * Lists every input setting, in inputSettingsMap order, for the given wire's dialog; a wire
     * outside the layout yields an empty list.
     */
    override fun getInputSettingList(wireId: Int): List<InputsViewModel.InputSettingsItem> {
        val wireInputSettings = arrayListOf<InputsViewModel.InputSettingsItem>()
        wiresMap[wireId]?.let { wire ->
            inputSettingsMap.forEach {
                // An input bound to wire -1 gets no icon. Otherwise it gets its wire's icon, which
                // getWireIconId turns into 0 for ids outside the layout, such as 127.
                val iconId = if (it.value.wire == -1) {
                    0
                } else getWireIconId(it.value.wire)
                // With the list's id at 11, key 0xb gives index 0. Key 0x13, which is 19, gives
                // index 8, past the eight stored titles, so it falls back to the string resource.
                val inputTitle = settingsDescriptionsMap.items.getOrNull(it.key - settingsDescriptionsMap.id)
                    ?: context.getString(InputsViewModel.InputTitles.getInputTitleId(it.key))
                // Inputs already on this wire are marked used and shown without a wire icon.
                val isInputLinkedWithWire = wire.inputs.contains(it.key)
                wireInputSettings.add(
                    InputsViewModel.InputSettingsItem(
                        name = inputTitle,
                        id = it.key,
                        iconId = if (isInputLinkedWithWire) 0 else iconId,
                        enabled = true,
                        used = isInputLinkedWithWire
                    )
                )
            }
        }
        return wireInputSettings
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the composite ends every device subscription made in init.
        subscription.dispose()
    }

    /**
     * Parses each input setting answer into the wire model and emits the model, but emission is
     * held back while any input setting has wire -1. The parsing in createWireHashMap runs on the
     * main thread after observeOn, and it happens even when the filter then drops the emission.
     * subscribeOn only moves the upstream subscription to the io scheduler.
     */
    private fun observeInputSettings() {
        (bleDevice?.observe(Setting::class.java) ?: Observable.empty())
            .filter { value ->
                InputsViewModel.InputTitles.inputIds.contains(value.id.toShort())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { setting ->
                createWireHashMap(setting)
            }
            .filter { notUseWire ->
                inputSettingsMap.values.none { it.wire == -1 }
            }
            .subscribeOn(Schedulers.io())
            .subscribe { wires ->
                wiresRelay.accept(wires)
            }
            .also { subscription.add(it) }
    }

    /**
     * Decodes the wire field of each output setting and records wire ids from its bits. A parse
     * error emits 0, which sets no bits, and then ends the stream.
     */
    private fun observeOutputSettings() {
        (bleDevice?.observe(Setting::class.java) ?: Observable.empty())
            .filter { OutputsViewModel.outputIds.contains(it.id.toShort()) }
            .map { setting ->
                OutputSettings.from(setting.value).wire
            }
            .onErrorReturn { 0 }
            .subscribeOn(Schedulers.io())
            .subscribe { wire ->
                if (bleDevice?.type?.toByte() == 0.toByte()
                    || bleDevice?.type?.toByte() == 2.toByte()
                    || bleDevice?.type?.toByte() == 3.toByte()
                ) {
                    // Types 0, 2 and 3 read only two bits: 2048 marks wire 7 and 4096 marks wire
                    // 8, so a value of 6144 adds both.
                    if (wire and 2048 != 0) {
                        outputSettings.add(7)
                    }
                    if (wire and 4096 != 0) {
                        outputSettings.add(8)
                    }
                } else {
                    // Other types also map 8192 to wire 3 and 16384 to wire 5; e.g. 10240 adds 7
                    // and 3.
                    if (wire and 2048 != 0) {
                        outputSettings.add(7)
                    }
                    if (wire and 4096 != 0) {
                        outputSettings.add(8)
                    }
                    if (wire and 8192 != 0) {
                        outputSettings.add(3)
                    }
                    if (wire and 16384 != 0) {
                        outputSettings.add(5)
                    }
                }
            }
            .also { subscription.add(it) }
    }

    /**
     * Turns each wiresRelay emission into list items and sets them on viewItems on the main
     * thread, which LiveData.setValue requires.
     */
    private fun observeWireItems() {
        wiresRelay
            .map { wiresMap ->
                createWireItemList(wiresMap)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                _viewItems.value = it
            }
            .also {
                subscription.add(it)
            }
    }

    fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    /**
     * Asks for the output settings in at most two chunks, then for the primary and input ids in
     * one request. The chunk size is half the output id count plus one, so 10 ids give chunks of 6
     * and 4, and 1 id gives a single chunk.
     */
    fun settingsRequest() {
        val settingsRequestChunkIndex = OutputsViewModel.outputIds.size / 2 + 1
        val idList: List<List<Short>> = OutputsViewModel.outputIds.chunked(settingsRequestChunkIndex)
        idList.forEach {
            bleDevice?.settingsRequest(it.toShortArray())
        }
        bleDevice?.settingsRequest(settingsIdArray)
    }

    /**
     * Raw answers with command id 134 are parsed as setting descriptions, and each title is
     * appended to settingsDescriptionsMap.items.
     */
    private fun observeSettingsDescriptions() {
        (bleDevice?.observe(BleRawData::class.java) ?: Observable.empty())
            .filter { it.commandId.toInt() == 134 }
            .subscribeOn(Schedulers.io())
            .subscribe { raw ->
                val setting = SettingDescription.from(raw.responseRaw)
                // Descriptions are appended and the next one asked until all 8 are in; the list is
                // capped at 8 entries. Requests go from 11 up to 18, so the first, for id 11, lands
                // at index 0. It is then read by the index (key - id).
                settingsDescriptionsMap.items.let { list ->
                    list.add(setting.description)
                    if (list.size > 8) {
                        list.removeAt(list.lastIndex)
                    }
                    // With 3 titles stored, the next request is for 11 + 3 = 14; once 8 are
                    // stored, no further request is made.
                    if (list.size < 8) bleDevice?.requestSettingDescription(settingsDescriptionsMap.id + list.size)
                }
            }
            .also { subscription.add(it) }
    }

    /**
     * Stores parsed pin settings from primary-setting answers, putting setting id n under wire n-1
     * for n from 1 to 9 and dropping other ids. The list is not rebuilt here, so the getters see
     * new values but viewItems changes only with the next wiresRelay emission.
     */
    private fun observeWireSettings() {
        (bleDevice?.observe(Setting::class.java) ?: Observable.empty())
            .filter { value -> InputsViewModel.InputTitles.primaryIds.contains(value.id.toShort()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { inputPins ->
                val inp = InputPinSettings.from(inputPins.value)
                val wiresId = when (inputPins.id) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    5 -> 4
                    6 -> 5
                    7 -> 6
                    8 -> 7
                    9 -> 8
                    else -> null
                }
                wiresId?.let {
                    wireSettingsMap[wiresId] = inp
                }
            }
            .also { subscription.add(it) }
    }

    /**
     * Replaces the stored input setting with the parsed answer. If its wire is in the layout, it
     * adds the input id to that wire and sets the wire's polarity to !invert. It returns wiresMap
     * itself for emission.
     */
    private fun createWireHashMap(inputSetting: Setting): HashMap<Int, Wire> {
        val inp = InputSettings.from(inputSetting.value)
        inputSettingsMap[inputSetting.id] = inp
        wiresMap[inp.wire]?.let { wire->
            wire.inputs.add(inputSetting.id)
            wire.polarity = !inp.invert
        }
        return wiresMap
    }

    /**
     * Builds one item per wire in map order, skipping wires without inputs while showOnlyUsed is
     * on. The wire keyed 0x7e becomes a WireItem with no polarity icon, and all others become a
     * PropWireItem carrying the icon for their polarity.
     */
    private fun createWireItemList(wiresMap: HashMap<Int, Wire>): ArrayList<Any> {
        val wiresList = arrayListOf<Any>()
        wiresMap.forEach {
            if (getShowOnlyUsed() && it.value.inputs.isEmpty()) return@forEach
            var tiles: String = ""
            it.value.inputs.forEach { it2 ->
                val inputName = settingsDescriptionsMap.items.getOrNull(it2 - settingsDescriptionsMap.id)
                    ?: context.getString(InputsViewModel.InputTitles.getInputTitleId(it2))
                // Names are joined with blank lines and the leading separator is trimmed, e.g. A
                // and B give "A\n\nB".
                tiles += "\n\n$inputName"
            }
            tiles = tiles.trim()
            val wireItem = if (it.key == 0x7e) {
                InputsViewModel.WireItem(
                    it.key,
                    it.value.pinId,
                    it.value.iconId,
                    tiles,
                    it.value.headerId
                )
            } else {
                InputsViewModel.PropWireItem(
                    it.key,
                    it.value.pinId,
                    it.value.iconId,
                    getInvertIconId(it.value.polarity),
                    tiles,
                    it.value.headerId
                )
            }
            wiresList.add(wireItem)
        }
        return wiresList
    }


    private fun getInvertIconId(polarity: Boolean): Int {
        // True polarity gives the plus impulse icon and false gives the minus one.
        return if (polarity) {
            R.drawable.ic_connection_ic_bg_impulse_plus
        } else R.drawable.ic_connection_ic_bg_impulse_minus
    }

    /**
     * Dagger supplies the other constructor arguments; only the SavedStateHandle is passed at
     * creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): InputsViewModelImpl
    }

    /**
     * A layout entry together with the state bound to it at run time: polarity and the linked
     * input ids change, while the other properties are fixed per layout.
     */
    class Wire(
        val iconId: Int,
        val titleId: Int,
        val pinId: Int,
        var polarity: Boolean = false,
        val isFixPullUp: Boolean = true,
        val pullUpEnabled: Int = 0,
        val staticPullUp: Int = 2,
        val inputs: MutableSet<Int> = mutableSetOf(),
        val headerId: Long,
    ) : TimeSource {
        /**
         * Returns headerId, which is 1 or 2 in the layouts built here.
         */
        override fun getTimeMillis(): Long {
            return headerId
        }

        /**
         * Equality compares every constructor property, including the mutable polarity and inputs,
         * so whether two wires are equal changes as inputs are added or removed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wire) return false
            if (iconId != other.iconId) return false
            if (titleId != other.titleId) return false
            if (pinId != other.pinId) return false
            if (polarity != other.polarity) return false
            if (isFixPullUp != other.isFixPullUp) return false
            if (pullUpEnabled != other.pullUpEnabled) return false
            if (staticPullUp != other.staticPullUp) return false
            if (inputs != other.inputs) return false
            if (headerId != other.headerId) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same fields as equals with the usual 31 multiplier, so equal wires get
            // equal hashes.
            var result = iconId
            result = 31 * result + titleId
            result = 31 * result + pinId
            result = 31 * result + (if (polarity) 1 else 0)
            result = 31 * result + (if (isFixPullUp) 1 else 0)
            result = 31 * result + pullUpEnabled
            result = 31 * result + staticPullUp
            result = 31 * result + inputs.hashCode()
            result = 31 * result + headerId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Wire(iconId=$iconId, titleId=$titleId, pinId=$pinId, polarity=$polarity, isFixPullUp=$isFixPullUp, pullUpEnabled=$pullUpEnabled, staticPullUp=$staticPullUp, inputs=$inputs, headerId=$headerId)"
        }
    }

    /**
     * Each helper applies the given function to the value and returns its result.
     */
    companion object {
        @JvmStatic
        fun testWireSettings(value: Any?, action: Function1<Any?, Boolean>) = action(value)

        @JvmStatic
        fun testSettingsDescriptions(value: Any?, action: Function1<Any?, Boolean>) = action(value)

        @JvmStatic
        fun isInputSettingsMatch(value: Any?, action: Function1<Any?, Boolean>) = action(value)
    }
}
