/*
 * Click listener for one filter entry: when tapped, it passes the captured Item to the callback
 * object's onItemClick function.
 */
package ru.renbenia.configurator.ui.canlist.view;

import android.view.View;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterBottomSheetFragment.FilterItemCallback fragment;
    public final FilterBottomSheetFragment.Item item;

    public FilterItemClickListener(FilterBottomSheetFragment.FilterItemCallback filterItemCallback, FilterBottomSheetFragment.Item item) {
        this.fragment = filterItemCallback;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Unlike the other row listeners, this reads the onItemClick field directly rather than
        // through a getter.
        this.fragment.onItemClick.invoke(this.item);
    }
}
