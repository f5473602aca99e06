/*
 * Holds command names as string constants, grouped by the comment headings. Each value is the
 * constant's name without CMD_, in lower case; for example, CMD_ENGINE_START is engine_start.
 * Because each is a const val in an object, its value is copied into the calling code at compile
 * time, so a changed value reaches only callers that are recompiled.
 */
package telvetor.auto.core_communication_api.net

object NetCommands {

    // Car settings
    const val CMD_UPDATE_SETTINGS = "update_settings"
    const val CMD_GET_SETTINGS = "get_settings"

    // Main car control commands
    const val CMD_ARM = "arm"
    const val CMD_DISARM = "disarm"
    /**
     * The quiet arm and disarm names are commands of their own, not options added to arm and
     * disarm.
     */
    const val CMD_ARM_QUIET = "arm_quiet"
    const val CMD_DISARM_QUIET = "disarm_quiet"
    const val CMD_ENGINE_START = "engine_start"
    const val CMD_ENGINE_STOP = "engine_stop"
    const val CMD_ENGINE_EXTEND = "engine_extend"
    const val CMD_PANIC_START = "panic_start"
    const val CMD_PANIC_STOP = "panic_stop"
    const val CMD_SERVICE_START = "service_start"
    const val CMD_SERVICE_STOP = "service_stop"

    // Additional car commands
    const val CMD_DOOR_OPEN = "door_open"
    const val CMD_DOOR_CLOSE = "door_close"
    const val CMD_TRUNK_OPEN = "trunk_open"
    const val CMD_TRUNK_CLOSE = "trunk_close"
    const val CMD_CENTRAL_LOCK = "central_lock"
    const val CMD_IGN_SUPPORT_ON = "ign_support_on"

    // Dvr commands
    const val CMD_START_DVR = "start_dvr"

    /**
     * The pre-heater, alarm and pit-stop names follow the Dvr heading without a heading of their
     * own.
     */
    const val CMD_PRE_HEATER_START = "pre_heater_start"
    const val CMD_PRE_HEATER_STOP = "pre_heater_stop"
    const val CMD_ALARM_START = "alarm_start"
    const val CMD_ALARM_STOP = "alarm_stop"
    const val CMD_PIT_STOP_START = "pit_stop_start"

    // Service client commands
    const val CMD_UPDATE_BALANCE = "update_balance"
    const val CMD_UPDATE_FIRMWARE = "update_firmware"

    // OBD commands
    const val CMD_OBD_ERROR_GET = "obd_error_get"
    const val CMD_OBD_ERROR_CLEAR = "obd_error_clear"

    // Immo commands
    const val CMD_CLEAR_IMMO = "clear_immo"

    // Auto hijack
    const val CMD_AUTO_HIJACK_START = "auto_hijack_start"
    const val CMD_AUTO_HIJACK_STOP = "auto_hijack_stop"

    // BLE pairing
    const val CMD_BLE_CANCEL_PAIRING_MODE = "ble_cancel_pairing_mode"

    /**
     * get_info stands alone after the pairing heading and belongs to no group.
     */
    const val CMD_GET_INFO = "get_info"

    // Groups profiles
    const val CMD_PROG_1 = "prog_1"
    const val CMD_PROG_2 = "prog_2"
    const val CMD_PROG_3 = "prog_3"
    const val CMD_PROG_4 = "prog_4"
    const val CMD_PROG_5 = "prog_5"
    const val CMD_PROG_6 = "prog_6"
    const val CMD_PROG_7 = "prog_7"
    const val CMD_PROG_8 = "prog_8"


}
