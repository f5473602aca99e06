/*
 * Click listener for one command row: when tapped, it passes the CommandItem captured at
 * construction to the view holder's item-click callback.
 */
package ru.renbenia.configurator.ui.additional.view;

import android.view.View;

import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModel;

public final class ExecuteCommandItemClickListener implements View.OnClickListener {
    public final ExecuteCommandListFragment.ItemViewHolder fragment;
    public final ExecuteCommandListModel.CommandItem item;

    public ExecuteCommandItemClickListener(ExecuteCommandListFragment.ItemViewHolder itemViewHolder, ExecuteCommandListModel.CommandItem commandItem) {
        this.fragment = itemViewHolder;
        this.item = commandItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback comes from the holder's getter on each click rather than being stored here,
        // and the whole item is passed on, not just its text.
        this.fragment.getOnItemClick().invoke(this.item);
    }
}
