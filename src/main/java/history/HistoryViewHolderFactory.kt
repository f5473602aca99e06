/*
 * Builds typed row holders and reports whether it handles a given item.
 */
package history

import android.view.ViewGroup

internal interface HistoryViewHolderFactory<T> {
    fun createViewHolder(parent: ViewGroup): TypedHistoryViewHolder<T>
    fun accepts(item: Any): Boolean
}
