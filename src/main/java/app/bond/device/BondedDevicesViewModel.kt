/*
 * Exposes two device-related LiveData values and a log-out action.
 */
package app.bond.device

import androidx.lifecycle.LiveData

interface BondedDevicesViewModel {

    val bondedDevices: LiveData<Int>
    val scannedDevices: LiveData<Boolean>

    fun logOut()
}
