/*
 * Dialog button listener that tells the fragment's ImmoLearn model to cancel its data. It does not
 * look at which dialog or button fired it.
 */
package ru.renbenia.configurator.ui.additional.view;

import android.content.DialogInterface;

public final class ImmoLearnCancelListener implements DialogInterface.OnClickListener {
    public final ImmoLearnFragment fragment;

    public ImmoLearnCancelListener(ImmoLearnFragment immoLearnFragment) {
        this.fragment = immoLearnFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Unlike the confirm listener, this does not dismiss the dialog.
        this.fragment.getImmoLearnModel().cancelImmoLearnData();
    }
}
