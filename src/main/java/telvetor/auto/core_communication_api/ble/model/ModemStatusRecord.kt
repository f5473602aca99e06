/*
 * Decodes a fixed binary modem status record into a mutable data class using the JBBP library.
 * from() compiles a parser script that describes the layout, parses the bytes with it and maps the
 * result onto a fresh instance. The layout is a 32-bit timestamp, then three unsigned bytes, then
 * 32 bits of flags, for 11 bytes in all. The script and the property annotations list the same
 * fields in the same order, so a change to one must be made to the other.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

/**
 * Every property has a default, which gives the no-argument constructor that from() passes to the
 * mapper before its values are overwritten. stateProductID and stateHomeGSM are single bits held
 * as Int, so they read as 0 or 1; the other one-bit fields are Booleans.
 */
data class ModemStatusRecord(
    @Bin(type = BinType.INT) var lastPDUTimeStamp: Long = 0,
    @Bin(type = BinType.UBYTE) var lastPDUIndex: Int = 0,
    @Bin(type = BinType.UBYTE) var rssi: Int = 0,
    @Bin(type = BinType.UBYTE) var voiceLine: Int = 0,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var statPowerOn: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var statePowerUp: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateProductID: Int = 0,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateAT: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var statePIN: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateSetup: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateGSM: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateHomeGSM: Int = 0,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateLostGSM: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateAlertSubscriber: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateGPRS: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateHomeGPRS: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateLostGPRS: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateProfileCreated: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateProfileActivated: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateBearerOpened: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateSocketOpened: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_1) var stateSession: Boolean = false,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_6) var reserved1: Int = 0,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_8) var reserved2: Int = 0,
) {

    // The 18 one-bit flags plus the 6-bit and 8-bit reserved fields total 32 bits, so the flag
    // block ends on a byte boundary after four bytes.
    companion object {
        /**
         * Any IOException raised while the bytes are parsed reaches the caller, because nothing
         * here catches it.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun from(bytes: ByteArray?): ModemStatusRecord {
            // The script is compiled again on every call. With LSB0 order each flag byte fills
            // from its least significant bit, so statPowerOn is bit 0 of the eighth byte and
            // stateSession is bit 1 of the tenth byte. The int has no byte-order prefix, so JBBP
            // reads it big-endian; for example, leading bytes 00 00 01 00 give a timestamp of 256.
            return JBBPParser.prepare(
                "int lastPDUTimeStamp;" +
                        "ubyte lastPDUIndex;" +
                        "ubyte rssi;" +
                        "ubyte voiceLine;" +
                        "bit:1 statPowerOn;" +
                        "bit:1 statePowerUp;" +
                        "bit:1 stateProductID;" +
                        "bit:1 stateAT;" +
                        "bit:1 statePIN;" +
                        "bit:1 stateSetup;" +
                        "bit:1 stateGSM;" +
                        "bit:1 stateHomeGSM;" +
                        "bit:1 stateLostGSM;" +
                        "bit:1 stateAlertSubscriber;" +
                        "bit:1 stateGPRS;" +
                        "bit:1 stateHomeGPRS;" +
                        "bit:1 stateLostGPRS;" +
                        "bit:1 stateProfileCreated;" +
                        "bit:1 stateProfileActivated;" +
                        "bit:1 stateBearerOpened;" +
                        "bit:1 stateSocketOpened;" +
                        "bit:1 stateSession;" +
                        "bit:6 reserved1;" +
                        "bit:8 reserved2;",
                JBBPBitOrder.LSB0
            ).parse(bytes)
                .mapTo(ModemStatusRecord())
        }
    }
}
