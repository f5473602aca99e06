/*
 * Click listener for a prop-wire list row that passes the captured item's id to the holder's
 * input-click callback, read from the holder when the click happens.
 */
package ru.renbenia.configurator.ui.inputs.view;

import android.view.View;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class InputsItemClickListener implements View.OnClickListener {
  public final InputsFragment.PropListViewHolder holder;
  public final InputsViewModel.PropWireItem item;

  public InputsItemClickListener(InputsFragment.PropListViewHolder holder, InputsViewModel.PropWireItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    holder.getOnInputClick().invoke(item.getId());
  }
}
