/*
 * Defines the contract between the inputs screen and its view model. The view calls onViewStart
 * and onViewStop, observes viewItems, reads per-input wire and pull-up values by input id, and
 * sends edits back as InputSettingsResult or WireSettingsResult. The nested classes carry list
 * rows, dialog properties and parcelable settings between screens. InputTitles maps numeric input
 * ids to string resources.
 */
package ru.renbenia.configurator.ui.inputs.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import app.common.model.TimeSource
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import ru.renbenia.configurator.R

interface InputsViewModel {
    companion object {
        /**
         * Set once from the private top-level defaultValue() when the companion is initialised, so
         * it is always 0.
         */
        val DEFAULT_VALUE = defaultValue()
    }
    fun setShowOnlyUsed(value: Boolean)
    fun getShowOnlyUsed(): Boolean

    val viewItems: LiveData<List<Any>>

    fun onViewStart()

    fun onViewStop()

    fun getWireTitleId(inputId: Int): Int

    fun getWireIconId(inputId: Int): Int

    fun isCorrespondedOutputWireConnected(inputId: Int): Boolean

    fun polarity(inputId: Int): Boolean

    fun isFixPullUp(inputId: Int): Boolean

    fun isDynamicRequest(inputId: Int): Boolean

    fun getRequestPeriod(inputId: Int): Int

    fun getRequestDuration(inputId: Int): Int

    fun getPullUpEnabled(inputId: Int): Int

    fun getActivePullUp(inputId: Int): Int

    fun getPassivePullUp(inputId: Int): Int

    /**
     * Each returned item has mutable used and enabled flags, so a caller can toggle them in place
     * before building an InputSettingsResult.
     */
    fun getInputSettingList(inputId: Int): List<InputsViewModel.InputSettingsItem>

    fun updateInputSettings(result: InputsViewModel.InputSettingsResult)

    fun updateWireSettings(result: InputsViewModel.WireSettingsResult)

    object InputTitles {
        // These nine ids have no branch in getInputTitleId, so each of them resolves to title 0.
        val primaryIds = shortArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
        // All 41 ids here, and no others, have a branch in getInputTitleId, so every entry
        // resolves to a non-zero string resource.
        val inputIds = shortArrayOf(
            24, 19, 20, 21, 22, 23, 44, 40, 39, 25, 29, 26, 28, 46, 36, 47, 27, 30, 31, 42,
            43, 38, 95, 35, 41, 37, 32, 48, 45, 34, 33, 49, 50, 11, 12, 13, 14, 15, 16, 17, 18
        )

        // Returns 0 for any id without a branch, which includes everything in primaryIds. For
        // example, 25 gives input_ign_title and 1 gives 0, so callers cannot treat the result as a
        // valid resource without checking it.
        @StringRes
        fun getInputTitleId(inputId: Int): Int {
            return when (inputId) {
                33 -> R.string.input_sensor_alarm_title
                39 -> R.string.input_acc_title
                25 -> R.string.input_ign_title
                29 -> R.string.input_brake_title
                28 -> R.string.input_park_title
                26 -> R.string.input_h_brake_title
                44 -> R.string.input_trunk_window_title
                40 -> R.string.input_key_in_title
                23 -> R.string.input_trunk_title
                24 -> R.string.input_hood_title
                20 -> R.string.input_door_fp_title
                21 -> R.string.input_door_rl_title
                22 -> R.string.input_door_rr_title
                27 -> R.string.input_lamp_title
                19 -> R.string.input_door_drv_title
                43 -> R.string.input_trunk_lamp_title
                95 -> R.string.input_taho_title
                35 -> R.string.input_engine_title
                45 -> R.string.input_start_stop_title
                46 -> R.string.input_neutral_title
                36 -> R.string.input_lock_title
                50 -> R.string.input_unlock_title
                49 -> R.string.input_un_trunk_title
                48 -> R.string.input_disarm_title
                32 -> R.string.input_arm_title
                47 -> R.string.input_launcher_title
                41 -> R.string.input_spark_title
                37 -> R.string.input_pre_heater_title
                42 -> R.string.input_doors_lamp_title
                34 -> R.string.input_sensor_notify_title
                30 -> R.string.input_left_turn_light_title
                11 -> R.string.input_device1_title
                12 -> R.string.input_device2_title
                13 -> R.string.input_device3_title
                14 -> R.string.input_device4_title
                15 -> R.string.input_device5_title
                16 -> R.string.input_device6_title
                17 -> R.string.input_device7_title
                18 -> R.string.input_device8_title
                38 -> R.string.input_low_fuel_level_title
                31 -> R.string.input_right_turn_light_title
                else -> 0
            }
        }
    }

