package telvetor.auto.core_utils.data

import android.bluetooth.BluetoothAdapter
import android.os.Parcel
import android.os.Parcelable

/**
 * A byte read as unsigned, 0..255.
 */
fun Byte.toPositiveInt(): Int = toInt() and 0xFF

/**
 * An int read as unsigned, 0..4294967295.
 */
fun Int.toPositiveLong(): Long = toLong() and 0xFFFFFFFFL

/**
 * The server's error strings for one field, one per line; null when there are none.
 */
fun Array<String>?.asStringFieldOrNull(): String? =
    if (isNullOrEmpty()) null else joinToString("\n")

/**
 * Drops the system's pairing with the unit; BluetoothDevice.removeBond is hidden API.
 */
fun removeBond(adapter: BluetoothAdapter, macAddress: String) {
    // getRemoteDevice throws IllegalArgumentException for a malformed MAC address.
    val device = adapter.getRemoteDevice(macAddress)
    // removeBond is reached by reflection. A missing method throws NoSuchMethodException, and a
    // failure inside it arrives wrapped in InvocationTargetException.
    device.javaClass.getMethod("removeBond").invoke(device)
}

/** Reads the parcelable written at the parcel's position, typed as the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> parcelable(parcel: Parcel, classLoader: ClassLoader?): T? =
    ParcelUtils.readParcelable(parcel, classLoader) as T?
