/*
 * Shows one history event row with its icon, time, description and note, plus a map card with the
 * event's location that opens under the caption. The card starts hidden and is hidden again on
 * each bind. Tapping the caption opens it, creates the MapView on first use and asks for the map
 * asynchronously, with this holder as the callback. When the map arrives or an item is bound,
 * updateMarker centres the camera and places or moves a single marker. The zoom buttons do nothing
 * until the map exists.
 */
package history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_view_api.view.base.model.HistoryEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import ru.renbenia.configurator.R

internal class HistoryEventViewHolder(
        view: View,
        private val context: FragmentActivity
) : TypedHistoryViewHolder<HistoryEvent>(view), OnMapReadyCallback {
    private val icon: ImageView = view.findViewById(R.id.iv_icon)
    private val title: TextView = view.findViewById(R.id.tv_title)
    private val subtitle: TextView = view.findViewById(R.id.tv_subtitle)
    private val time: TextView = view.findViewById(R.id.tv_time)
    private val cardView: CardView = view.findViewById(R.id.card_view)
    private val mapView: MapView = view.findViewById(R.id.map_view)
    private val captionLayout: LinearLayout = view.findViewById(R.id.ll_caption)

    /**
     * Set by bind; updateMarker reads it, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataItem: HistoryEvent
    /**
     * Null until onMapReady, so every map action before then is skipped.
     */
    private var map: GoogleMap? = null
    /**
     * One marker per holder, created at the first location shown and then moved for later items.
     */
    private var marker: Marker? = null

    companion object {
        /**
         * Passed as the zoom-out floor: with 0, zooming out is refused once the zoom is below 1.
         */
        private const val ZERO = 0
    }

    /**
     * The listeners keep this holder, so a click acts on whatever item is bound at that moment.
     */
    init {
        cardView.visibility = View.GONE
        view.findViewById<View>(R.id.ll_caption)
                .setOnClickListener(CaptionClickListener(this))
        view.findViewById<View>(R.id.ibZoomIn)
                .setOnClickListener(ZoomInClickListener(this))
        view.findViewById<View>(R.id.ibZoomOut)
                .setOnClickListener(ZoomOutClickListener(this, ZERO))
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        MapsInitializer.initialize(context)

        map.uiSettings.isMapToolbarEnabled = false
        // bind may run before the map is ready, so the marker for the bound item is placed here.
        updateMarker()

        map.setOnMapClickListener(MapClickListener())
    }

    override fun bind(item: HistoryEvent) {
        // A recycled holder may still have its card open; hiding it keeps the new item's row
        // collapsed.
        cardView.visibility = View.GONE
        val event = item as HistoryEvent
        icon.setImageResource(event.icon)
        time.text = event.formattedDate
        title.text = event.description
        subtitle.text = event.note
        // A disabled caption takes no clicks, so the map card can't open for an event without a
        // location.
        captionLayout.isEnabled = event.location != null
        dataItem = item
        updateMarker()
    }

    /**
     * Runs only when both the map and a location exist. It then moves the camera to zoom 13 on the
     * location, creates the marker once and afterwards only moves it and swaps its icon. A null
     * location leaves the marker and camera as they were.
     */
    private fun updateMarker() {
        map?.also { googleMap ->
            dataItem.location?.let {
                val markerBitmap = MixUtils.makeMapMarkerBitmapFromVectorInside(context, dataItem.icon)
                val descriptor = BitmapDescriptorFactory.fromBitmap(markerBitmap)
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 13f))
                if (null == marker) {
                    // Anchor 0.5, 0.5 centres the icon bitmap on the point.
                    marker = googleMap.addMarker(MarkerOptions().position(it).anchor(0.5f, 0.5f).icon(descriptor))
                } else {
                    marker?.apply {
                        position = it
                        setIcon(descriptor)

                    }
                }
            }
        }
    }

    override fun unbind() {
        //stub
    }

    /**
     * Opens or closes the map card under the caption; the map is created on first opening.
     */
    private class CaptionClickListener(private val holder: HistoryEventViewHolder) : View.OnClickListener {
        /**
         * Limits onCreate and getMapAsync to one call per holder; later openings only resume the
         * MapView.
         */
        private var created = false

        override fun onClick(v: View) {
            if (holder.cardView.visibility == View.VISIBLE) {
                holder.cardView.visibility = View.GONE
                return
            }
            holder.cardView.visibility = View.VISIBLE
            if (!created) {
                created = true
                // A null bundle gives the MapView no saved state; it has to be created before
                // getMapAsync.
                holder.mapView.onCreate(null)
                holder.mapView.getMapAsync(holder)
            }
            // Resumed on every opening, so the map renders while the card is visible.
            holder.mapView.onResume()
        }
    }

    private class ZoomInClickListener(private val holder: HistoryEventViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            holder.map?.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    /**
     * Zooms out one step, not below [minZoom].
     */
    private class ZoomOutClickListener(private val holder: HistoryEventViewHolder, private val minZoom: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            holder.map?.let {
                // Example: at zoom 1.0 with floor 0, 0 >= 0, so it zooms out; at 0.5 it stays.
                if (it.cameraPosition.zoom - 1 >= minZoom) it.animateCamera(CameraUpdateFactory.zoomOut())
            }
        }
    }

    /**
     * Taps on the map are taken by it, so they neither move the camera nor reach the list row.
     */
    private class MapClickListener : GoogleMap.OnMapClickListener {
        override fun onMapClick(point: LatLng) {}
    }
}
