/*
 * Dialog click listener that, on any button, asks the fragment for its view model at click time
 * and calls execute on it, ignoring the dialog and which.
 */
package ru.renbenia.configurator.ui.device.view;

import android.content.DialogInterface;

public final class DeviceAdditionalConfirmListener implements DialogInterface.OnClickListener {
  public final DeviceAdditionalFragment fragment;

  public DeviceAdditionalConfirmListener(DeviceAdditionalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.getDeviceAdditionalViewModelModel().execute();
  }
}
