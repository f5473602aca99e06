/*
 * Holds the model and pcb bytes as unsigned values, from 0 to 255.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

class FwHardwareInfo {
    @Bin(type = BinType.UBYTE) var model = 0
    @Bin(type = BinType.UBYTE) var pcb = 0
}
