/*
 * Translates a command identifier and a priority number into Android drawable and string resource
 * ids for displaying that command. The object holds no state, and its two lookups are independent,
 * so they can be called in any order and from any thread. For the same identifier they key on
 * almost the same set of names. For prog_1 through prog_6, a priority above 4 switches to paired
 * off/on variants.
 */
package ui.command

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renbenia.configurator.R

/**
 * A Kotlin object is a single instance, so every caller shares these stateless lookups.
 */
object CommandResources {

    /**
     * JvmStatic lets Java code call CommandResources.getCommandIconRes directly, without going
     * through INSTANCE; the DrawableRes annotation lets lint check that callers use the result as
     * a drawable id.
     */
    @JvmStatic
    @DrawableRes
    fun getCommandIconRes(commandPrio: Int, commandId: String?): Int {
        // A null or unrecognised id falls through to else and returns 0, and
        // ble_cancel_pairing_mode returns 0 explicitly. Since 0 is not a valid resource id,
        // callers must check for 0 before loading an icon. get_settings and obd_error_get appear
        // only in the title table, so here they also yield 0.
        return when (commandId) {
            "arm" -> R.drawable.ic_icon_cmd_arm
            "disarm" -> R.drawable.ic_icon_cmd_disarm
            "arm_quiet" -> R.drawable.ic_icon_cmd_arm_quiet
            "disarm_quiet" -> R.drawable.ic_icon_cmd_disarm_quiet
            "door_open" -> R.drawable.ic_icon_cmd_central_open
            "door_close" -> R.drawable.ic_icon_cmd_central_close
            "engine_start" -> R.drawable.ic_icon_cmd_engine_start
            "engine_stop" -> R.drawable.ic_icon_cmd_engine_stop
            "pit_stop_start" -> R.drawable.ic_icon_cmd_pit_stop
            "pre_heater_start" -> R.drawable.ic_icon_cmd_pre_heater_start
            "pre_heater_stop" -> R.drawable.ic_icon_cmd_pre_heater_stop
            "panic_start" -> R.drawable.ic_icon_cmd_go_panic_stop
            "panic_stop" -> R.drawable.ic_icon_cmd_panic_stop
            "trunk_open" -> R.drawable.ic_icon_cmd_trunk_open
            "trunk_close" -> R.drawable.ic_icon_cmd_trunk_close
            "central_lock" -> R.drawable.ic_icon_cmd_central_lock
            "service_start" -> R.drawable.ic_icon_cmd_go_service
            "service_stop" -> R.drawable.ic_icon_cmd_stop_service
            "alarm_start" -> R.drawable.ic_icon_cmd_go_alarm
            "alarm_stop" -> R.drawable.ic_icon_cmd_stop_alarm
            "auto_hijack_start" -> R.drawable.ic_icon_cmd_go_ahj
            "auto_hijack_stop" -> R.drawable.ic_icon_cmd_stop_ahj
            "engine_extend" -> R.drawable.ic_icon_cmd_engine_extend
            "start_dvr" -> R.drawable.ic_icon_cmd_cvr
            "ign_support_on" -> R.drawable.ic_icon_cmd_egn_support_on
            "ble_cancel_pairing_mode" -> 0
            "update_settings" -> R.drawable.ic_icon_cmd_get_settings
            "update_balance" -> R.drawable.ic_icon_cmd_getbalance
            "update_firmware" -> R.drawable.ic_icon_cmd_getfirmware
            "get_info" -> R.drawable.ic_icon_cmd_get_info
            "clear_immo" -> R.drawable.ic_icon_cmd_clear_immo
            "prog_1" -> {
                // With priority 5 or more, odd program numbers map to the off icon of half their
                // number rounded up. For example, prog_1 with priority 5 gives prog_1_off, while
                // priority 4 or less keeps the plain prog_1 icon.
                if (commandPrio > 4) R.drawable.ic_icon_cmd_prog_1_off
                else R.drawable.ic_icon_cmd_prog_1
            }
            "prog_2" -> {
                // Even program numbers map to the plain "on" icon of half their number, so prog_2
                // with priority 5 gives prog_1.
                if (commandPrio > 4) R.drawable.ic_icon_cmd_prog_1
                else R.drawable.ic_icon_cmd_prog_2
            }
            "prog_3" -> {
                // prog_3 with priority 5 gives prog_2_off, the off half of the second pair.
                if (commandPrio > 4) R.drawable.ic_icon_cmd_prog_2_off
                else R.drawable.ic_icon_cmd_prog_3
            }
            "prog_4" -> {
                // prog_4 with priority 5 gives prog_2, the on half of the second pair.
                if (commandPrio > 4) R.drawable.ic_icon_cmd_prog_2
                else R.drawable.ic_icon_cmd_prog_4
            }
            "prog_5" -> {
                // prog_5 with priority 5 gives prog_3_off; with priority 4 it gives prog_5.
                if (commandPrio > 4) R.drawable.ic_icon_cmd_prog_3_off
                else R.drawable.ic_icon_cmd_prog_5
            }
            "prog_6" -> {
                // prog_6 with priority 5 gives prog_3, completing the third pair. prog_7 and
                // prog_8 below ignore priority.
                if (commandPrio > 4) R.drawable.ic_icon_cmd_prog_3
                else R.drawable.ic_icon_cmd_prog_6
            }
            "prog_7" -> R.drawable.ic_icon_cmd_prog_7
            "prog_8" -> R.drawable.ic_icon_cmd_prog_8
            else -> 0
        }
    }

