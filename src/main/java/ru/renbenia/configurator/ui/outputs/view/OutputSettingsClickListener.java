/*
 * Sends a tap on an output wire row to its view holder's settings callback with the row item's id.
 * The holder's callback, not this listener, decides what the tap leads to.
 */
package ru.renbenia.configurator.ui.outputs.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class OutputSettingsClickListener implements View.OnClickListener {
    public final OutputsFragment.OutputViewHolder fragment;
    public final OutputsViewModel.WireItem item;

    public OutputSettingsClickListener(OutputsFragment.OutputViewHolder fragment, OutputsViewModel.WireItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        OutputsFragment.OutputViewHolder this$0 = this.fragment;
        // The holder and the item are both captured once at construction, and these checks throw
        // before any callback runs if either is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OutputsViewModel.WireItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        Integer itemId = item.getId();
        this$0.getOnSettingsClick().invoke(itemId);
    }
}
