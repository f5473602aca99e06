package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Forwards a fragment result, with its request key, to the notifications fragment.
 */
public final class EmailNotificationsResultListener implements FragmentResultListener {
    public final SettingsBleNotificationsBaseFragment fragment;

    public EmailNotificationsResultListener(SettingsBleNotificationsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        SettingsBleNotificationsBaseFragment.Companion.handleEmailNotificationsResult(fragment, str, bundle);
    }
}
