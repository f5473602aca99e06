/*
 * Provides the section headers for the history list. Each header row is inflated from a layout,
 * titled with the label of the item at its position, and given that item's id. The rows themselves
 * come from the factories handed on to the base list adapter.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import telvetor.auto.core_view_api.view.base.model.HistoryBase
import ru.renbenia.configurator.R

internal abstract class HistoryAdapter(vararg factories: HistoryViewHolderFactory<*>)
    : FactoryListAdapter(factories = *factories), HistoryListAdapter<RecyclerView.ViewHolder> {
    /**
     * Makes the holder for a row view inflated by a HistoryItemType.
     */
    fun interface ViewHolderFactory {
        fun create(view: View): TypedHistoryViewHolder<*>
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_history_events_list_header, parent, false)
        return HistoryHeaderViewHolder(itemView)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only for holders made by createHeaderViewHolder; any other holder type
        // throws ClassCastException.
        val headerViewHolder = viewHolder as HistoryHeaderViewHolder
        val item = items[position] as HistoryBase?
        headerViewHolder.title.text = item?.label
    }

    override fun getHeaderId(position: Int): Long {
        // A null item gives header id -1.
        val item = items[position] as HistoryBase?
        return  item?.id ?: -1
    }
}
