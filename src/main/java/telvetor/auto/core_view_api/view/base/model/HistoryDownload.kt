package telvetor.auto.core_view_api.view.base.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The download history data.
 *
 * @param downloadId The Android download id.
 * @param fileName The file name downloaded.
 */
@Parcelize
class HistoryDownload(
    val downloadId: Long,
    val fileName: String?,
) : HistoryBase(downloadId, fileName), Parcelable
