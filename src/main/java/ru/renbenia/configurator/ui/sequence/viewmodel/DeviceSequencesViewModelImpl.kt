/*
 * Keeps the pulse sequences of a vehicle's BLE device for a list of setting ids, shows each
 * sequence as a row of step icons and writes user edits back to the device. The setting ids come
 * from the saved state under "seq_list", and settingsRequest asks the device for them in batches.
 * observeSettings takes get_settings replies from the StateBus command stream, decodes them into
 * Seq objects stored in sequenceMap and calls updateView. updateView walks each impulse array and
 * posts ViewLine lists through viewItems. updateSeqSettings edits one step in place, reshaping the
 * array when the step type changes, then writes the whole sequence and redraws; onViewStart and
 * onViewStop share requestTime so that a quick return to the screen sends no new request.
 */
package ru.renbenia.configurator.ui.sequence.viewmodel

import android.annotation.SuppressLint
import android.util.Base64
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import app.vehicle.manager.VehicleManager
import app.vehicle.manager.vehicleId

import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.model.BleSettings
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.bus.StateBus

import ru.renbenia.configurator.R
import ru.renbenia.configurator.ble.model.Seq
import ru.renbenia.configurator.ble.model.SeqImpulse
import ru.renbenia.configurator.ble.model.SeqPulse

/**
 * View model for sequence settings, created through ViewModelFactory with only the
 * SavedStateHandle supplied by the caller and the other dependencies injected. The device handle
 * and the id list cannot change once construction ends.
 */
