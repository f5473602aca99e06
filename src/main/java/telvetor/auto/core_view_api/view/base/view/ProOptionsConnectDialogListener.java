/*
 * Shows a confirmation dialog when clicked, whose positive button opens a web page through
 * ProOptionsVisitSiteListener and whose negative button only closes the dialog.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.R;

public final class ProOptionsConnectDialogListener implements View.OnClickListener {
    public final SettingsBleCommunicationParametersFragment fragment;

    public ProOptionsConnectDialogListener(SettingsBleCommunicationParametersFragment proVersionFragment) {
        this.fragment = proVersionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int noType = SettingsBleCommunicationParametersFragment.NO_TYPE;
        SettingsBleCommunicationParametersFragment proVersionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(proVersionFragment, "this$0");
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(proVersionFragment.requireContext());
        builder.setTitle(R.string.settings_ble_pro_options_version_pro);
        builder.setMessage(R.string.settings_ble_pro_options_dialog_connection_text);
        // The same fragment is passed to the positive listener, which uses it to start the browser
        // activity.
        builder.setPositiveButton(R.string.settings_ble_pro_options_dialog_connection_button, new ProOptionsVisitSiteListener(proVersionFragment));
        builder.setNegativeButton(android.R.string.cancel, new EmptyDialogCancelListener());
        // A new dialog is built on every click, so repeated clicks can stack several dialogs.
        builder.create().show();
    }
}
