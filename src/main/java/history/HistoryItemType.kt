package history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A row kind of the history list: items of [type] are shown in [layout], whose holder [factory]
 * makes.
 */
internal class HistoryItemType<T>(
        private val type: Class<T>,
        @LayoutRes private val layout: Int,
        private val factory: HistoryAdapter.ViewHolderFactory
) : HistoryViewHolderFactory<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): TypedHistoryViewHolder<T> =
            factory.create(LayoutInflater.from(parent.context).inflate(layout, parent, false)) as TypedHistoryViewHolder<T>

    override fun accepts(item: Any): Boolean = type.isInstance(item)
}
