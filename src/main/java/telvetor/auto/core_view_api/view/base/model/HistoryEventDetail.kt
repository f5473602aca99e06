/*
 * Parcelable data class holding one event's id, date, map point, drawable icon and optional title
 * and description, so it can be written to a Parcel.
 */
package telvetor.auto.core_view_api.view.base.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import java.util.Date

import kotlinx.parcelize.Parcelize

import com.google.android.gms.maps.model.LatLng

@Parcelize
data class HistoryEventDetail(
    val id: Long,
    val date: Date,
    val point: LatLng,
    @DrawableRes val icon: Int,
    val title: String?,
    val description: String?,
) : Parcelable
