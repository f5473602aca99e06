/*
 * Carries one route record; every field except the parking flag and the distance may be null.
 */
package telvetor.auto.core_communication_api.ws.model

import java.util.Date
import com.google.android.gms.maps.model.LatLng

class WSRoute(
  val isParking: Boolean,
  val dateStart: Date?,
  val points: List<LatLng>?,
  val distance: Float,
  val coordSrc: CoordSrc?
)
