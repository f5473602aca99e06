/*
 * Click listener for one CAN row: when tapped, it passes the Can item captured at construction to
 * the view holder's item-click callback.
 */
package ru.renbenia.configurator.ui.canlist.view;

import android.view.View;

import ru.renbenia.configurator.model.Can;

public final class CanItemClickListener implements View.OnClickListener {
    public final CanListFragment.CanViewHolder fragment;
    public final Can item;

    public CanItemClickListener(CanListFragment.CanViewHolder canViewHolder, Can can) {
        this.fragment = canViewHolder;
        this.item = can;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is fetched from the holder through its getter on each click.
        this.fragment.getOnItemClick().invoke(this.item);
    }
}
