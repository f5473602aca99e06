/*
 * Pairs an FwApplicationInfo with a revision whose getter keeps only the low 32 bits. A stored -1
 * therefore reads back as 4294967295.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

class FwInfo{
    @Bin var applicationInfo: FwApplicationInfo                    = FwApplicationInfo()
    // read back as an unsigned 32-bit value
    @Bin(type = BinType.INT)  var   revision:      Long            = 0L
        get() = field and 0xFFFFFFFFL
}
