/*
 * Decodes a fixed binary CAN telemetry packet into CANData: from() compiles a JBBP template,
 * parses the bytes, and maps each named template field onto the same-named annotated property of a
 * fresh default instance, with the nested tahometer block filling TahoValues. Defaults mark values
 * as not available until parsing overwrites them.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

data class CANData(

    @Bin(type = BinType.INT) var odometer: Long = DATA_NOT_AVAILABLE_ODOMETER,

    @Bin var tahometer: TahoValues = TahoValues(),

    @Bin(type = BinType.UBYTE) var voltage: Int = DATA_NOT_AVAILABLE_VOLTAGE,

    @Bin(type = BinType.BYTE) var internalTemp: Int = DATA_NOT_AVAILABLE_INTERNAL_TEMP,

    @Bin(type = BinType.BYTE) var externalTemp: Int = DATA_NOT_AVAILABLE_EXTERNAL_TEMP,

    @Bin(type = BinType.UBYTE) var speed: Int = DATA_NOT_AVAILABLE_SPEED,

    @Bin(type = BinType.UBYTE) var coolantTemp: Int = DATA_NOT_AVAILABLE_COOLANT_TEMP,

    @Bin(type = BinType.UBYTE) var fuelLevel: Int = DATA_NOT_AVAILABLE_FUEL_LEVEL,

    @Bin(type = BinType.BYTE) var rssi: Int = 0
) {

    /**
     * Filled from the tahometer struct of the template; rpm defaults to the largest unsigned
     * 16-bit value as its not-available marker.
     */
    @Bin
    data class TahoValues(
        @Bin(type = BinType.USHORT) var percent: Int = 0,
        @Bin(type = BinType.USHORT) var rpm: Int = DATA_NOT_AVAILABLE_TAHOMETER_RPM,
    )

    companion object {
        const val DATA_NOT_AVAILABLE_COOLANT_TEMP = 255
        const val DATA_NOT_AVAILABLE_EXTERNAL_TEMP = 255
        const val DATA_NOT_AVAILABLE_FUEL_LEVEL = 255
        const val DATA_NOT_AVAILABLE_INTERNAL_TEMP = 255
        const val DATA_NOT_AVAILABLE_ODOMETER = -1L
        const val DATA_NOT_AVAILABLE_SPEED = 255
        const val DATA_NOT_AVAILABLE_TAHOMETER_RPM = 65535
        const val DATA_NOT_AVAILABLE_VOLTAGE = 255

        /**
         * Fields are read in this order: a little-endian 4-byte odometer, two little-endian
         * unsigned shorts, then seven single bytes, 15 bytes in all; the leading < selects
         * little-endian.
         */
        private const val PARSED_TEMPLATE =
            "<int odometer" +
                    "; tahometer {" +
                    "   <ushort percent" +
                    ";    <ushort rpm" +
                    "; }" +
                    "ubyte voltage" +
                    "; byte internalTemp" +
                    "; byte externalTemp" +
                    "; ubyte speed" +
                    "; ubyte coolantTemp" +
                    "; ubyte fuelLevel" +
                    "; byte rssi" +
                    ";"

        @Throws(IOException::class)
        fun from(bytes: ByteArray): CANData = JBBPParser.prepare(PARSED_TEMPLATE).parse(bytes).mapTo(CANData())
    }
}
