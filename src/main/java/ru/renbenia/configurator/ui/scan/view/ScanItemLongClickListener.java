/*
 * Registered as a plain click listener, it asks the holder to remove a bonded device. On tap it
 * reads the holder's selected id and passes the item's bleDevice with that id to onRemoveClick.
 */
package ru.renbenia.configurator.ui.scan.view;

import android.view.View;

import app.bond.device.BondedDeviceItem;

import kotlin.jvm.internal.Intrinsics;

public final class ScanItemLongClickListener implements View.OnClickListener {
    public final ScanFragment.BondedDeviceViewHolder fragment;
    public final BondedDeviceItem item;

    public ScanItemLongClickListener(ScanFragment.BondedDeviceViewHolder fragment, BondedDeviceItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ScanFragment.BondedDeviceViewHolder this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BondedDeviceItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        // The selected id is read at tap time rather than at construction, so it reflects the
        // holder's selection when the tap happens.
        Integer selectedId = this$0.getSelectedId();
        this$0.onRemoveClick.invoke(item.bleDevice, selectedId);
    }
}
