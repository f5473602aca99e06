/*
 * Holds one device found by a scan (its remote type, optional name, address, serial and signal
 * strength) as a Parcelable value, so it can be passed between Android components. The companion
 * gathers byte codes for device types, names, company identifier bytes and mode bytes.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannedDevice(
    val remoteType: Int,
    val name: String?,
    val address: String,
    val serial: Long,
    val rssi: Int
) : Parcelable {
    companion object {
        /**
         * A serial equal to this all-ones 32-bit value marks a device with no serial, and
         * isSerialExist compares against it.
         */
        const val SERIAL_NOT_EXIST = 0xFFFFFFFFL

        const val DEVICE_TYPE_MOBICAR_2: Byte = 0
        const val DEVICE_TYPE_MOBICAR_2_HID: Byte = 2
        const val DEVICE_TYPE_MOBICAR_B_HID: Byte = 3
        const val DEVICE_TYPE_MOBICAR_3: Byte = 4
        const val DEVICE_TYPE_MOBICAR_3_NEW: Byte = 12
        const val DEVICE_TYPE_MOBICAR_3L_4: Byte = 9
        const val DEVICE_TYPE_SCHER_KHAN_X1: Byte = 5
        const val DEVICE_TYPE_SCHER_KHAN_X2: Byte = 6
        const val DEVICE_TYPE_SCHER_KHAN_X2M: Byte = 10
        const val DEVICE_TYPE_SCHER_KHAN_X4: Byte = 11
        const val DEVICE_TYPE_SCHER_KHAN_RC: Byte = 7
        const val DEVICE_TYPE_SCHER_KHAN_M40: Byte = 13
        const val DEVICE_TYPE_SCHER_KHAN_V30: Byte = 14

        const val DEVICE_NAME_SCHER_KHAN_RC = "SK RC DFU"
        const val DEVICE_NAME_SCHER_KHAN_TAG = "SK TAG DFU"

        /**
         * The second identifier byte is written as 0x80.toByte(), which is -128 as a signed Byte.
         */
        const val COMPANY_IDENTIFIER_FIRST: Byte = 3
        const val COMPANY_IDENTIFIER_SECOND: Byte = 0x80.toByte()

        const val DEVICE_CONNECTION_MODE: Byte = 1
        const val DEVICE_CONFIGURATOR_MODE: Byte = 2
    }

    fun isSerialExist(): Boolean = serial != SERIAL_NOT_EXIST
}
