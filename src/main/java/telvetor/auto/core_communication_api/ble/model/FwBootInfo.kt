/*
 * Decodes a firmware info reply into request id, status, date, version, build, hardware byte,
 * model and serial number. from() parses a fixed 18-byte template with little-endian multi-byte
 * fields and LSB0 bit order, then maps the fields by name onto a new instance. Bytes after
 * reserved2 are not read. Model lists values the model byte can be compared against.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

@Suppress("unused", "PropertyName")
class FwBootInfo {

    /**
     * Every constant fits in one unsigned byte. UNKNOWN_MODEL (0xFF) is also the model default for
     * an instance not filled by from().
     */
    object Model {
        const val SCHER_KHAN_X1 = 0x20
        const val SCHER_KHAN_X2 = 0x21
        const val SCHER_KHAN_X3 = 0x22
        const val SCHER_KHAN_X4 = 0x23
        const val SCHER_KHAN_M40 = 0x24

        const val SCHER_KHAN_V30 = 0xA2
        const val SCHER_KHAN_X2M = 0xA1

        const val MOBICAR_1_0 = 0
        const val MOBICAR_1_1 = 1
        const val MOBICAR_2 = 2
        const val MOBICAR_3 = 3
        const val MOBICAR_4 = 4
        const val MOBICAR_3_NEW = 0xa3

        const val MOBICAR_A = 0x81
        const val MOBICAR_B = 0x82

        const val UNKNOWN_MODEL = 0xFF
    }

    @Bin(type = BinType.UBYTE)
    var requestId = 0

    @Bin(type = BinType.UBYTE)
    var status = 0

    @Bin
    var date: FwDate = FwDate()

    /**
     * The template reads one unsigned byte here (0 to 255). The getter masks to 32 bits.
     */
    @Bin(type = BinType.UBYTE)
    var version : Long = 2L //UInt32
        get() = field and 0xffffffffL

    @Bin(type = BinType.USHORT)
    var build = 0

    @Bin(type = BinType.UBYTE)
    var hwVer = 0 // байт железа устройства

    @Bin(type = BinType.UBYTE)
    var model = Model.UNKNOWN_MODEL // модель устройства

    /**
     * "<int" reads a signed little-endian 32-bit value: bytes 01 00 00 00 give 1, and a top bit
     * set gives a negative number.
     */
    @Bin(type = BinType.INT)
    var serialNumber : Long = 0

    @Bin(type = BinType.INT)
    var reserved2 = 0

    companion object {

        /**
         * Преобразвание данных
         * @param bytes данные
         * @return заполненный объект
         */
        @JvmStatic
        @Throws(IOException::class)
        fun from(
            bytes: ByteArray?,
        ): FwBootInfo {

            // Offsets: requestId 0, status 1, date 2-4, version 5, build 6-7, hwVer 8, model 9,
            // serialNumber 10-13, reserved2 14-17. build is little-endian, so bytes 34 12 give
            // 0x1234 = 4660.
            return JBBPParser.prepare(
                "ubyte requestId;" +  //стандартный заголовок
                    "ubyte status;" +
                    "date {" +
                    "   ubyte day;" +
                    "   ubyte month;" +
                    "   ubyte year;" +
                    "}" +
                    "ubyte version;" +
                    "<ushort build;" + //контрольная сумма загрузчика
                    "ubyte hwVer;" + //байт железа устройства
                    "ubyte model;" +
                    "<int serialNumber;" +
                    "<int reserved2;"
                , JBBPBitOrder.LSB0
            ).parse(bytes).mapTo(FwBootInfo())
        }
    }
}
