package telvetor.auto.core_view_api.view.base.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import java.util.Date

import kotlinx.parcelize.Parcelize

import com.google.android.gms.maps.model.LatLng

/**
 * The event history data
 *
 * @param eventId The backend event ID.
 * @param title The event title.
 * @param timestamp The event timestamp. Used to retrieve the event date as Long.
 * @param date The date of the event.
 * @param formattedDate The formatted date of the event.
 * @param location The event location.
 * @param icon The category of the event. Used to display the alert icon.
 * @param description The feature description.
 * @param note The event customer description.
 */
@Parcelize
class HistoryEvent(
    val eventId: Long,
    val title: String?,
    val timestamp: Long,
    val date: Date,
    val formattedDate: String,
    val location: LatLng?,
    @DrawableRes val icon: Int,
    val description: String?,
    val note: String?,
) : HistoryBase(eventId, title), Parcelable
