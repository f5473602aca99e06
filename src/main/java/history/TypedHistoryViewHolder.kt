/*
 * Holder base fixing the item type, invariant rather than contravariant in T.
 */
package history

import android.view.View

abstract class TypedHistoryViewHolder<T> internal constructor(view: View) : HistoryViewHolder<T>(view)
