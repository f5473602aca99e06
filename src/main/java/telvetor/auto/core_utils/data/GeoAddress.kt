package telvetor.auto.core_utils.data

import android.os.Bundle
import android.text.TextUtils

import java.util.Locale

/**
 * A class representing an address with an optional locale.
 */
data class GeoAddress(
	val locale: Locale?,

	val addressLine: ArrayList<String> = arrayListOf(),

	val featureName: String?,

	val adminArea: String?,

	val subAdminArea: String?,

	val locality: String?,

	val subLocality: String?,

	val thoroughfare: String?,

	val subThoroughfare: String?,

	val premises: String?,

	val postalCode: String?,

	val countryCode: String?,

	val countryName: String?,

	val latitude: Double?,

	val longitude: Double?,

	val phone: String?,

	val url: String?,

	val extras: Bundle?
) {
	/**
	 * @return The address lines joined with ", ".
	 */
	fun getAddress(): String? = TextUtils.join(", ", addressLine)
}
