/*
 * Long-click listener for an input settings row that, unlike the plain click, ignores the enabled
 * flag and sets the checkbox, connection state and long-click callback to the negation of the
 * item's used flag.
 */
package ru.renbenia.configurator.ui.inputs.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel;

public final class InputItemLongClickListener implements View.OnLongClickListener {
  public final CheckedTextView checkBox;
  public final InputsViewModel.InputSettingsItem item;
  public final ImageView icon;
  public final Function2 longClick;

  public InputItemLongClickListener(CheckedTextView checkBox, ImageView icon, Function2 longClick, InputsViewModel.InputSettingsItem item) {
    this.checkBox = checkBox;
    this.item = item;
    this.icon = icon;
    this.longClick = longClick;
  }

  @Override
  public final boolean onLongClick(View view) {
    checkBox.setChecked(!item.getUsed());
    InputSettingsFragment.Companion.bindConnectionState(checkBox, icon, !item.getUsed(), item.getEnabled());
    longClick.invoke(item.getId(), !item.getUsed());
    // Returning true consumes the long press, so the view does not also fire its plain click.
    return true;
  }
}
