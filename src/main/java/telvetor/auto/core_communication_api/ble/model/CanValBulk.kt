package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import java.io.IOException

/** Набор Can-данных с массивом доступности данных
 * Порядок байт LSB (little-endian)
 * Доступность данных подразумевает, что данные успешно распознаны на tx
 * Достоверность данных подразумевает, что данные успешно приняты app
 **/
data class CanValBulk(

    @Bin(type = BinType.UBYTE) var requestId: Int = 0,

    @Bin(type = BinType.UBYTE) var status: Int = 0,

    // каждый бит массива показывает доступность данных по выбранному типу
    @Bin(type = BinType.BIT_ARRAY, arraySizeExpr = "11") var found: ByteArray = byteArrayOf(),

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_5) var reserved1: Int = 0,

    @Bin(type = BinType.SHORT) var reserved2: Int = 0,

    // каждый бит массива показывает надежность полученных данных по выбранному типу
    @Bin(type = BinType.BIT_ARRAY, arraySizeExpr = "11") var correct: ByteArray = byteArrayOf(),

    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_5) var reserved3: Int = 0,

    @Bin(type = BinType.SHORT) var reserved4: Int = 0,

    @Bin(type = BinType.INT_ARRAY, arraySizeExpr = "11") var data: IntArray = intArrayOf(),
) {
    /** @return истина, если данные получены надежно */
    fun isCorrect(canData: CanData): Boolean = correct.getOrElse(canData.ordinal) { 0 }.toInt() != 0

    /** @return истина, если данные существуют */
    fun isFound(canData: CanData): Boolean = found.getOrElse(canData.ordinal) { 0 }.toInt() != 0

    /** Получение численного значения */
    fun getData(canData: CanData): Int = data.getOrElse(canData.ordinal) { 0 }

    /**
     * Arrays are compared by content, because the generated data class equality would compare
     * array references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CanValBulk

        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (!found.contentEquals(other.found)) return false
        if (reserved1 != other.reserved1) return false
        if (reserved2 != other.reserved2) return false
        if (!correct.contentEquals(other.correct)) return false
        if (reserved3 != other.reserved3) return false
        if (reserved4 != other.reserved4) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Uses the same fields and content hashes as equals, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = requestId
        result = 31 * result + status
        result = 31 * result + found.contentHashCode()
        result = 31 * result + reserved1
        result = 31 * result + reserved2
        result = 31 * result + correct.contentHashCode()
        result = 31 * result + reserved3
        result = 31 * result + reserved4
        result = 31 * result + data.contentHashCode()
        return result
    }

    /**
     * Each ordinal indexes found, correct and data, and the 11 entries match the array size 11 in
     * the template. Reordering or adding entries changes which slot each one reads.
     */
    enum class CanData {
        CD_RPM,              //Обороты двигателя (RPM)
        CD_SPEED,            //Скорость автомобиля (км/ч)
        CD_ODOMETER,         //Одометр
        CD_ACCELERATOR,      //Темп нажатия акселератора
        CD_BRAKE_FORCE,      //Сила нажатия тормозной педали
        CD_WHEEL_ANGLE,      //Угол поворота руля
        CD_FUEL_LEVEL,       //Уровень топлива в %
        CD_FUEL_CONSUMPTION, //Потребление топлива (л\100км)
        CD_COOLANT_TEMP,     //Температура хладагента
        CD_VIN,              //VIN автомобиля
        CD_FUEL_LEVEL_ROW,   // значение хранящееся в CAN (литры)
    }

    /**
     * Layout is 54 bytes: two ubytes, then two flag blocks of 4 bytes each (11 flag bits plus 5
     * reserved bits, then a short), then 11 little-endian ints (44 bytes). Bits are read in LSB0
     * order, so the first flag comes from the lowest bit of its byte. Each bit is stored as a
     * separate 0 or 1 element. On a default instance the arrays are empty, so isFound, isCorrect
     * and getData return false, false and 0.
     */
    companion object {
        @Throws(IOException::class)
        fun from(bytes: ByteArray): CanValBulk =
            JBBPParser.prepare(
                "ubyte requestId;"+
                        "ubyte status;"+
                        "bit:1[11] found;"+
                        "bit:5 reserved1;"+
                        "short reserved2;"+
                        "bit:1[11] correct;"+
                        "bit:5 reserved3;"+
                        "short reserved4;"+
                        "<int[11] data;",
                JBBPBitOrder.LSB0)
                .parse(bytes)
                .mapTo(CanValBulk())
    }
}
