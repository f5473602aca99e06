/*
 * Holds firmware application data (date, version, build, hardware byte, model) as a mapping
 * target. No template is defined here, so field names must match the caller's template.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

@Suppress("unused", "PropertyName")
class FwApplicationInfo {

    //структура с версией устройства
    @Bin
    var date: FwDate = FwDate()

    /**
     * The getter keeps only the low 32 bits. A value of -1 set here reads back as 4294967295.
     */
    @Bin(type = BinType.UBYTE)
    var version : Long = 2L //UInt32
        get() = field and 0xffffffffL

    @Bin(type = BinType.USHORT)
    var build = 0

    @Bin(type = BinType.UBYTE)
    var pcb = 0 // байт железа устройства

    @Bin(type = BinType.UBYTE)
    var model = 0 // модель устройства
}
