package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

/**
 * Forwards a fragment result, with its request key, to the notifications fragment.
 */
public final class EmailNotificationsResultListener implements j0_2 {
    public final SettingsBleNotificationsBaseFragment fragment;

    public EmailNotificationsResultListener(SettingsBleNotificationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Bundle bundle, String str) {
        SettingsBleNotificationsBaseFragment.handleFragmentResult(fragment, str, bundle);
    }
}
