/*
 * Base list holder declaring bind, which fills a row from an item, and unbind.
 */
package history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class HistoryViewHolder<in T> internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
    abstract fun unbind()
}