    @Parcelize
    data class DialogProps(@DrawableRes val iconId: Int, @StringRes val titleId: Int) : Parcelable

    data class WireItem(
        val id: Int,
        @StringRes val wireTextId: Int,
        @DrawableRes val wireIconId: Int,
        val text: String,
        val headerId: Long
    ) : TimeSource {
        /**
         * Reports headerId unchanged as the TimeSource time value.
         */
        override fun getTimeMillis() = headerId
    }

    data class PropWireItem(
        val id: Int,
        @StringRes val wireTextId: Int,
        @DrawableRes val wireIconId: Int,
        @DrawableRes val polarityIconId: Int,
        val text: String,
        val headerId: Long
    ) : TimeSource {
        /**
         * Same mapping as WireItem: headerId is passed straight through as the time value.
         */
        override fun getTimeMillis() = headerId
    }

    /**
     * Holds the current wire values for display. Unlike WireSettingsResult, it also carries
     * pullUpEnabled, which the result type does not send back.
     */
    @Parcelize
    data class WireSettingsItem(
        val id: Int,
        val polarity: Boolean,
        val fixPullUp: Boolean,
        val isDynamicRequest: Boolean,
        val requestPeriod: Int,
        val requestDuration: Int,
        val pullUpEnabled: Int,
        val activePullUp: Int,
        val passivePullUp: Int
    ) : Parcelable

    @Parcelize
    data class InputSettings(val id: Int, val items: List<InputSettingsItem>) : Parcelable

    /**
     * This is a plain class rather than a data class, so it has identity equality. Its used and
     * enabled fields stay writable so a settings list can be edited in place.
     */
    @Parcelize
    class InputSettingsItem(
        val name: String?,
        val id: Int,
        @DrawableRes val iconId: Int,
        var used: Boolean,
        var enabled: Boolean
    ) : Parcelable {
        // Parcel layout: id, used, enabled, iconId, name
        companion object : Parceler<InputSettingsItem> {
            /**
             * The write order must match the read order in create exactly. Booleans are stored as
             * 1 or 0 ints, and the nullable name goes last through writeString.
             */
            override fun InputSettingsItem.write(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeInt(if (used) 1 else 0)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(iconId)
                parcel.writeString(name)
            }

            /**
             * Reads fields in the written order; any non-zero int becomes true. The constructor
             * takes name first, unlike the parcel layout, so the arguments are reordered here.
             */
            override fun create(parcel: Parcel): InputSettingsItem {
                val id = parcel.readInt()
                val used = parcel.readInt() != 0
                val enabled = parcel.readInt() != 0
                val iconId = parcel.readInt()
                val name = parcel.readString()
                return InputSettingsItem(name, id, iconId, used, enabled)
            }
        }
    }

    /**
     * id names the input being edited; inputs holds the selected item ids for it.
     */
    @Parcelize
    data class InputSettingsResult(val id: Int, val inputs: List<Int>) : Parcelable

    /**
     * Mirrors WireSettingsItem but has no pullUpEnabled, so updateWireSettings cannot change that
     * value.
     */
    @Parcelize
    data class WireSettingsResult(
        val id: Int,
        val polarity: Boolean,
        val fixPullUp: Boolean,
        val isDynamicRequest: Boolean,
        val requestPeriod: Int,
        val requestDuration: Int,
        val activePullUp: Int,
        val passivePullUp: Int
    ) : Parcelable
}

/**
 * In the shown code, this is used only to initialise DEFAULT_VALUE.
 */
private fun defaultValue(): Int {
    return 0
}
