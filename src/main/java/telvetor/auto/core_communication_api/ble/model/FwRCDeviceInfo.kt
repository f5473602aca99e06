/*
 * Holds one 12-byte device block of FwRCInfo. The application and bootloader blocks both fill it.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

class FwRCDeviceInfo{
    @Bin var date: FwDate = FwDate()
    // read back as an unsigned 32-bit value
    @Bin(type = BinType.UBYTE) var version: Long = 2L
        get() = field and 0xFFFFFFFFL
    @Bin(type = BinType.USHORT) var build = 0
    @Bin(type = BinType.UBYTE) var pcb = 0
    @Bin(type = BinType.UBYTE) var model = 0
    /**
     * revision is declared last, but the FwRCInfo script reads it first, as a little-endian int at
     * the start of each block.
     */
    @Bin(type = BinType.INT) var revision = 0
}
