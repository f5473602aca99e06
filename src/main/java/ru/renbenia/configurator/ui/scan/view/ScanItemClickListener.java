/*
 * Handles a tap on a bonded-device row by handing the item's bleDevice to the holder's onItemClick
 * callback. The callback gets the device wrapped by the item, not the item itself.
 */
package ru.renbenia.configurator.ui.scan.view;

import android.view.View;

import app.bond.device.BondedDeviceItem;

import kotlin.jvm.internal.Intrinsics;

public final class ScanItemClickListener implements View.OnClickListener {
    public final ScanFragment.BondedDeviceViewHolder fragment;
    public final BondedDeviceItem item;

    public ScanItemClickListener(ScanFragment.BondedDeviceViewHolder fragment, BondedDeviceItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ScanFragment.BondedDeviceViewHolder this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BondedDeviceItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClick.invoke(item.bleDevice);
    }
}
