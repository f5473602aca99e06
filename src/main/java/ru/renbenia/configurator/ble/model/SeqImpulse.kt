/*
 * One impulse byte, shared by pulses and pauses: values 1 to 239 read as a delay, and values above
 * 240 read as an offset from 240.
 */
package ru.renbenia.configurator.ble.model

interface SeqImpulse {
    var value: Int

    // Values above 240 encode an offset relative to 240
    var offset: Int
        get() = if (value > 240) value - 240 else 0
        set(offset) {
            value = offset + 240
        }
    
    val isOff: Boolean

    val delay: Int get() {
        return if (value in 1..239) value else 0
    }
}
