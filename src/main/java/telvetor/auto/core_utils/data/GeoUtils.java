/*
 * Spherical geometry helpers on LatLng: one projects a destination from a start point, distance
 * and bearing, and the others decode encoded polylines at a chosen scale.
 */
package telvetor.auto.core_utils.data;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.LatLng;

public class GeoUtils {
    private static final double EARTH_RADIUS_IN_KILOMETRES = 6371.01d;

    private static double DegreesToRadians(double d) {
        return 0.017453292519943295d * d;
    }

    private static double RadiansToDegrees(double d) {
        return d * 57.29577951308232d;
    }

    /**
     * Scale 1e-6 makes each integer unit a millionth of a degree, so 37123456 decodes to
     * 37.123456.
     */
    public static List<LatLng> decodeUniversePath(String str) {
        return decodePath(str, 1.0E-6d);
    }

    /**
     * Bearing is in degrees clockwise from north and distance is in kilometres; the resulting
     * longitude is not normalised, so it can pass ±180.
     */
    public static LatLng getNextPoint(LatLng latLng, double distanceKm, double bearing) {
        double bearingRad = DegreesToRadians(bearing);
        double bearingSin = Math.sin(bearingRad);
        double bearingCos = Math.cos(bearingRad);
        double angularDistance = distanceKm / EARTH_RADIUS_IN_KILOMETRES;
        double distSin = Math.sin(angularDistance);
        double distCos = Math.cos(angularDistance);
        double latRad = DegreesToRadians(latLng.latitude);
        double lngRad = DegreesToRadians(latLng.longitude);
        double latCos = Math.cos(latRad);
        double latSin = Math.sin(latRad);
        double asin = Math.asin((bearingCos * (latCos * distSin)) + (latSin * distCos));
        return new LatLng(RadiansToDegrees(asin), RadiansToDegrees((Math.atan2(bearingSin * distSin * latCos, distCos - (Math.sin(asin) * latSin)) + lngRad)));
    }

    // Decodes an encoded polyline, scaling each accumulated coordinate by the given factor.
    public static ArrayList<LatLng> decodePath(String str, double d) {
        int length = str.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        ArrayList<LatLng> arrayList = new ArrayList<>();
        while (index < length) {
            int result = 1;
            int shift = 0;
            int chunk;
            do {
                // The initial 1, this extra -1 and the continuation bit kept in chunk cancel out
                // across chunks, leaving only the 5-bit groups; chunk >= 31 means this character
                // carried the continuation bit.
                chunk = (str.charAt(index++) - '?') - 1;
                result += chunk << shift;
                shift += 5;
            } while (chunk >= 31);
            // Odd results are negative deltas: '@' yields result 1, decoded as -1, and 'A' yields
            // 2, decoded as +1.
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            result = 1;
            shift = 0;
            do {
                chunk = (str.charAt(index++) - '?') - 1;
                result += chunk << shift;
                shift += 5;
            } while (chunk >= 31);
            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            // A string that ends in the middle of a point throws StringIndexOutOfBoundsException.
            arrayList.add(new LatLng(lat * d, lng * d));
        }
        return arrayList;
    }
}
