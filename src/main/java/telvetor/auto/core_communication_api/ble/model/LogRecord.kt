/*
 * Models one 6-byte event log entry as an event code, a parameter byte and a 32-bit timestamp,
 * decoded from a little-endian int followed by two unsigned bytes. The companion groups numeric
 * codes: prestart, source, event, door, trunk and open-zone bit masks, and two status sets.
 * LogRecords decodes a batch of entries into LogRecord elements after its own header, while from
 * parses one bare entry.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

@Suppress("unused")
open class LogRecord {
    /**
     * Unsigned byte widened to Int, so it ranges from 0 to 255.
     */
    @Bin(type = BinType.UBYTE)
    open var event = 0

    @Bin(type = BinType.UBYTE)
    open var param = 0

    /**
     * Read from a 4-byte int and stored in a Long. Declaration order does not matter, because the
     * mapping goes by name rather than by position.
     */
    @Bin(type = BinType.INT)
    open var timestamp = 0L

    companion object {
        /**
         * Prestart values skip 3, running 0, 1, 2, 4.
         */
        const val PRESTART_COMMAND: Int = 0
        const val PRESTART_TIMER: Int = 1
        const val PRESTART_AKK: Int = 2
        const val PRESTART_TEMP: Int = 4
        const val SRC_NONE: Int = 0
        const val SRC_INPUT: Int = 1
        const val SRC_VALET_MENU: Int = 2
        const val SRC_BRELOK: Int = 3
        const val SRC_CAN: Int = 4
        const val SRC_BLE: Int = 5
        const val SRC_VOICE_MENU: Int = 6
        const val SRC_WEB: Int = 7
        const val SRC_TAG: Int = 8
        const val SRC_HANDSFREE: Int = 13
        const val SRC_AUTO: Int = 14
        const val SRC_USB: Int = 15
        const val GE_RESET: Int = 0
        const val GE_TEST: Int = 1
        const val GE_SERVICE: Int = 2
        const val GE_DISARM: Int = 3
        const val GE_HIJACK: Int = 4
        const val GE_ARM: Int = 5
        /**
         * The door, trunk and open-zone masks reuse the same bit values, e.g. 0x01 is both
         * MASK_DOOR_DRV and MASK_TRUNK, so a mask only has meaning against a value of its own
         * group.
         */
        const val MASK_DOOR_DRV: Int = 0x01
        const val MASK_DOOR_FP: Int = 0x02
        const val MASK_DOOR_RL: Int = 0x04
        const val MASK_DOOR_RR: Int = 0x08
        const val MASK_DOORS_LAMP: Int = 0x10
        const val MASK_TRUNK: Int = 0x01
        const val MASK_TRUNK_WINDOW: Int = 0x02
        const val MASK_TRUNK_LAMP: Int = 0x04
        const val MASK_OPEN_ZONE_DOORS: Int = 0x01
        const val MASK_OPEN_ZONE_TRUNK: Int = 0x02
        const val MASK_OPEN_ZONE_HOOD: Int = 0x04
        const val MASK_OPEN_ZONE_IGN: Int = 0x08
        const val MASK_OPEN_ZONE_ALARM: Int = 0x10
        /**
         * These event codes are not in numeric order, and the numbers recur in other sets, e.g.
         * GE_ARM and SRC_BLE are both 5.
         */
        const val GE_ALARM_END = 67
        const val GE_DOORS_ALARM = 47
        const val GE_TRUNK_ALARM = 48
        const val GE_HOOD_ALARM = 49
        const val GE_IGN_ALARM = 50
        const val GE_RESET_ALARM = 52
        const val GE_SHOCK_ALARM = 51
        const val GE_CAR_SEARCH = 71
        const val GE_MOTION_ALARM = 72
        const val GE_MOTION_DEFEATED = 73
        const val GE_DOORS_DEFEATED = 53
        const val GE_HOOD_DEFEATED = 55
        const val GE_IGN_DEFEATED = 56
        const val GE_SHOCK_DEFEATED = 57
        const val GE_EXTERNAL_DEFEATED = 84
        const val GE_TILT_DEFEATED = 64
        const val GE_ARM_DEFEAT_ZONE = 44
        const val GE_TRUNK_DEFEATED = 54
        const val GE_DISARM_LOCK_BY_MARK = 88
        const val GE_TEMP_LOCK_AUTO_ARM_DISARM_ON = 85
        const val GE_TEMP_LOCK_AUTO_ARM_DISARM_OFF = 86

        /**
         * 0x44 is 68, next to GE_ALARM_END 67. The hex codes that follow are 255, then 63 (just
         * below GE_TILT_DEFEATED 64), 87, 89 and 92.
         */
        @Suppress("WeakerAccess")
        const val GE_TRUNK_UNLOCK = 0x44
        const val GE_ECHO_TEST = 0xFF


        const val GE_TILT_ALARM = 0x3F

        const val GE_SERVICE_LOCK_BY_IMMO = 0x57

        const val GE_TRUNK_OPEN_LOCK_BY_MARK = 0x59

        const val GE_IMMO_OFF_BY_PIN = 0x5C


        /**
         * ASE codes overlap ASR codes: 21 and 22 appear in both sets, and 8 is both ASE_IDLE and
         * ASR_ENGINE_OFF.
         */
        const val ASE_IDLE = 8
        const val ASE_IGN_READY = 21
        const val ASE_IGN_PITSTOP = 22
        const val ASE_SET_PRESTART = 23
        const val ASE_COMMAND_ERROR = 31


        const val ASR_ERROR = 0
        const val ASR_ENGINE_ON = 1
        const val ASR_IGN_ON = 2
        const val ASR_DOOR_OPEN = 3
        const val ASR_HOOD_OPEN = 4
        const val ASR_RESERVATION_OFF = 5
        const val ASR_FIX_OFF = 6
        const val ASR_BRAKE_ON = 7
        const val ASR_ENGINE_OFF = 8
        const val ASR_TRUNK_OPEN = 9
        const val ASR_IGN_OFF = 10
        const val ASR_DISABLED = 11
        const val ASR_COMMAND = 12
        const val ASR_ARM_OFF = 13
        const val ASR_PERIMETER_CLOSE = 14
        const val ASR_DISARM_ON = 15
        const val ASR_THROTTLE = 16
        const val ASR_TURBO_OFF = 17
        const val ASR_TIMES_UP = 18
        const val ASR_LAUNCHER_STOP = 19
        const val ASR_PRE_HEATER_STOP = 20
        const val ASR_INTERCEPT_BY_BRAKE_ON = 21
        const val ASR_INTERCEPT_BY_FIX_OFF = 22

        /**
         * Six bytes in all: a little-endian 4-byte timestamp, then event and param. No bit order
         * is passed, so JBBPParser's default applies.
         */
        private const val PARSED_TEMPLATE = "<int timestamp; ubyte event; ubyte param;"

        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray): LogRecord {
            // A new parser is prepared on each call. The input must start directly at the
            // timestamp, with no header bytes.
            val parser = JBBPParser.prepare(PARSED_TEMPLATE)
            return parser.parse(bytes).mapTo(LogRecord())
        }
    }
}
