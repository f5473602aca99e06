/*
 * Dialog click listener whose onClick ignores its arguments and does nothing.
 */
package ru.renbenia.configurator.ui.device.view;

import android.content.DialogInterface;

public final class DeviceAdditionalNoOpListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
