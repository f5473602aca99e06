/*
 * A pulse byte is on at 240 and off at 0; every other value is neither.
 */
package ru.renbenia.configurator.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

@Bin
data class SeqPulse(@Bin(type = BinType.UBYTE) override var value: Int) : SeqImpulse {
    val isOn: Boolean get() {
        return value == 240
    }

    override val isOff: Boolean get() {
        return value == 0
    }
}
