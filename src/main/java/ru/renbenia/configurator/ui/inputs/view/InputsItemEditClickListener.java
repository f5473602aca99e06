/*
 * Click listener that sends the captured prop-wire item's id to the holder's wire-click callback,
 * on the same holder type whose input-click callback InputsItemClickListener uses.
 */
package ru.renbenia.configurator.ui.inputs.view;

import android.view.View;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class InputsItemEditClickListener implements View.OnClickListener {
  public final InputsFragment.PropListViewHolder holder;
  public final InputsViewModel.PropWireItem item;

  public InputsItemEditClickListener(InputsFragment.PropListViewHolder holder, InputsViewModel.PropWireItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    holder.getOnWireClick().invoke(item.getId());
  }
}
