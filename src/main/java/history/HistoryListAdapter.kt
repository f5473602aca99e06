package history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Section headers shown above the list items
 */
internal interface HistoryListAdapter<T : RecyclerView.ViewHolder> {
    /**
     * Builds and binds the section headers drawn above groups of items.
     */
    fun createHeaderViewHolder(parent: ViewGroup): T
    fun bindHeaderViewHolder(viewHolder: T, position: Int)
    /**
     * Items with the same header id share one header.
     */
    fun getHeaderId(position: Int): Long
}
