/*
 * Dialog button listener that posts the ImmoLearn data through the fragment's model and then
 * dismisses the fragment's dialog.
 */
package ru.renbenia.configurator.ui.additional.view;

import android.content.DialogInterface;

public final class ImmoLearnConfirmListener implements DialogInterface.OnClickListener {
    public final ImmoLearnFragment fragment;

    public ImmoLearnConfirmListener(ImmoLearnFragment immoLearnFragment) {
        this.fragment = immoLearnFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ImmoLearnFragment fragment = this.fragment;
        fragment.getImmoLearnModel().postImmoLearnData();
        // The data is posted first in every case. Dismiss runs only when the fragment currently
        // returns a non-null dialog, so a missing dialog cannot throw here.
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
        }
    }
}
