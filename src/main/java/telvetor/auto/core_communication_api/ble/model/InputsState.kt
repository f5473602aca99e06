/*
 * Decodes an 11-byte input-state packet into named flags and counters using the JBBP binary
 * parser. The static `from` factory parses the raw bytes with a text script. That script lists
 * every field in wire order. The parsed values are then mapped onto a fresh `InputsState` built
 * with its all-zero defaults, and that instance is returned. The `@Bin` annotations on the
 * constructor properties repeat the same types and widths as the script. So a field added, removed
 * or reordered in one place must be changed in the other too, or the mapping falls out of step.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

/**
 * The properties mirror the packet layout in byte order. Bytes 0 and 1 are `requestId` and
 * `status`, each read as an unsigned byte from 0 to 255. Bytes 2 and 3 carry the nine colour-named
 * one-bit inputs plus the 7-bit `reserved1`, which adds up to 16 bits. Bytes 4 and 5 are
 * `reserved2` and `reserved3`. Bytes 6 to 10 hold 40 more one-bit flags, eight per byte, from
 * `iDevice1` through `iUnLock`. A bit of 1 becomes true. Every default is zero or false, so a
 * no-argument instance can serve as the mapping target. As a data class, equality compares every
 * field.
 */
data class InputsState(
    @Bin(type = BinType.UBYTE)
    var requestId: Int = 0,

    @Bin(type = BinType.UBYTE)
    var status: Int = 0,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iRedBlack: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iGreyBlack: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iBrownBlack: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iGreen: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iLBlueBlack: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iBlackWhite: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iBlackPink: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iYellowBlue: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iYellowWhite: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_7)
    var reserved1: Int = 0,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_8)
    var reserved2: Int = 0,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_8)
    var reserved3: Int = 0,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice1: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice2: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice3: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice4: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice5: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice6: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice7: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDevice8: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDoorDrv: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDoorFP: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDoorRL: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDoorRR: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iTrunk: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iHood: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iIgn: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iHBrake: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iLamp: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iPark: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iBrake: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iLeftTurnLight: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iRightTurnLight: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iArm: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iSensorAlarm: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iSensorNotify: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iEngine: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iLock: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iPreHeater: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iLowFuelLevel: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iACC: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iKeyIn: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iSpark: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDoorsLamp: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iTrunkLamp: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iTrunkWindow: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iStartStop: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iNeutral: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iLauncher: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iDisarm: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iUnTrunk: Boolean = false,

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1)
    var iUnLock: Boolean = false,
) {

    // Holds the only parsing entry point, so callers get instances from raw bytes rather than
    // filling the mutable properties by hand.
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun from(bytes: ByteArray?): InputsState {
            // The script and the LSB0 bit order are passed to `prepare` on every call, and the
            // parse then walks the fields strictly in the listed order. With LSB0, each byte's
            // bits are consumed from the least significant end. For example, if byte 2 is 0x05
            // (binary 00000101), then `iRedBlack` and `iBrownBlack` are true and `iGreyBlack` is
            // false. Byte 3 supplies `iYellowWhite` from its bit 0, and its bits 1 to 7 form
            // `reserved1`. Byte 6 similarly maps bit 0 to `iDevice1` and bit 7 to `iDevice8`. The
            // script totals 88 bits, so exactly 11 bytes cover every field. `mapTo` then copies
            // the parsed values into the new default instance.
            return JBBPParser.prepare(
                "ubyte requestId;" +
                        "ubyte status;" +
                        "bit:1 iRedBlack;" +
                        "bit:1 iGreyBlack;" +
                        "bit:1 iBrownBlack;" +
                        "bit:1 iGreen;" +
                        "bit:1 iLBlueBlack;" +
                        "bit:1 iBlackWhite;" +
                        "bit:1 iBlackPink;" +
                        "bit:1 iYellowBlue;" +
                        "bit:1 iYellowWhite;" +
                        "bit:7 reserved1;" +
                        "bit:8 reserved2;" +
                        "bit:8 reserved3;" +
                        "bit:1 iDevice1;" +
                        "bit:1 iDevice2;" +
                        "bit:1 iDevice3;" +
                        "bit:1 iDevice4;" +
                        "bit:1 iDevice5;" +
                        "bit:1 iDevice6;" +
                        "bit:1 iDevice7;" +
                        "bit:1 iDevice8;" +
                        "bit:1 iDoorDrv;" +
                        "bit:1 iDoorFP;" +
                        "bit:1 iDoorRL;" +
                        "bit:1 iDoorRR;" +
                        "bit:1 iTrunk;" +
                        "bit:1 iHood;" +
                        "bit:1 iIgn;" +
                        "bit:1 iHBrake;" +
                        "bit:1 iLamp;" +
                        "bit:1 iPark;" +
                        "bit:1 iBrake;" +
                        "bit:1 iLeftTurnLight;" +
                        "bit:1 iRightTurnLight;" +
                        "bit:1 iArm;" +
                        "bit:1 iSensorAlarm;" +
                        "bit:1 iSensorNotify;" +
                        "bit:1 iEngine;" +
                        "bit:1 iLock;" +
                        "bit:1 iPreHeater;" +
                        "bit:1 iLowFuelLevel;" +
                        "bit:1 iACC;" +
                        "bit:1 iKeyIn;" +
                        "bit:1 iSpark;" +
                        "bit:1 iDoorsLamp;" +
                        "bit:1 iTrunkLamp;" +
                        "bit:1 iTrunkWindow;" +
                        "bit:1 iStartStop;" +
                        "bit:1 iNeutral;" +
                        "bit:1 iLauncher;" +
                        "bit:1 iDisarm;" +
                        "bit:1 iUnTrunk;" +
                        "bit:1 iUnLock;",
                JBBPBitOrder.LSB0
            )
                .parse(bytes)
                .mapTo(InputsState())
        }
    }
}
