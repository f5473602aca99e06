/*
 * Forwards a tap on a polarity row to the view holder's settings callback, passing the row item's
 * id. It does nothing else, so whoever supplied that callback decides what follows.
 */
package ru.renbenia.configurator.ui.outputs.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class OutputPolarityAltClickListener implements View.OnClickListener {
    public final OutputsFragment.PolarityViewHolder fragment;
    public final OutputsViewModel.PolarityWireItem item;

    public OutputPolarityAltClickListener(OutputsFragment.PolarityViewHolder fragment, OutputsViewModel.PolarityWireItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        OutputsFragment.PolarityViewHolder this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OutputsViewModel.PolarityWireItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The id comes from the item captured at construction, so a holder rebound to another item
        // needs a new listener to report the new id.
        Integer itemId = item.getId();
        this$0.getOnSettingsClick().invoke(itemId);
    }
}
