/*
 * Holds a five-character trouble code. Each getter reads one fixed position, and getErrorCode
 * joins them all into a String, so the getters need an array of at least five chars.
 */
package telvetor.auto.core_communication_api.ble.model

class Obd2Error(private var errorCode: CharArray) {
    constructor(k: Char, n: Char, x: Char, y: Char, z: Char) : this(charArrayOf(k, n, x, y, z))

    fun getK(): Char {
        return errorCode[0]
    }

    fun getN(): Char {
        return errorCode[1]
    }

    fun getX(): Char {
        return errorCode[2]
    }

    fun getY(): Char {
        return errorCode[3]
    }

    fun getZ(): Char {
        return errorCode[4]
    }

    fun getErrorCode(): String {
        return String(errorCode)
    }
}
