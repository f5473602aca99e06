/*
 * Click listener for one OBD2 row: when tapped, it passes the row item's text to the view holder's
 * item-click callback.
 */
package ru.renbenia.configurator.ui.additional.view;

import android.view.View;

import ru.renbenia.configurator.ui.additional.viewmodel.Obd2ViewModel;

public final class Obd2ItemClickListener implements View.OnClickListener {
    public final Obd2Fragment.CommandViewHolder fragment;
    public final Obd2ViewModel.Obd2DataItem item;

    public Obd2ItemClickListener(Obd2Fragment.CommandViewHolder commandViewHolder, Obd2ViewModel.Obd2DataItem obd2DataItem) {
        this.fragment = commandViewHolder;
        this.item = obd2DataItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the result of getText() is sent, not the Obd2DataItem itself, so the callback
        // receives the text rather than the item.
        this.fragment.getOnItemClick().invoke(this.item.getText());
    }
}
