/*
 * Translates device command names between forms, with no state. getAvailableMenuCommands picks one
 * of four fixed arrays of command names from a numeric model code. The other functions map a
 * command name to a BLE parameter id, map an id back to a name, or map a name to a phone command
 * string for two device families. Unknown or null input never throws: it yields 0 or an empty
 * string, which callers cannot tell apart from an explicit empty mapping.
 */
package telvetor.auto.core_communication_api.utils

/**
 * Help utility for commands
 */
object CommandUtils {

    /**
     * Returned as the same array instance on every call, so a caller that writes into it changes
     * the list every later caller sees.
     */
    private val MOBICAR_NET_COMMANDS =
        arrayOf(
            "alarm_start",
            "alarm_stop",
            "service_start",
            "service_stop",
            "pre_heater_start",
            "pre_heater_stop",
            "arm",
            "disarm",
            "panic_start",
            "panic_stop",
            "door_open",
            "door_close",
            "trunk_open",
            "trunk_close",
            "engine_start",
            "engine_stop",
            "pit_stop_start",
            "arm_quiet",
            "disarm_quiet",
            "ign_support_on",
            "start_dvr",
            "prog_2",
            "prog_1",
            "prog_4",
            "prog_3",
            "prog_6",
            "prog_5"
        )

    /**
     * Same entries as MOBICAR_NET_COMMANDS plus "update_balance", placed between "ign_support_on"
     * and "start_dvr".
     */
    private val MOBICAR_3_NET_COMMANDS =
        arrayOf<String>(
            "alarm_start",
            "alarm_stop",
            "service_start",
            "service_stop",
            "pre_heater_start",
            "pre_heater_stop",
            "arm",
            "disarm",
            "panic_start",
            "panic_stop",
            "door_open",
            "door_close",
            "trunk_open",
            "trunk_close",
            "engine_start",
            "engine_stop",
            "pit_stop_start",
            "arm_quiet",
            "disarm_quiet",
            "ign_support_on",
            "update_balance",
            "start_dvr",
            "prog_2",
            "prog_1",
            "prog_4",
            "prog_3",
            "prog_6",
            "prog_5"
        )

    /**
     * Unlike the mobicar lists, it has no panic or engine commands and adds immobilizer, hijack,
     * central lock, info and "prog_7"/"prog_8" entries.
     */
    private val UNIVERSE_1_2_NET_COMMANDS =
        arrayOf<String>(
            "alarm_start",
            "alarm_stop",
            "service_start",
            "service_stop",
            "pre_heater_start",
            "pre_heater_stop",
            "arm",
            "disarm",
            "clear_immo",
            "door_open",
            "door_close",
            "trunk_open",
            "trunk_close",
            "auto_hijack_start",
            "auto_hijack_stop",
            "central_lock",
            "get_info",
            "update_balance",
            "prog_1",
            "prog_2",
            "prog_3",
            "prog_4",
            "prog_5",
            "prog_6",
            "prog_7",
            "prog_8"
        )

    /**
     * Same as UNIVERSE_1_2_NET_COMMANDS with "engine_start" and "engine_stop" added before
     * "update_balance".
     */
    private val UNIVERSE_3_NET_COMMANDS =
        arrayOf<String>(
            "alarm_start",
            "alarm_stop",
            "service_start",
            "service_stop",
            "pre_heater_start",
            "pre_heater_stop",
            "arm",
            "disarm",
            "clear_immo",
            "door_open",
            "door_close",
            "trunk_open",
            "trunk_close",
            "auto_hijack_start",
            "auto_hijack_stop",
            "central_lock",
            "get_info",
            "engine_start",
            "engine_stop",
            "update_balance",
            "prog_1",
            "prog_2",
            "prog_3",
            "prog_4",
            "prog_5",
            "prog_6",
            "prog_7",
            "prog_8"
        )

    /**
     * gets available menu commands depends of model type
     *
     * @param model device model type
     * @return list of available net service command
     */
    fun getAvailableMenuCommands(model: Int): Array<String> {
        // Model codes are paired as 1/2, 3/4, 11/13 and 14/15; any other code, such as 0 or 12,
        // falls through to MOBICAR_NET_COMMANDS.
        return when (model) {
            1 -> UNIVERSE_1_2_NET_COMMANDS
            2 -> UNIVERSE_1_2_NET_COMMANDS
            3 -> UNIVERSE_3_NET_COMMANDS
            4 -> UNIVERSE_3_NET_COMMANDS
            11 -> MOBICAR_NET_COMMANDS
            13 -> MOBICAR_NET_COMMANDS
            14 -> MOBICAR_3_NET_COMMANDS
            15 -> MOBICAR_3_NET_COMMANDS
            else -> MOBICAR_NET_COMMANDS
        }
    }

