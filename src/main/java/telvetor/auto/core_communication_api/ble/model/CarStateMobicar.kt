/*
 * Decodes a BLE car-state message into alarm flags, four zone bit sets, light and engine flags,
 * siren mode and autostart data. from() pads or cuts the input to 17 bytes and picks a version
 * from the raw length. It then parses the bytes against the bit template in the companion and maps
 * the named values onto a new instance. The template alone decides where each bit sits. Class
 * fields are matched to template entries by name, either the property name or the name given in
 * @Bin. Zones describes one 3-byte block and is reused for the four zone sets that follow the
 * first byte.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

@Suppress("unused", "PropertyName")
open class CarStateMobicar(val version: Int) {

    /**
     * The first four bits of byte 0. It is expected to hold a GUARD_MODE_* constant (0 to 5), but
     * any value from 0 to 15 can arrive.
     */
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_4)
    var guardMode = 0

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var reserved = 0

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "panic")
    var isPanic = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "locked")
    var isLocked = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "unlocked")
    var isUnlocked = false


    /**
     * The zone blocks follow the template order disabled, history, alarm, active, three bytes
     * each. So disabledZones is bytes 1-3, historyZones 4-6, alarmZones 7-9 and activeZones 10-12.
     */
    @Bin
    var disabledZones: Zones? = null

    @Bin
    var historyZones: Zones? = null

    @Bin
    var alarmZones: Zones? = null

    @Bin
    var activeZones: Zones? = null

    /**
     * Byte 13 holds eight single bits, headLamp through autostart.
     */
    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "headLamp")
    var isHeadLamp = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "leftTurnLight")
    var isLeftTurnLight = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "rightTurnLight")
    var isRightTurnLight = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "engineRuns")
    var isEngineRuns = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "reservation")
    var isReservation = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "ison")
    var isIson = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "preheater")
    var isPreheater = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "autostart")
    var isAutostart = false

    /**
     * Bytes 14 and 15 together carry trip, atMtLoop, immoActive, sirenMode, reserved2,
     * autostartMode and autostartDataType: 1+1+1+2+4+4+3 = 16 bits. Because of this, reserved2
     * straddles the boundary between the two bytes.
     */
    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "trip")
    var isTrip = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "atMtLoop")
    var isAtMtLoop = false

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "immoActive")
    var isImmoActive = false

    /**
     * Two bits, so 0 to 3. The SIREN_MODE_* constants name only 0 to 2.
     */
    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_2, name = "sirenMode")
    var sirenMode = 0

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_4)
    var reserved2 = 0

    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_4, name = "autostartMode")
    var autostartMode = 0

    /**
     * Three bits, so 0 to 7. The AUTOSTART_DATA_TYPE_* constants name 0 to 4 and tell how
     * autostartData is meant to be read.
     */
    @JvmField
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_3, name = "autostartDataType")
    var autostartDataType = 0

    /**
     * Byte 16, the last of the 17, read unsigned as 0 to 255.
     */
    @JvmField
    @Bin(type = BinType.UBYTE)
    var autostartData = 0

    /**
     * One zone block holds 16 single-bit flags, then 6 reserved bits and two more flags: 24 bits,
     * or 3 bytes.
     */
    open class Zones {
        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "ign")
        var isIgn = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "hood")
        var isHood = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "doorDrv")
        var isDoorDrv = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "doorFP")
        var isDoorFP = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "doorRL")
        var isDoorRL = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "doorRR")
        var isDoorRR = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "trunk")
        var isTrunk = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "trunkWindow")
        var isTrunkWindow = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "shock")
        var isShock = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "tilt")
        var isTilt = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "motion")
        var isMotion = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "doorsLamp")
        var isDoorsLamp = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "trunkLamp")
        var isTrunkLamp = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "brake")
        var isBrake = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "hBrake")
        var isHBrake = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "park")
        var isPark = false

        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_6)
        var reserved = 0

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "external")
        var isExternal = false

        @JvmField
        @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1, name = "reset")
        var isReset = false

    }

    companion object {

        /**
         * Matches the template's total length: 1 + 4×3 + 1 + 2 + 1 = 17 bytes.
         */
        private const val MAX_BYTE_SIZE = 17

        private const val PARSED_TEMPLATE_MOBICAR = "bit:4 guardMode;" +
                " bit:1 reserved;" +
                " bit:1 panic;" +
                " bit:1 locked;" +
                " bit:1 unlocked;" +

                " disabledZones {" +
                "   bit:1 ign;" +
                "    bit:1 hood;" +
                "    bit:1 doorDrv;" +
                "    bit:1 doorFP;" +
                "   bit:1 doorRL;" +
                "   bit:1 doorRR;" +
                "   bit:1 trunk;" +
                "   bit:1 trunkWindow;" +
                "   bit:1 shock;" +
                "   bit:1 tilt;" +
                "   bit:1 motion;" +
                "   bit:1 doorsLamp;" +
                "   bit:1 trunkLamp;" +
                "   bit:1 brake;" +
                "   bit:1 hBrake;" +
                "   bit:1 park;" +
                "   bit:6 reserved;" +
                "   bit:1 external;" +
                "   bit:1 reset;" +
                "}" +

                "historyZones {" +
                "   bit:1 ign;" +
                "    bit:1 hood;" +
                "    bit:1 doorDrv;" +
                "    bit:1 doorFP;" +
                "   bit:1 doorRL;" +
                "   bit:1 doorRR;" +
                "   bit:1 trunk;" +
                "   bit:1 trunkWindow;" +
                "   bit:1 shock;" +
                "   bit:1 tilt;" +
                "   bit:1 motion;" +
                "   bit:1 doorsLamp;" +
                "   bit:1 trunkLamp;" +
                "   bit:1 brake;" +
                "   bit:1 hBrake;" +
                "   bit:1 park;" +
                "   bit:6 reserved;" +
                "   bit:1 external;" +
                "   bit:1 reset;" +
                "}" +

                "alarmZones {" +
                "   bit:1 ign;" +
                "    bit:1 hood;" +
                "    bit:1 doorDrv;" +
                "    bit:1 doorFP;" +
                "   bit:1 doorRL;" +
                "   bit:1 doorRR;" +
                "   bit:1 trunk;" +
                "   bit:1 trunkWindow;" +
                "   bit:1 shock;" +
                "   bit:1 tilt;" +
                "   bit:1 motion;" +
                "   bit:1 doorsLamp;" +
                "   bit:1 trunkLamp;" +
                "   bit:1 brake;" +
                "   bit:1 hBrake;" +
                "   bit:1 park;" +
                "   bit:6 reserved;" +
                "   bit:1 external;" +
                "   bit:1 reset;" +
                "}" +

                "activeZones {" +
                "   bit:1 ign;" +
                "    bit:1 hood;" +
                "    bit:1 doorDrv;" +
                "    bit:1 doorFP;" +
                "   bit:1 doorRL;" +
                "   bit:1 doorRR;" +
                "   bit:1 trunk;" +
                "   bit:1 trunkWindow;" +
                "   bit:1 shock;" +
                "   bit:1 tilt;" +
                "   bit:1 motion;" +
                "   bit:1 doorsLamp;" +
                "   bit:1 trunkLamp;" +
                "   bit:1 brake;" +
                "   bit:1 hBrake;" +
                "   bit:1 park;" +
                "   bit:6 reserved;" +
                "   bit:1 external;" +
                "   bit:1 reset;" +
                "}" +

                "bit:1 headLamp;" +
                " bit:1 leftTurnLight;" +
                " bit:1 rightTurnLight;" +
                " bit:1 engineRuns;" +
                " bit:1 reservation;" +
                " bit:1 ison;" +
                "bit:1 preheater;" +
                "bit:1 autostart;" +
                "bit:1 trip;" +
                "bit:1 atMtLoop;" +
                "bit:1 immoActive;" +
                "bit:2 sirenMode;" +
                "bit:4 reserved2;" +
                "bit:4 autostartMode;" +
                "bit:3 autostartDataType;" +
                "ubyte autostartData;"

        /**
         * Обработка сообщения из ble
         * @param bytes байты состояния
         * @return объект с данными
         */
        @Throws(IOException::class)
        fun from(bytes: ByteArray): CarStateMobicar {

            // Copies at most 17 bytes into a zero-filled 17-byte array. A shorter message reads
            // its missing tail as 0 or false, and a longer one loses everything past byte 17. For
            // example, a 14-byte message leaves trip through autostartData at zero.
            val buffer = bytes.copyInto(
                ByteArray(MAX_BYTE_SIZE),
                0,
                0,
                if (bytes.size > MAX_BYTE_SIZE) MAX_BYTE_SIZE else bytes.size
            )

            // Uses the original length, not the padded buffer. 14 bytes give 1 and 15 give 2. Any
            // other length, including 0, 16, 17 or 20, gives 3.
            val version = when (bytes.size) {
                14 -> 1
                15 -> 2
                else -> 3
            }

            // The template is prepared on each call. parse reads the 17-byte buffer, and mapTo
            // copies the values into a fresh instance carrying the chosen version.
            return JBBPParser
                .prepare(
                    PARSED_TEMPLATE_MOBICAR
                )
                .parse(buffer)
                .mapTo(CarStateMobicar(version))
        }

        /**
         * Values of the 3-bit autostartDataType that say what autostartData holds.
         */
        const val AUTOSTART_DATA_TYPE_NO_DATA = 0
        const val AUTOSTART_DATA_TYPE_ERROR_CODE = 1
        const val AUTOSTART_DATA_TYPE_DEC_MINUTES_COUNTER = 2
        const val AUTOSTART_DATA_TYPE_INC_MINUTES_COUNTER = 3
        const val AUTOSTART_DATA_TYPE_DEC_SECONDS_COUNTER = 4

        /**
         * Values of the 2-bit sirenMode. The value 3 has no constant here.
         */
        const val SIREN_MODE_NO_SOUND = 0
        const val SIREN_MODE_ALARM_ONLY = 1
        const val SIREN_MODE_ALL_SOUNDS = 2

        /**
         * Статус постановки на охрану
         */
        const val GUARD_MODE_RESET = 0 //Сброс - идет снятие с охраны
        const val GUARD_MODE_TEST = 1 //Процедура проверки перед постановкой на охрану
        const val GUARD_MODE_SERVICE = 2 //Сервис, охрана отключена
        const val GUARD_MODE_DISARM = 3 //Находится в ожидании снятия с охраны и обновляет устройство
        const val GUARD_MODE_HIJACK = 4 //Тихая тревога
        const val GUARD_MODE_ARM = 5 //Сигнализация на охране
    }
}
