/*
 * Holder for download history rows; binding and unbinding leave the row view unchanged.
 */
package history

import android.view.View
import telvetor.auto.core_view_api.view.base.model.HistoryDownload

internal class HistoryDownloadViewHolder(view: View) : TypedHistoryViewHolder<HistoryDownload>(view) {
    override fun bind(item: HistoryDownload) {

    }

    override fun unbind() {

    }
}
