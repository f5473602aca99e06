/*
 * Passes a tapped scanned device straight to the view holder's onItemClick callback. The device
 * was captured when the listener was made, and the device object itself is forwarded rather than
 * an id.
 */
package ru.renbenia.configurator.ui.scan.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import telvetor.auto.core_communication_api.ble.model.ScannedDevice;

public final class ScanDeviceClickListener implements View.OnClickListener {
    public final ScanFragment.ScannedDeviceViewHolder fragment;
    public final ScannedDevice device;

    public ScanDeviceClickListener(ScanFragment.ScannedDeviceViewHolder fragment, ScannedDevice device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        ScanFragment.ScannedDeviceViewHolder this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScannedDevice item = this.device;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The null checks above run first, so a missing holder or device throws before the
        // callback is reached.
        this$0.onItemClick.invoke(item);
    }
}