    /**
     * The priority rule for titles mirrors the icon lookup, so an icon and its title for the same
     * inputs describe the same pair variant.
     */
    @JvmStatic
    @StringRes
    fun getCommandTitleRes(commandPrio: Int, commandId: String?): Int {
        // Unlike the icon lookup, every unmatched or null id returns cmd_unknown_title rather than
        // 0, so the result can always be used as a string id. obd_error_get maps to the
        // obd_data_get title.
        return when (commandId) {
            "arm" -> R.string.cmd_arm_title
            "disarm" -> R.string.cmd_disarm_title
            "arm_quiet" -> R.string.cmd_arm_quiet_title
            "disarm_quiet" -> R.string.cmd_disarm_quiet_title
            "door_open" -> R.string.cmd_door_open_title
            "door_close" -> R.string.cmd_door_close_title
            "engine_start" -> R.string.cmd_engine_start_title
            "engine_stop" -> R.string.cmd_engine_stop_title
            "pit_stop_start" -> R.string.cmd_pit_stop_start_title
            "pre_heater_start" -> R.string.cmd_pre_heater_start_title
            "pre_heater_stop" -> R.string.cmd_pre_heater_stop_title
            "panic_start" -> R.string.cmd_panic_start_title
            "panic_stop" -> R.string.cmd_panic_stop_title
            "trunk_open" -> R.string.cmd_trunk_open_title
            "trunk_close" -> R.string.cmd_trunk_close_title
            "central_lock" -> R.string.cmd_central_lock_title
            "service_start" -> R.string.cmd_service_start_title
            "service_stop" -> R.string.cmd_service_stop_title
            "alarm_start" -> R.string.cmd_alarm_start_title
            "alarm_stop" -> R.string.cmd_alarm_stop_title
            "auto_hijack_start" -> R.string.cmd_auto_hijack_start_title
            "auto_hijack_stop" -> R.string.cmd_auto_hijack_stop_title
            "engine_extend" -> R.string.cmd_engine_extend_title
            "start_dvr" -> R.string.cmd_start_dvr_title
            "ign_support_on" -> R.string.cmd_ign_support_on_title
            "ble_cancel_pairing_mode" -> R.string.cmd_ble_cancel_pairing_mode_title
            "get_settings" -> R.string.cmd_get_settings_title
            "update_settings" -> R.string.cmd_update_settings_title
            "update_balance" -> R.string.cmd_update_balance_title
            "update_firmware" -> R.string.cmd_update_firmware_title
            "get_info" -> R.string.cmd_get_info_title
            "clear_immo" -> R.string.cmd_clear_immo_title
            "obd_error_get" -> R.string.cmd_obd_data_get_title
            "prog_1" -> {
                // For odd programs, a priority above 4 selects an explicit off title; for example,
                // prog_1 with priority 5 gives cmd_prog_1_off_title.
                if (commandPrio > 4) R.string.cmd_prog_1_off_title
                else R.string.cmd_prog_1_title
            }
            "prog_2" -> {
                // Even programs use explicit on titles here, whereas the icon lookup uses the
                // plain icon; prog_2 with priority 5 gives cmd_prog_1_on_title.
                if (commandPrio > 4) R.string.cmd_prog_1_on_title
                else R.string.cmd_prog_2_title
            }
            "prog_3" -> {
                // prog_3 with priority 5 gives cmd_prog_2_off_title.
                if (commandPrio > 4) R.string.cmd_prog_2_off_title
                else R.string.cmd_prog_3_title
            }
            "prog_4" -> {
                // prog_4 with priority 5 gives cmd_prog_2_on_title.
                if (commandPrio > 4) R.string.cmd_prog_2_on_title
                else R.string.cmd_prog_4_title
            }
            "prog_5" -> {
                // prog_5 with priority 5 gives cmd_prog_3_off_title; with priority 4 it gives
                // cmd_prog_5_title.
                if (commandPrio > 4) R.string.cmd_prog_3_off_title
                else R.string.cmd_prog_5_title
            }
            "prog_6" -> {
                // prog_6 with priority 5 gives cmd_prog_3_on_title, the last paired title.
                if (commandPrio > 4) R.string.cmd_prog_3_on_title
                else R.string.cmd_prog_6_title
            }
            "prog_7" -> R.string.cmd_prog_7_title
            "prog_8" -> R.string.cmd_prog_8_title
            else -> R.string.cmd_unknown_title
        }
    }
}
