/*
 * Passes each fragment result, with its key and bundle, to the history events list fragment's
 * checked-filter handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * A separate listener from HistoryEventsResultListener, so each result key can have its own
 * handler on the same fragment.
 */
public final class HistoryEventsSecondResultListener implements FragmentResultListener {
    public final HistoryEventsListBaseFragment fragment;

    public HistoryEventsSecondResultListener(HistoryEventsListBaseFragment historyEventsListBaseFragment) {
        this.fragment = historyEventsListBaseFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        HistoryEventsListBaseFragment.onCheckedFilterResult(this.fragment, str, bundle);
    }
}
