package ru.renbenia.configurator.ui.canlist.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

/**
 * Opens the filter sheet with a title, the result key it answers under, and the items to offer.
 */
class ItemListDirections(
    val title: String,
    val requestKey: String,
    val items: Array<FilterBottomSheetFragment.Item>
) : NavDirections {
    override val actionId: Int = R.id.action_can_list_fragment_to_filter_bottom_sheet_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", title)
            // The sheet answers under this key, so each filter can use its own key and the caller
            // can tell the replies apart.
            result.putString("request_key", requestKey)
            result.putParcelableArray("items", items)
            return result
        }
}
