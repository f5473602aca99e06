/*
 * Two bit fields packed into one byte; for example, mantissa 5 and power 2 give value (37 shl 2) -
 * 32 = 116.
 */
package ru.renbenia.configurator.ble.model

import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

data class SeqMultiplier(
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_5) var mantissa: Int,
    @Bin(type = BinType.BIT, bitNumber = JBBPBitNumber.BITS_3) var power: Int,
) {


    val value: Int inline get() = (mantissa + 32 shl power) - 32
}