@SuppressLint("StaticFieldLeak")
class DeviceSequencesViewModelImpl @AssistedInject constructor(
    bleDeviceManager: DeviceManager,
    private val vehicleManager: VehicleManager,
    private val stateBus: StateBus,
    @Assisted val savedStateHandle: SavedStateHandle
) : ViewModel(), DeviceSequencesViewModel {

    /**
     * Assisted factory: Dagger supplies the manager and bus, and the caller passes the
     * SavedStateHandle, which must hold "seq_list".
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): DeviceSequencesViewModelImpl
    }

    /**
     * Time in milliseconds of the last onViewStop. It starts at 0, so the first onViewStart always
     * sends a request.
     */
    private var requestTime: Long = 0L

    /**
     * Holds the settings stream subscription so that onCleared can dispose it.
     */
    private val subscription = CompositeDisposable()

    /**
     * Looked up once from the current vehicle id, and its pending command queue is cleared before
     * this class sends anything. When it is null, settingsRequest and updateSeqSettings still run
     * but send nothing.
     */
    private val bleDevice: BleDevice? = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.getVehicleId())?.also {
        it.clearCommandQueue()
    }

    /**
     * Maps each setting id to its title and parsed sequence in the order of "seq_list", which sets
     * the order of rows in updateView; a repeated id keeps its first position.
     */
    private val sequenceMap = linkedMapOf<Int, Sequence>()

    /**
     * seq stays null until the device reports that setting, and such an entry is drawn as a row
     * with a title and no items.
     */
    data class Sequence(@StringRes val titleId: Int, var seq: Seq? = null)

    // multiplier mapping
    private val multiplierValues = mapOf(
        1 to 1.to(0),
        5 to 5.to(0),
        10 to 10.to(0),
        20 to 20.to(0),
        50 to 9.to(1),
        100 to 1.to(2),
        200 to 26.to(2),
        400 to 22.to(3),
        1024 to 1.to(5),
        4000 to 31.to(6),
        8032 to 31.to(7)
    )

    /**
     * Moves values one slot left, starting at the 1-based slot index, so that slot's old value is
     * lost and the last slot keeps its own value. Offsets are not moved: each slot from index to
     * the second last lowers its own offset by one when it is above index. Example: values a,b,c,d
     * with index 2 become a,c,d,d. index must be at least 1.
     */
    private fun arrayLeftShiftToIndex(array: Array<SeqImpulse>, index: Int) {
        var i = index - 1
        while (i <= array.size - 2) {
            array[i].value = array[i + 1].value
            if (array[i].offset > index) {
                array[i].offset = array[i].offset - 1
            }
            i++
        }
    }

    /**
     * Moves values one slot right, from the last slot down to the 0-based slot index, so that slot
     * takes a copy of its left neighbour and the last value is dropped; offsets above index are
     * raised by one in place. Example: values a,b,c,d with index 2 become a,b,b,c. index must be
     * at least 1, since slot index-1 is read.
     */
    private fun arrayRightShiftFromIndex(array: Array<SeqImpulse>, index: Int) {
        var i = array.size - 1
        while (index <= i) {
            Log.i("ModelPrintInd", "Array index - $i")
            array[i].value = array[i - 1].value
            if (array[i].offset > index) {
                array[i].offset = array[i].offset + 1
            }
            i--
        }
    }

    /**
     * Turns a step number as shown on screen into a 1-based array position by counting only the
     * slots that are not off and have offset 0, the same slots updateView draws. Example: with
     * slots visible, off, visible, step 2 gives 3. Returns 0 when fewer than step such slots
     * exist.
     */
    private fun getIndexOfStep(array: Array<SeqImpulse>, step: Int): Int {
        var count = 0
        for (i in array.indices) {
            if (array[i].isOff) continue
            if (array[i].offset != 0) continue
            count++
            if (count == step) {
                return i + 1
            }
        }
        return 0
    }


    /**
     * Rows for the screen. Only updateView writes them, through postValue, so they can be fed from
     * the subscription thread.
     */
    private val _viewItems = MutableLiveData<List<DeviceSequencesViewModel.ViewLine>>()
    override val viewItems: LiveData<List<DeviceSequencesViewModel.ViewLine>> = _viewItems

    /**
     * Requested setting ids as shorts, used both to filter incoming settings and to build request
     * batches.
     */
    private val settingsIdArray: ShortArray

    init {
        // The id list is required; without it construction fails with IllegalArgumentException.
        val settingsIdKeys = savedStateHandle.get<IntArray>("seq_list") ?: throw IllegalArgumentException("Missing id")

        // Each id gets a title string. Ids in the same group share a title, and ids not listed get
        // 0.
        settingsIdKeys.forEach { id ->
            sequenceMap[id] = Sequence(
                when (id) {
                    160, 171, 182, 194 -> R.string.sequences_arm_title
                    161, 172, 183, 195 -> R.string.sequences_disarm_title
                    162, 173, 184, 196 -> R.string.sequences_alarm_title
                    163, 174, 185, 197 -> R.string.sequences_warning_title
                    164, 175, 186, 198 -> R.string.sequences_caution_title
                    165, 176, 187, 199 -> R.string.sequences_notify_title
                    166, 177, 188, 200 -> R.string.sequences_shock_notify_title
                    167, 178, 189, 201 -> R.string.sequences_service_title
                    168, 179, 190, 202 -> R.string.sequences_disarm_after_alarm_title
                    169, 180, 191, 203 -> R.string.sequences_im_here_title
                    192, 204 -> R.string.sequences_auto_start_mode_title
                    193, 205 -> R.string.sequences_auto_start_on_off_title
                    206 -> R.string.sequences_active_blockage_on_title
                    207 -> R.string.sequences_active_blockage_off_title
                    208 -> R.string.sequences_passive_blockage_on_title
                    209 -> R.string.sequences_passive_blockage_off_title
                    210 -> R.string.sequences_lock_doors_title
                    211 -> R.string.sequences_unlock_doors_title
                    212 -> R.string.sequences_unlock_door_drv_title
                    213 -> R.string.sequences_lock_hood_title
                    214 -> R.string.sequences_unlock_hood_title
                    215 -> R.string.sequences_unlock_hood_service_title
                    216 -> R.string.sequences_lock_trunk_title
                    217 -> R.string.sequences_unlock_trunk_title
                    218 -> R.string.sequences_close_windows_title
                    219 -> R.string.sequences_pre_heater_on_title
                    220 -> R.string.sequences_pre_heater_off_title
                    227 -> R.string.sequences_service_on_title
                    228 -> R.string.sequences_service_off_title
                    229 -> R.string.sequences_disarm_on_title
                    230 -> R.string.sequences_disarm_off_title
                    231 -> R.string.sequences_arm_on_title
                    232 -> R.string.sequences_arm_off_title
                    233 -> R.string.sequences_alarm_on_title
                    234 -> R.string.sequences_alarm_off_title
                    238 -> R.string.sequences_lock_ign_on_title
                    239 -> R.string.sequences_lock_ign_off_title
                    240 -> R.string.sequences_unlock_ign_on_title
                    241 -> R.string.sequences_unlock_ign_off_title
                    242 -> R.string.sequences_aux_1_title
                    243 -> R.string.sequences_aux_2_title
                    244 -> R.string.sequences_aux_3_title
                    245 -> R.string.sequences_door_wag_title
                    246 -> R.string.sequences_imm_by_off_title
                    247 -> R.string.sequences_imm_by_on_title
                    248 -> R.string.sequences_key_in_off_title
                    249 -> R.string.sequences_key_in_on_title
                    250 -> R.string.sequences_acc_off_title
                    251 -> R.string.sequences_acc_on_title
                    252 -> R.string.sequences_ign_off_title
                    253 -> R.string.sequences_ign_on_title
                    254 -> R.string.sequences_brake_off_title
                    255 -> R.string.sequences_brake_on_title
                    256 -> R.string.sequences_crank_on_title
                    257, 258 -> R.string.sequences_crank_disable_on_title
                    259 -> R.string.sequences_aux_ign_off_title
                    260 -> R.string.sequences_aux_ign_on_title
                    261 -> R.string.sequences_auxbrake_off_title
                    262 -> R.string.sequences_aux_brake_on_title
                    263 -> R.string.sequences_prestart_ssb_title
                    264 -> R.string.sequences_crank_ssb_title
                    265 -> R.string.sequences_stop_ssb_title
                    266 -> R.string.sequences_press_ssb_title
                    267 -> R.string.sequences_emergency_braking_title
                    268 -> R.string.sequences_illumination_title
                    269 -> R.string.sequences_fold_mirrors_title
                    270 -> R.string.sequences_unfold_mirrors_title
                    271 -> R.string.sequences_close_sunroof_title
                    272 -> R.string.sequences_move_sunroof_title
                    274 -> R.string.sequences_heated_seats_on_title
                    275 -> R.string.sequences_heated_seats_off_title
                    276 -> R.string.sequences_ign_support_on_title
                    277 -> R.string.sequences_ign_support_off_title
                    278 -> R.string.sequences_arm_without_tag_on_title
                    279 -> R.string.sequences_arm_without_tag_off_title
                    280 -> R.string.sequences_heated_windows_on_title
                    281 -> R.string.sequences_heated_windows_off_title
                    284 -> R.string.sequences_prog_16_title
                    285 -> R.string.sequences_prog_15_title
                    286 -> R.string.sequences_prog_14_title
                    287 -> R.string.sequences_prog_13_title
                    288 -> R.string.sequences_prog_12_title
                    289 -> R.string.sequences_prog_11_title
                    290 -> R.string.sequences_prog_10_title
                    291 -> R.string.sequences_prog_9_title
                    292 -> R.string.sequences_prog_8_title
                    293 -> R.string.sequences_prog_7_title
                    294 -> R.string.sequences_prog_6_title
                    295 -> R.string.sequences_prog_5_title
                    296 -> R.string.sequences_prog_4_title
                    297 -> R.string.sequences_prog_3_title
                    298 -> R.string.sequences_prog_2_title
                    299 -> R.string.sequences_prog_1_title
                    else -> 0
                }
            )
        }

        // Assigned before observeSettings, so the filter in that chain never reads an unassigned
        // array.
        settingsIdArray = settingsIdKeys.map { it.toShort() }.toShortArray()

        observeSettings()
    }

    /**
     * For every vehicle id emitted, follows that vehicle's command stream and turns each
     * successful get_settings reply into the subset of settings this screen asked for. Replies
     * that are unreadable or hold none of these ids are dropped before subscribe, so updateView
     * runs only when at least one wanted setting arrives.
     */
    private fun observeSettings() {
        subscription.add(vehicleManager.vehicle
            .flatMap { vehicleId ->
                stateBus.getCommandObservable(vehicleId)
            }
            .filter {
                // Only finished get_settings replies that carry a payload pass; other commands on
                // the same bus are ignored.
                it.data?.data?.settings != null && it.data?.state == "SUCCESS" && it.data?.cmd == "get_settings"
            }
            .map { command ->
                val strSettings = command.data!!.data!!.settings
                // The payload is Base64 text. It is decoded with the DEFAULT flags before parsing.
                // A payload that cannot be decoded or parsed yields no settings.
                try {
                    listOf(BleSettings.from(Base64.decode(strSettings as String, Base64.DEFAULT)))
                } catch (e: Exception) {
                    Log.e("DeviceSequences", "Settings payload not readable", e)
                    emptyList<BleSettings>()
                }
            }
            .map { parsed ->
                parsed.firstOrNull()?.settings?.filter { settingsIdArray.contains(it.id.toShort()) } ?: emptyList()
            }
            .filter {
                it.isNotEmpty()
            }
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Each setting replaces the whole Seq of its entry, which discards any local edit
                // held in the old object.
                it.forEach { item ->
                    sequenceMap[item.id]?.seq = Seq.from(item.value)
                }
                updateView()
            })
    }

    /**
     * Zeroes the value of every slot from the 0-based index to the end. Called with a 1-based step
     * number, it clears all steps after that step; offsets are left as they are.
     */
    private fun setRight0ValuesFromIndex(array: Array<SeqImpulse>, index: Int) {
        for (i in index until array.size) {
            array[i].value = 0
        }
    }

    /**
     * Sets loop arrows once updateView meets a slot that jumps back to transitionIndex. The item
     * whose array index equals transitionIndex gets redo_1 and stores its 1-based list position in
     * the last item's transition; later items get redo_2, the last item gets redo_3 and earlier
     * items get none. Example: items at indexes 1,2,3,4 with transitionIndex 2 give none, redo_1,
     * redo_2, redo_3, and transition 2. Because of the branch order, a target that is also the
     * last item keeps redo_1.
     */
    private fun setViewTransition(list: List<DeviceSequencesViewModel.ViewItem>, transitionIndex: Int) {
        list.forEachIndexed { i, item ->
            item.arrowId = when {
                item.seqId.index == transitionIndex -> {
                    list.last().seqId.transition = i + 1
                    R.drawable.ic_connection_ic_bg_impulse_redo_1
                }
                list.size == i + 1 -> {
                    R.drawable.ic_connection_ic_bg_impulse_redo_3
                }
                item.seqId.index > transitionIndex -> {
                    R.drawable.ic_connection_ic_bg_impulse_redo_2
                }
                else -> 0
            }
        }
    }

    /**
     * Rebuilds every row from sequenceMap. For each Seq the impulse array is walked with index as
     * the 1-based slot position and doubleDash as the count of drawn slots, plus the off slot
     * where there is one. The walk stops at the first off slot, at an on pulse, or at a slot whose
     * offset points back to an earlier slot, which draws a loop instead.
     */
    private fun updateView() {
        val list = arrayListOf<DeviceSequencesViewModel.ViewLine>()

        sequenceMap.forEach { (id, entry) ->
            val seqViewImpulses = arrayListOf<DeviceSequencesViewModel.ViewItem>()
            var doubleDash = 0
            var index = 0
            entry.seq?.also { seq ->
                for (seqImpulse in seq.arrayOfSeqImpulses) {
                    index++

                    if (seqImpulse.isOff) {
                        // Counting the off slot and leaving the also block skips the reset below,
                        // which is how such a row gets its trailing SeqId.
                        doubleDash++
                        return@also
                    }

                    // Offset 0 is a normal step. A nonzero offset at or beyond the slot's own
                    // position marks a skipped slot. A smaller one is a jump back to that
                    // position: it is drawn as a loop over the items already added, and the walk
                    // then stops.
                    if (seqImpulse.offset == 0 || seqImpulse.offset >= index) {
                        if (seqImpulse.offset != 0) {
                            continue
                        }
                    } else {
                        setViewTransition(seqViewImpulses, seqImpulse.offset)
                        break
                    }

                    // Counts this slot as drawn, so the third part of its SeqId is its 1-based
                    // position on screen.
                    doubleDash++

                    val resId = when {
                        // Pulses use the up icon when isOn and the up_close icon otherwise; every
                        // other impulse type uses the down icon.
                        seqImpulse is SeqPulse -> {
                            if (seqImpulse.isOn) R.drawable.ic_connection_ic_bg_impulse_up
                            else R.drawable.ic_connection_ic_bg_impulse_up_close
                        }
                        else -> {
                            R.drawable.ic_connection_ic_bg_impulse_down_0
                        }
                    }

                    val seqId = DeviceSequencesViewModel.SeqId(id, index, doubleDash)

                    // The shown duration is the raw delay times the sequence multiplier, so delay
                    // 3 with multiplier 10 shows 30; a zero delay shows no duration.
                    val duration = if (seqImpulse.delay != 0) {
                        seqImpulse.delay * seq.multiplier.value
                    } else {
                        null
                    }

                    seqViewImpulses.add(DeviceSequencesViewModel.ViewItem(seqId, resId, duration))

                    // An on pulse ends the sequence, so nothing after it is drawn, and the reset
                    // below adds no trailing item.
                    if (seqImpulse is SeqPulse && seqImpulse.isOn) {
                        break
                    }
                }

                // only a sequence that stops at an off step gets the trailing item
                doubleDash = 0
            }

            // Mixes ViewItem entries with an optional trailing SeqId, hence the Any type.
            val items = arrayListOf<Any>()
            items.addAll(seqViewImpulses)

            // Only a walk that ends at an off slot leaves doubleDash above 0. Its SeqId carries
            // the off slot's index and its display position.
            if (doubleDash > 0) {
                items.add(DeviceSequencesViewModel.SeqId(id, index, doubleDash))
            }

            list += DeviceSequencesViewModel.ViewLine(entry.titleId, items)
        }

        // postValue lets this run both from the subscription thread and from the caller of
        // updateSeqSettings.
        _viewItems.postValue(list)
    }

    /**
     * seqIndex is 1-based. Returns the raw delay without the multiplier, or 0 when the setting or
     * its Seq is absent.
     */
    override fun getDuration(settingId: Int, seqIndex: Int): Int {
        return sequenceMap[settingId]?.seq?.arrayOfSeqImpulses?.get(seqIndex - 1)?.delay ?: 0
    }

    /**
     * Returns 1 when the sequence is not loaded, so multiplying by it leaves a value unchanged.
     */
    override fun getMultiplier(settingId: Int): Int {
        return sequenceMap[settingId]?.seq?.multiplier?.value ?: 1
    }

    override fun getTitleId(settingId: Int): Int {
        return sequenceMap[settingId]?.titleId ?: 0
    }

    /**
     * True only for a SeqPulse slot whose isOn is set; other impulse types and missing sequences
     * give false.
     */
    override fun isOn(settingId: Int, seqIndex: Int): Boolean {
        val impulse = sequenceMap[settingId]?.seq?.arrayOfSeqImpulses?.get(seqIndex - 1)
        return impulse is SeqPulse && impulse.isOn
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the settings subscription so the command stream no longer calls into this view
        // model.
        subscription.clear()
    }

    override fun onViewStart() {
        // Requests only when more than 2000 ms have passed since the last onViewStop. Example:
        // after a stop at 10000, a start at 11500 sends nothing and a start at 12500 sends a
        // request.
        if (System.currentTimeMillis() - requestTime > 2000) settingsRequest()
    }

    override fun onViewStop() {
        requestTime = System.currentTimeMillis()
    }

    /**
     * Sends the ids in batches of up to 12, one request per batch; 30 ids go out as 12, 12 and 6.
     */
    fun settingsRequest() {
        settingsIdArray.toList().chunked(12).forEach {
            bleDevice?.settingsRequest(ids = it.toShortArray())
        }
    }

    /**
     * Applies one edited step to the stored Seq in place, then writes the whole sequence to the
     * device. seqIndex is the step's 1-based slot, and transitionIndex is the loop target carried
     * by the row's last item. Nothing happens when the sequence has not been loaded.
     */
    override fun updateSeqSettings(result: DeviceSequencesViewModel.SeqPropsResult) {
        val (settingIndex, seqIndex, _, transitionIndex) = result.seqId

        val seq = sequenceMap[settingIndex]?.seq ?: return

        // The chosen multiplier becomes a mantissa and power pair through multiplierValues; a
        // value missing from that table falls back to 1 and 0.
        val multiplierPair = multiplierValues[result.multiplier] ?: 1.to(0)
        seq.multiplier.mantissa = multiplierPair.first
        seq.multiplier.power = multiplierPair.second

        var index = seqIndex

        val impulses = seq.arrayOfSeqImpulses

        // The code changes only the value and offset of a slot, never its type. A type change is
        // therefore made by moving index to a neighbouring slot and adjusting offsets and values
        // so that updateView passes over the slot left behind.
        if (result.isPulse != (impulses[index - 1] is SeqPulse)) {
            when {
                // The slot before is already skipped, so it is reused and index moves back by one.
                // If the slot after is skipped too, two left shifts close that gap; otherwise the
                // current slot is marked skipped with offset index+1. Offsets that pointed at
                // index then point one lower.
                index > 1 && impulses[index - 2].offset > 0 -> {
                    if (index < impulses.size && impulses[index].offset > 0) {
                        arrayLeftShiftToIndex(impulses, index)
                        arrayLeftShiftToIndex(impulses, index)
                    } else {
                        impulses[index - 1].offset = index + 1
                    }

                    for (i in impulses) {
                        if (i.offset == index) i.offset = (i.offset - 1)
                    }
                    index--
                }
                // The slot after is skipped: the current slot is marked skipped, editing moves to
                // the next slot, and offsets that pointed at index move up with it.
                index < impulses.size && impulses[index].offset > 0 -> {
                    impulses[index - 1].offset = index + 1

                    for (i in impulses) {
                        if (i.offset == index) i.offset = (i.offset + 1)
                    }

                    index++
                }
                // No skipped neighbour: two right shifts open room after the current slot, which
                // is marked skipped, and editing moves to the next slot. At the last slot no
                // branch matches, and the type stays as it is.
                index < impulses.size -> {
                    impulses[index - 1].offset = index + 1
                    arrayRightShiftFromIndex(impulses, index)
                    arrayRightShiftFromIndex(impulses, index)

                    for (i in impulses) {
                        if (i.offset == index) i.offset = (i.offset + 1)
                    }

                    index++
                }
            }
        }

        // An on step ends the sequence: its slot gets offset 0 and every later value is cleared,
        // which matches updateView stopping at an on pulse.
        if (result.isOn) {
            impulses[index - 1].offset = 0
            setRight0ValuesFromIndex(impulses, index)
        } else {
            val duration = result.duration
            // A loop: the next slot takes as its offset the array position of shown step
            // transitionIndex, which updateView reads as a jump back, and the values after that
            // next slot are cleared. Example: with slots visible, skipped, visible and
            // transitionIndex 2, the stored offset is 3.
            if (transitionIndex > 0) {
                impulses[index - 1].value = duration
                val offsetIndex = getIndexOfStep(impulses, transitionIndex)
                if (index < impulses.size) impulses[index].offset = offsetIndex
                setRight0ValuesFromIndex(impulses, index + 1)
            } else if (duration == 0) {
                impulses[index - 1].value = duration
                setRight0ValuesFromIndex(impulses, index)
            } else if (index <= impulses.size) {
                impulses[index - 1].value = duration
                if (index < impulses.size) {
                    val offset = impulses[index].offset
                    if (offset in 1 until index) {
                        setRight0ValuesFromIndex(impulses, index)
                    }
                }
            }
        }

        // The whole re-encoded sequence is written as one setting, and the rows are then redrawn
        // from the local copy without waiting for the device.
        bleDevice?.settingsWrite(arrayOf(Setting(settingIndex, seq.byteArray)))

        updateView()
    }

}
