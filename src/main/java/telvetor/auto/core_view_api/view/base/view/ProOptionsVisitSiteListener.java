/*
 * Handles the positive button of the pro-options dialog by opening a fixed web address in whatever
 * app handles ACTION_VIEW.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProOptionsVisitSiteListener implements DialogInterface.OnClickListener {
    public final SettingsBleCommunicationParametersFragment fragment;

    public ProOptionsVisitSiteListener(SettingsBleCommunicationParametersFragment proVersionFragment) {
        this.fragment = proVersionFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the button index are ignored; any press routed here opens the page.
        int noType = SettingsBleCommunicationParametersFragment.NO_TYPE;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // startActivity throws ActivityNotFoundException when no installed app can handle the view
        // intent, and the fragment must be attached to call it.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/?dst=m3pro")));
    }
}
