/*
 * Shows a mixed list in a RecyclerView by mapping each item's runtime class to one of the ItemType
 * entries given at construction. getItemViewType returns the index of the matching entry,
 * onCreateViewHolder uses that index to inflate the layout and build the holder, and
 * onBindViewHolder hands the item to that holder. The list is swapped through items (full
 * refresh), setRange (partial refresh) or data (no notification).
 */
package telvetor.auto.core_view_api.view.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class TypedAdapter(
    vararg types: ItemType<*>,
) : RecyclerView.Adapter<TypedAdapter.BaseViewHolder<Any>>() {

    /**
     * The position in this list is the view type number, so order matters and the first matching
     * entry wins.
     */
    private var typedObjList: List<ItemType<*>> = types.toList()

    private var _items: List<Any> = emptyList()
    var data
        get() = _items
        set(value) {
            // No notify call here: the caller must tell the adapter about the change.
            _items = value
        }

    override fun getItemCount(): Int {
        return _items.size
    }

    override fun getItemViewType(position: Int): Int {
        for ((index, type) in typedObjList.withIndex()) {
            // Exact class match: an item whose class only extends an entry's class finds no match.
            if (_items[position].javaClass == type.type)
                return index
        }
        // Reached when no ItemType was registered for the item's class.
        throw IllegalArgumentException()
    }

    /**
     * Defines the item list displayed by the adapter.
     */
    @set:SuppressLint("NotifyDataSetChanged")
    var items
        get() = _items
        set(value) {
            _items = value
            notifyDataSetChanged()
        }

    /**
     * Similar to [items] setter, but calls [RecyclerView.Adapter.notifyItemRangeChanged] instead of
     * [RecyclerView.Adapter.notifyDataSetChanged].
     */
    fun setRange(items: List<Any>, positionStart: Int, itemCount: Int) {
        _items = items
        // The whole list is replaced, but only the given range is rebound, e.g. (list, 2, 3)
        // rebinds positions 2 to 4.
        notifyItemRangeChanged(positionStart, itemCount)
    }

    /**
     * Item [T] view type.
     */
    class ItemType<T>(
        val type: Class<T>,
        @LayoutRes val layoutRes: Int,
        val createViewHolder: (view: View) -> BaseViewHolder<T>,
    )

    /**
     * Base typed [RecyclerView.ViewHolder].
     */
    abstract class BaseViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Shows the given item.
         */
        abstract fun bind(item: T)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bind(_items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<Any> {
        val itemType = typedObjList[viewType]
        val view: View = LayoutInflater.from(parent.context).inflate(itemType.layoutRes, parent, false)
        // The cast holds because viewType came from getItemViewType, so the holder's type matches
        // the item's class.
        return itemType.createViewHolder(view) as BaseViewHolder<Any>
    }
}
