/*
 * Click listener for a wire list row that hands the captured wire item's id to the wire-list
 * holder's input-click callback, fetched from the holder when the click happens.
 */
package ru.renbenia.configurator.ui.inputs.view;

import android.view.View;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class InputsItemSecondaryClickListener implements View.OnClickListener {
  public final InputsFragment.WireListViewHolder holder;
  public final InputsViewModel.WireItem item;

  public InputsItemSecondaryClickListener(InputsFragment.WireListViewHolder holder, InputsViewModel.WireItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    holder.getOnInputClick().invoke(item.getId());
  }
}
