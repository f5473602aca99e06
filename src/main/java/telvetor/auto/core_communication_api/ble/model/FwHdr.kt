/*
 * Receives the fwHdr block parsed by FwFileHdr.from. Each int is read little-endian, in the order
 * fwChckSum, fwType, fwVersion, fwBuild, fwLen, fwOffset, followed by 8 bytes of fwInitVect.
 */
package telvetor.auto.core_communication_api.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

class FwHdr {
    @Bin(type = BinType.INT) var fwChckSum = 0
    @Bin(type = BinType.INT) var fwType = 0
    @Bin(type = BinType.INT) var fwVersion = 0
    @Bin(type = BinType.INT) var fwBuild = 0
    @Bin(type = BinType.INT) var fwLen = 0
    @Bin(type = BinType.INT) var fwOffset = 0
    @Bin(type = BinType.BYTE_ARRAY) var fwInitVect: ByteArray? = null
}
