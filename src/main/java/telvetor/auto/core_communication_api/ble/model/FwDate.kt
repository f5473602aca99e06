package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

/**
 * Firmware build date as the unit sends it: one unsigned byte each for day, month and year.
 */
class FwDate {
    /**
     * Each field reads one unsigned byte, so it stays within 0..255 and is never negative.
     */
    @Bin(type = BinType.UBYTE) var day = 0
    @Bin(type = BinType.UBYTE) var month = 0
    @Bin(type = BinType.UBYTE) var year = 0
}
