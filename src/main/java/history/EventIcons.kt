package history

import androidx.annotation.DrawableRes
import ru.renbenia.configurator.R

/**
 * The icon of a history event by its type id (the ids the device event codes are mapped to, -7 for
 * an SMS); an unknown id gets the id-0 icon.
 */
object EventIcons {
    /**
     * Several ids share one icon. Ids missing from this map get the id-0 icon.
     */
    private val icons = mapOf(
            -7 to R.drawable.ic_icon_cmd_getbalance,
            0 to R.drawable.ic_icon_cmd_get_info,
            // alarms: doors, hood, trunk, ignition, shock, tilt, motion, reset
            11 to R.drawable.ic_icon_cmd_go_alarm,
            12 to R.drawable.ic_icon_cmd_go_alarm,
            13 to R.drawable.ic_icon_cmd_go_alarm,
            14 to R.drawable.ic_icon_cmd_go_alarm,
            15 to R.drawable.ic_icon_cmd_go_alarm,
            17 to R.drawable.ic_icon_cmd_go_alarm,
            18 to R.drawable.ic_icon_cmd_go_alarm,
            19 to R.drawable.ic_icon_cmd_stop_alarm,
            267 to R.drawable.ic_icon_cmd_stop_alarm,
            // service, disarm, arm, hijack
            26 to R.drawable.ic_icon_cmd_go_service,
            27 to R.drawable.ic_icon_cmd_disarm,
            28 to R.drawable.ic_icon_cmd_arm,
            29 to R.drawable.ic_icon_cmd_go_ahj,
            // armed with open zones, temporary auto arm/disarm lock on and off
            33 to R.drawable.ic_icon_cmd_arm_quiet,
            36 to R.drawable.ic_icon_cmd_disarm_quiet,
            37 to R.drawable.ic_icon_cmd_arm_quiet,
            // immobiliser off by PIN, autostart idle, command error
            42 to R.drawable.ic_icon_cmd_clear_immo,
            47 to R.drawable.ic_icon_cmd_engine_stop,
            49 to R.drawable.ic_exclamation_red_24,
            // reset, test
            200 to R.drawable.ic_icon_cmd_get_settings,
            201 to R.drawable.ic_icon_cmd_get_info,
            // autostart: ignition ready, pit stop, prestart set
            221 to R.drawable.ic_icon_cmd_engine_start,
            222 to R.drawable.ic_icon_cmd_pit_stop,
            223 to R.drawable.ic_icon_cmd_engine_extend,
            // zones defeated
            253 to R.drawable.ic_exclamation_red_24,
            254 to R.drawable.ic_exclamation_red_24,
            255 to R.drawable.ic_exclamation_red_24,
            256 to R.drawable.ic_exclamation_red_24,
            257 to R.drawable.ic_exclamation_red_24,
            264 to R.drawable.ic_exclamation_red_24,
            273 to R.drawable.ic_exclamation_red_24,
            284 to R.drawable.ic_exclamation_red_24,
            // trunk unlock, car search
            268 to R.drawable.ic_icon_cmd_trunk_open,
            271 to R.drawable.ic_icon_cmd_go_panic_stop,
            // locked by immobiliser / tag: service, disarm, trunk
            287 to R.drawable.ic_icon_cmd_go_service,
            288 to R.drawable.ic_icon_cmd_disarm,
            289 to R.drawable.ic_icon_cmd_trunk_open
    )

    /**
     * Falls back to entry 0. getValue throws if that entry is ever taken out of the map.
     */
    @DrawableRes
    fun icon(type: Int): Int = icons[type] ?: icons.getValue(0)
}
