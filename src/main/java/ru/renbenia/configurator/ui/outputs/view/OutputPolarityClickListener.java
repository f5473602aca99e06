/*
 * Sends a tap on a polarity row to the view holder's polarity callback with the row item's id. The
 * alternate listener for the same item type targets the settings callback instead.
 */
package ru.renbenia.configurator.ui.outputs.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class OutputPolarityClickListener implements View.OnClickListener {
    public final OutputsFragment.PolarityViewHolder fragment;
    public final OutputsViewModel.PolarityWireItem item;

    public OutputPolarityClickListener(OutputsFragment.PolarityViewHolder fragment, OutputsViewModel.PolarityWireItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        OutputsFragment.PolarityViewHolder this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OutputsViewModel.PolarityWireItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The boxed id is handed over as is, read from the item captured when the listener was
        // built.
        Integer itemId = item.getId();
        this$0.getOnPolarityClick().invoke(itemId);
    }
}
