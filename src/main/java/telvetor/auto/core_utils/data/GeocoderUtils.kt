/*
 * Turns a latitude/longitude pair into an observable list of GeoAddress values using the platform
 * Geocoder. A BehaviorRelay starts with an empty list, so subscribers first receive an empty
 * result. On API 33 and above, the asynchronous listener later pushes the lookup result. Older
 * versions run a blocking lookup on the calling thread before the observable is returned. Each
 * Address is copied field by field into a GeoAddress, and its address lines are appended
 * afterward.
 */
package telvetor.auto.core_utils.data

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.Locale

object GeocoderUtils {

    /**
     * Synchronous lookup capped at one result, where a null return or any thrown exception becomes
     * an empty list.
     */
    @Suppress("DEPRECATION")
    private fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double) = try {
        geocoder.getFromLocation(latitude, longitude, 1) ?: listOf()
    } catch (e: Exception) {
        listOf()
    }

    fun getFromLocationObservable(context: Context, latitude: Double?, longitude: Double?): Observable<List<GeoAddress>> {
        val geocoder = Geocoder(context, Locale.getDefault())
        val relay = BehaviorRelay.createDefault(emptyList<Address>())

        // If either coordinate is null, nothing is pushed and subscribers only see the relay's
        // empty default.
        if (latitude != null && longitude != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                geocoder.getFromLocation(latitude, longitude, 1) { relay.accept(it) }
            else
                relay.accept(getFromLocation(geocoder, latitude, longitude))

        return relay.map { list ->
            list.map { addr ->
                val ga = GeoAddress(
                    addr.locale,
                    extras = addr.extras,
                    featureName = addr.featureName,
                    adminArea = addr.adminArea,
                    subAdminArea = addr.subAdminArea,
                    locality = addr.locality,
                    subLocality = addr.subLocality,
                    thoroughfare = addr.thoroughfare,
                    subThoroughfare = addr.subThoroughfare,
                    premises = addr.premises,
                    phone = addr.phone,
                    url = addr.url,
                    postalCode = addr.postalCode,
                    countryCode = addr.countryCode,
                    countryName = addr.countryName,
                    latitude = if (addr.hasLatitude()) addr.latitude else null,
                    longitude = if (addr.hasLongitude()) addr.longitude else null,
                )
                // maxAddressLineIndex is -1 when there are no lines, and the range is inclusive,
                // so an index of 2 adds three lines.
                addr.maxAddressLineIndex.let { lineCount ->
                    if (lineCount >= 0) {
                        for (line in 0..lineCount) {
                            ga.addressLine.add(addr.getAddressLine(line))
                        }
                    }
                }
                ga
            }
        }
    }

}
