/*
 * A pause byte counts as off for both 0 and 240, unlike a pulse.
 */
package ru.renbenia.configurator.ble.model

import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

@Bin
data class SeqPause(@Bin(type = BinType.UBYTE) override var value: Int) : SeqImpulse {
    override val isOff: Boolean get() {
        return value == 0 || value == 240
    }
}
