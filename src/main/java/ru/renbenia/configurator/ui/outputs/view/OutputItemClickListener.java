/*
 * Toggles a row's check box on tap, but only while the row's item reports enabled. It flips the
 * box to the opposite of the item's checked flag and sends the item id and that new value to the
 * callback. The item itself is not changed here, so its checked flag stays as it was until whoever
 * receives the callback updates it.
 */
package ru.renbenia.configurator.ui.outputs.view;

import android.view.View;
import android.widget.CheckedTextView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel;

public final class OutputItemClickListener implements View.OnClickListener {
    public final OutputsViewModel.OutputSettingsItem item;
    public final CheckedTextView checkBox;
    /**
     * Called with two arguments: the item id and the requested checked value.
     */
    public final Function2 callback;

    public OutputItemClickListener(CheckedTextView checkBox, Function2 callback, OutputsViewModel.OutputSettingsItem item) {
        this.item = item;
        this.checkBox = checkBox;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        OutputsViewModel.OutputSettingsItem item = this.item;
        // Each captured value is checked before use, and a null one throws with the quoted label
        // in the message.
        Intrinsics.checkNotNullParameter(item, "$item");
        CheckedTextView checkBox = this.checkBox;
        Intrinsics.checkNotNullParameter(checkBox, "$cbConnect");
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$click");
        // A disabled item ignores taps entirely, with no visual change and no callback.
        if (item.getEnabled()) {
            checkBox.setChecked(!item.getChecked());
            // Both calls use the negation of item.getChecked(), so an item checked as true gives
            // setChecked(false) and invoke(id, false).
            callback.invoke(item.getId(), !item.getChecked());
        }
    }
}
