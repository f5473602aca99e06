package app.bond.device

import androidx.lifecycle.p_2

/**
 * Exposes bonded and scanned device sources and logout.
 */
interface BondedDevicesViewModel {

    val bondedDevices: p_2
    val scannedDevices: p_2

    fun logOut()
}
