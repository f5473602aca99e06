/*
 * Holds the string keys under which app settings and push tokens are stored, so that code reading
 * and writing a setting uses one spelling.
 */
package telvetor.auto.core_communication_api.utils

object PrefKeysUtils {
    const val PREF_KEY_APP_BLUETOOTH_CONNECTION_CONTROL = "pref_key_app_bluetooth_connection_control"
    const val PREF_KEY_APP_BLUETOOTH_POWER_CONTROL = "pref_key_app_bluetooth_power_control"
    const val PREF_KEY_APP_MIGRATION = "pref_key_app_migration"
    const val PREF_KEY_FCM_TOKEN = "pref_key_fcm_token"
    const val PREF_KEY_HMS_TOKEN = "pref_key_hms_token"
    const val PREF_KEY_LAST_COMMAND = "pref_key_last_command"
    const val PREF_KEY_MAP_TYPE = "pref_key_map_type"
    const val PREF_KEY_MODEL_VIEW_STATE = "pref_key_model_view_state"
    /**
     * This key is distinct from PREF_KEY_FCM_TOKEN, so both values can be stored at once. The HMS
     * keys form the same pair.
     */
    const val PREF_KEY_NEW_FCM_TOKEN = "pref_key_new_fcm_token"
    const val PREF_KEY_NEW_HMS_TOKEN = "pref_key_new_hms_token"
    const val PREF_KEY_PROGRAM_THEME = "pref_key_program_theme"
    const val PREF_KEY_REQUEST_IGNORE_BATTERY_OPTIMIZATION = "pref_key_request_ignore_battery_optimization"
}
