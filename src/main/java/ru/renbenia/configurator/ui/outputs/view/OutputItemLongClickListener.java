/*
 * Toggles a row on long press the same way a tap does, but without any enabled check. The check
 * box flips to the opposite of the item's checked flag, and the item id plus that value go to the
 * callback.
 */
package ru.renbenia.configurator.ui.outputs.view;

import android.view.View;
import android.widget.CheckedTextView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class OutputItemLongClickListener implements View.OnLongClickListener {
    public final CheckedTextView checkBox;
    public final OutputsViewModel.OutputSettingsItem item;
    public final Function2 callback;

    public OutputItemLongClickListener(CheckedTextView checkBox, Function2 callback, OutputsViewModel.OutputSettingsItem item) {
        this.checkBox = checkBox;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        CheckedTextView checkBox = this.checkBox;
        Intrinsics.checkNotNullParameter(checkBox, "$cbConnect");
        OutputsViewModel.OutputSettingsItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$longClick");
        // Unlike the tap handler, this also runs for items that are not enabled.
        checkBox.setChecked(!item.getChecked());
        callback.invoke(item.getId(), !item.getChecked());
        // Returning true consumes the long press, so Android does not also deliver an ordinary
        // click afterwards.
        return true;
    }
}
