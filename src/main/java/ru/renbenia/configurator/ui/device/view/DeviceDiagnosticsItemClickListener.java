/*
 * Click listener for a diagnostics group row that passes the captured group item's type to the
 * holder's toggle callback.
 */
package ru.renbenia.configurator.ui.device.view;

import android.view.View;

import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel;

public final class DeviceDiagnosticsItemClickListener implements View.OnClickListener {
  public final DeviceDiagnosticsFragment.GroupViewHolder holder;
  public final DeviceDiagnosticsModel.GroupItem item;

  public DeviceDiagnosticsItemClickListener(DeviceDiagnosticsFragment.GroupViewHolder holder, DeviceDiagnosticsModel.GroupItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // The callback is read from the holder when the click happens, not when the listener is built.
    holder.getOnToggle().invoke(item.getGroupType());
  }
}
