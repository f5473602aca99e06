package history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose view type is the index of the first factory that accepts the item; the
 * subclass supplies the items.
 */
internal abstract class FactoryListAdapter(vararg factories: HistoryViewHolderFactory<*>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val factories = factories.toList()

    abstract val items: List<Any>

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = factories.indexOfFirst { it.accepts(item) }
        require(index >= 0) { "No view holder factory for " + item.javaClass.name }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            factories[viewType].createViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HistoryViewHolder<Any>).bind(items[position])
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? HistoryViewHolder<Any>)?.unbind()
    }
}
