/*
 * Declares the contract for the outputs screen's view model, the Parcelable records that carry
 * output settings and polarity choices to and from dialogs, and a fixed ordered table of output
 * function ids with their title strings. The screen observes wireItems, reads per-item icon,
 * title, polarity and CAN data through itemId lookups, and sends edits back through
 * updateOutputSettings and updatePolarity. onViewStart and onViewStop mark the view's visible
 * period.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import app.common.model.TimeSource
import kotlinx.parcelize.Parcelize
import ru.renbenia.configurator.R

interface OutputsViewModel {

    /**
     * Carries a chosen polarity for the output with this id. It is consumed by updatePolarity.
     */
    @Parcelize
    data class OutputPolarityResult(
        val id: Int,
        val polarity: Boolean,
    ) : Parcelable

    /**
     * Holds one output's settings: its id, the isCan flag and the selectable items.
     */
    @Parcelize
    data class OutputSettings(
        val id: Int,
        val isCan: Boolean,
        val items: List<OutputSettingsItem>
    ) : Parcelable

    /**
     * checked is the only var here, so toggling it changes the instance in place inside any list
     * that holds it. It also changes equals and hashCode, because those include every constructor
     * property.
     */
    @Parcelize
    data class OutputSettingsItem(
        val id: Int,
        var checked: Boolean,
        val enabled: Boolean,
        val title: String?
    ) : Parcelable

    /**
     * Pairs an output id with the list of selected ids. It is consumed by updateOutputSettings.
     */
    @Parcelize
    data class OutputSettingsResult(
        val id: Int,
        val outputs: List<Int>
    ) : Parcelable


    /**
     * The annotations restrict iconId to drawable resource ids and titleId to string resource ids.
     * Lint checks callers against these.
     */
    @Parcelize
    data class DialogProps(
        @DrawableRes val iconId: Int,
        @StringRes val titleId: Int,
    ) : Parcelable

    /**
     * Returned by getWirePolarity to describe an item's current polarity.
     */
    @Parcelize
    data class PolaritySettings(
        val id: Int,
        val polarity: Boolean
    ) : Parcelable

    /**
     * getTimeMillis returns headerId rather than a clock value, so any code reading these items as
     * TimeSource treats headerId as their time key.
     */
    data class WireItem(
        val id: Int,
        val pinTextId: Int,
        val wireIconId: Int,
        val text: String,
        val headerId: Long
    ) : TimeSource {
        override fun getTimeMillis(): Long = headerId
    }

    /**
     * Same as WireItem, plus a polarity icon. It also reports headerId as its time.
     */
    data class PolarityWireItem(
        val id: Int,
        val pinTextId: Int,
        val wireIconId: Int,
        val polarityIconId: Int,
        val text: String,
        val headerId: Long
    ) : TimeSource {
        override fun getTimeMillis(): Long = headerId
    }

    var showOnlyUsed: Boolean
    fun getOutputSettingList(outputId: Int): List<OutputSettingsItem>

    /**
     * The element type is Any, so observers must check each element's type, for example against
     * WireItem or PolarityWireItem, before using it.
     */
    val wireItems: LiveData<List<Any>>

    fun getWireIconId(itemId: Int): Int
    fun getWireTitleId(itemId: Int): Int
    /**
     * Returns the PolaritySettings record defined above for the given item.
     */
    fun getWirePolarity(itemId: Int): PolaritySettings

    fun isCorrespondedInputWireConnected(itemId: Int): Boolean

    fun updateOutputSettings(settingsResult: OutputSettingsResult)
    fun updatePolarity(polarityResult: OutputPolarityResult)

    /**
     * These two are declared as a start/stop pair tied to the view's visibility.
     */
    fun onViewStart()
    fun onViewStop()

    fun isCan(itemId: Int): Boolean

    /**
     * outputIds holds 57 distinct Short values. Each one has a case in getOutputTitleRes, so
     * iterating the list never yields a 0 title.
     */
    companion object {
        // Output function ids in display order
        internal val outputIds: List<Short> = listOf<Short>(
            124,
            123,
            125,
            122,
            115,
            116,
            110,
            111,
            112,
            113,
            114,
            106,
            107,
            104,
            105,
            146,
            145,
            117,
            147,
            148,
            150,
            149,
            151,
            155,
            118,
            119,
            136,
            135,
            130,
            131,
            128,
            134,
            137,
            138,
            129,
            133,
            127,
            141,
            156,
            153,
            108,
            109,
            139,
            140,
            154,
            142,
            143,
            144,
            96,
            97,
            98,
            99,
            100,
            101,
            102,
            103,
            157,
        )

        // Title string for an output function id, or 0 if it has none
        @StringRes
        fun getOutputTitleRes(id: Int): Int {
            // The lookup takes an Int while outputIds stores Short, so callers must widen the
            // value with toInt() first. For example, outputIds[0] is 124, which maps to
            // R.string.output_arm_title. An id with no case, such as 126 or 132, returns 0, and
            // callers must treat 0 as "no title".
            return when (id) {
                96 -> R.string.output_device_1_title
                97 -> R.string.output_device_2_title
                98 -> R.string.output_device_3_title
                99 -> R.string.output_device_4_title
                100 -> R.string.output_device_5_title
                101 -> R.string.output_device_6_title
                102 -> R.string.output_device_7_title
                103 -> R.string.output_device_8_title
                104 -> R.string.output_siren_title
                105 -> R.string.output_horn_title
                106 -> R.string.output_lights_title
                107 -> R.string.output_lamp_title
                108 -> R.string.output_passive_blockage_title
                109 -> R.string.output_active_blockage_title
                110 -> R.string.output_lock_doors_title
                111 -> R.string.output_unlock_doors_title
                112 -> R.string.output_unlock_door_drv_title
                113 -> R.string.output_lock_trunk_title
                114 -> R.string.output_unlock_trunk_title
                115 -> R.string.output_lock_hood_title
                116 -> R.string.output_unlock_hood_title
                117 -> R.string.output_close_windows_title
                118 -> R.string.output_pre_heater_on_title
                119 -> R.string.output_pre_heater_off_title
                122 -> R.string.output_service_title
                123 -> R.string.output_disarm_title
                124 -> R.string.output_arm_title
                125 -> R.string.output_alarm_title
                127 -> R.string.output_door_wag_title
                128 -> R.string.output_ign_title
                129 -> R.string.output_brake_title
                130 -> R.string.output_key_in_title
                131 -> R.string.output_acc_title
                133 -> R.string.output_aux_brake_title
                134 -> R.string.output_aux_ign_title
                135 -> R.string.output_ss_button_title
                136 -> R.string.output_imm_bypass_title
                137 -> R.string.output_crank_title
                138 -> R.string.output_crank_disable_title
                139 -> R.string.output_lock_ign_title
                140 -> R.string.output_unlock_ign_title
                141 -> R.string.output_k_line_1_relay_title
                142 -> R.string.output_aux_1_title
                143 -> R.string.output_aux_2_title
                144 -> R.string.output_aux_3_title
                145 -> R.string.output_emergency_braking_title
                146 -> R.string.output_illumination_title
                147 -> R.string.output_fold_mirrors_title
                148 -> R.string.output_unfold_mirrors_title
                149 -> R.string.output_close_sunroof_title
                150 -> R.string.output_move_sunroof_title
                151 -> R.string.output_heated_seats_title
                153 -> R.string.output_ign_support_title
                154 -> R.string.output_arm_without_tag_title
                155 -> R.string.output_heated_windows_title
                156 -> R.string.output_k_line_2_relay_title
                157 -> R.string.output_drv_title
                else -> 0
            }
        }

    }
}
