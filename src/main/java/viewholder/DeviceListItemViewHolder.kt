package viewholder

import android.view.View
import android.widget.TextView
import app.common.model.TextActionItem
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

/**
 * A menu row of the unit tabs (device_root_fragment_list_item): shows the item's text and runs its
 * action on a tap.
 */
class DeviceListItemViewHolder(view: View) : TypedAdapter.BaseViewHolder<TextActionItem>(view) {
    /**
     * The row's root view must itself be a TextView, or this cast throws.
     */
    private val textView = view as TextView

    override fun bind(item: TextActionItem) {
        textView.setText(item.textIt)
        // Set again on each bind, so a recycled row runs its current item's action, not an earlier
        // one's.
        textView.setOnClickListener { item.action() }
    }
}
