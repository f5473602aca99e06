/*
 * Parcelable base with the id and optional label shared by history items.
 */
package telvetor.auto.core_view_api.view.base.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
open class HistoryBase(
    open val id: Long,
    open val label: String?,
) : Parcelable
