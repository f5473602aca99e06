/*
 * A dialog button listener that takes no action of its own.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.content.DialogInterface;

public final class EmptyDialogCancelListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noType = SettingsBleCommunicationParametersFragment.NO_TYPE;
    }
}