    /**
     * gets ble param id by net command
     *
     * @param netCommandId net service command
     * @return ble param id
     */
    public fun getBleParamId(netCommandId: String?): Int {
        // A null name gives 0, the same result as an unrecognized name.
        if (netCommandId == null) return 0
        // The mapping is not one-to-one. "trunk_open" and "trunk_close" both give 10, and
        // "pit_stop_start" and "engine_extend" both give 29. Listed commands such as "clear_immo",
        // "start_dvr" and "prog_7" give 0.
        return when (netCommandId) {
            "panic_start" -> 1
            "disarm" -> 3
            "disarm_quiet" -> 4
            "arm" -> 5
            "arm_quiet" -> 6
            "ign_support_on" -> 7
            "trunk_open", "trunk_close" -> 10
            "prog_1" -> 11
            "prog_2" -> 12
            "prog_3" -> 13
            "prog_4" -> 14
            "prog_5" -> 15
            "prog_6" -> 16
            "service_stop" -> 21
            "service_start" -> 22
            "panic_stop" -> 23
            "alarm_start" -> 35
            "alarm_stop" -> 24
            "door_close" -> 25
            "door_open" -> 26
            "engine_stop" -> 27
            "engine_start" -> 28
            "pit_stop_start" -> 29
            "engine_extend" -> 29
            "pre_heater_stop" -> 30
            "pre_heater_start" -> 31
            else -> 0
        }
    }

    /**
     * gets net command by ble param id
     *
     * @param bleParamId ble param id
     * @return net service command, empty if unknown
     */
    public fun getNetCommandId(bleParamId: Int): String {
        // Only a partial inverse of getBleParamId. 10 returns "trunk_open", so "trunk_close"
        // round-trips to "trunk_open". 29 returns "pit_stop_start". Id 1 ("panic_start") is
        // absent, so that command round-trips to an empty string.
        return when (bleParamId) {
            3 -> "disarm"
            4 -> "disarm_quiet"
            5 -> "arm"
            6 -> "arm_quiet"
            7 -> "ign_support_on"
            10 -> "trunk_open"
            11 -> "prog_1"
            12 -> "prog_2"
            13 -> "prog_3"
            14 -> "prog_4"
            15 -> "prog_5"
            16 -> "prog_6"
            21 -> "service_stop"
            22 -> "service_start"
            23 -> "panic_stop"
            // Branches match by value, so listing 35 ahead of 24 does not change any result.
            35 -> "alarm_start"
            24 -> "alarm_stop"
            25 -> "door_close"
            26 -> "door_open"
            27 -> "engine_stop"
            28 -> "engine_start"
            29 -> "pit_stop_start"
            30 -> "pre_heater_stop"
            31 -> "pre_heater_start"
            // This id has no entry in getBleParamId, so the name it returns cannot be converted
            // back.
            32 -> "ble_cancel_pairing_mode"
            else -> ""
        }
    }

    /**
     * gets phone command for model mobicar by net command
     *
     * @param netCommandId net service command
     * @return phone command
     */
    public fun getMobicarPhoneCommand(netCommandId: String?): String {
        // A null name gives the same empty string as an unmapped name.
        if (netCommandId == null) return ""
        // Codes are strings, so leading zeros are kept. For example, "engine_stop" yields "03"
        // while "engine_start" yields "3". Commands without a case, such as "trunk_close" or
        // "alarm_stop", yield an empty string.
        return when (netCommandId) {
            "door_close" -> "01"
            "door_open" -> "02"
            "engine_stop" -> "03"
            "pre_heater_stop" -> "05"
            "service_stop" -> "06"
            "arm" -> "1"
            "disarm" -> "2"
            "engine_start" -> "3"
            "trunk_open" -> "4"
            "pre_heater_start" -> "5"
            "service_start" -> "6"
            "clear_immo" -> "7"
            "alarm_start" -> "8"
            else -> ""
        }
    }

    /**
     * gets phone command for model universe by net command
     *
     * @param netCommandId net service command
     * @return phone command
     */
    public fun getUniversePhoneCommand(netCommandId: String?): String {
        // A null name gives the same empty string as an unmapped name.
        if (netCommandId == null) return ""
        // Several names share a code. "arm" and "disarm" both give "5#", "engine_stop" and
        // "service_start" both give "6#", and "alarm_start" and "service_stop" both give "3#". The
        // command therefore cannot be recovered from the code. "door_close" returns the same empty
        // string as an unknown name.
        return when (netCommandId) {
            "alarm_start" -> "3#"
            "arm", "disarm" -> "5#"
            "engine_stop", "service_start" -> "6#"
            "engine_start" -> "7#"
            "door_open" -> "8#"
            "door_close" -> ""
            "trunk_open" -> "4#"
            "clear_immo" -> "1#"
            "service_stop" -> "3#"
            else -> ""
        }
    }
}
