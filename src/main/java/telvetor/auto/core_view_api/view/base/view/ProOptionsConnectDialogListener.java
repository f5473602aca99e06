package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.i_2;

import n4.o_2;

import ru.renbenia.configurator.R;

/**
 * Shows the pro version dialog, with a button that opens the shop site and a cancel button.
 */
public final class ProOptionsConnectDialogListener implements View.OnClickListener {
    public final ProVersionFragment fragment;

    public ProOptionsConnectDialogListener(ProVersionFragment proVersionFragment) {
        this.fragment = proVersionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int noType = ProVersionFragment.NO_TYPE;
        ProVersionFragment proVersionFragment = this.fragment;
        o_2.g(proVersionFragment, "this$0");
        i_2.a_2 builder = new i_2.a_2(proVersionFragment.requireContext());
        AlertController.b_2 params = builder.a;
        // The title is set directly on the controller params from the builder's context.
        params.e = params.a.getText(R.string.settings_ble_pro_options_version_pro);
        builder.b(R.string.settings_ble_pro_options_dialog_connection_text);
        builder.d(R.string.settings_ble_pro_options_dialog_connection_button, new ProOptionsVisitSiteListener(proVersionFragment));
        // Cancel does nothing itself; the dialog closes by default.
        builder.c(android.R.string.cancel, new EmptyDialogCancelListener());
        builder.a().show();
    }
}
