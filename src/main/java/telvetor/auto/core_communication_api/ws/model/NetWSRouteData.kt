/*
 * Route payload read from JSON whose setters are private, so other code only reads it, and
 * trackPoints turns the stored points string into coordinates.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName
import telvetor.auto.core_utils.data.GeoUtils
import com.google.android.gms.maps.model.LatLng
import java.util.Date

class NetWSRouteData {
    var distance = 0f
        private set

    @SerializedName("is_abs")
    var isIsAbs = false
        private set

    @SerializedName("dt_start")
    var dtStart: Date? = null
        private set

    @SerializedName("coord_src")
    var coordSrc: CoordSrc? = null
        private set
    var type = 0
        private set
    private var points: String? = null

    /**
     * Decodes points again on every access and yields null when points is absent.
     */
    val trackPoints: List<LatLng>?
        get() = points?.let { GeoUtils.decodeUniversePath(it) }
}
