/*
 * Click listener for an input settings row: for an enabled item it flips the checkbox to the
 * opposite of the item's used flag, redraws the connection state and reports the item id and new
 * state to the click callback.
 */
package ru.renbenia.configurator.ui.inputs.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class InputItemClickListener implements View.OnClickListener {
  public final InputsViewModel.InputSettingsItem item;
  public final CheckedTextView checkBox;
  public final ImageView icon;
  public final Function2 click;

  public InputItemClickListener(CheckedTextView checkBox, ImageView icon, Function2 click, InputsViewModel.InputSettingsItem item) {
    this.item = item;
    this.checkBox = checkBox;
    this.icon = icon;
    this.click = click;
  }

  @Override
  public final void onClick(View view) {
    // A plain click only toggles items that are enabled
    if (item.getEnabled()) {
      // The item is not updated here, so every !item.getUsed() below yields the same value;
      // used=false gives true to all three calls.
      checkBox.setChecked(!item.getUsed());
      InputSettingsFragment.Companion.bindConnectionState(checkBox, icon, !item.getUsed(), item.getEnabled());
      click.invoke(item.getId(), !item.getUsed());
    }
  }
}
