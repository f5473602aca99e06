/*
 * Passes each fragment result, with its key and bundle, to the history events list fragment's
 * date-picked handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Shares its target with HistoryEventsSecondResultListener; the two differ only in the handler
 * they call.
 */
public final class HistoryEventsResultListener implements FragmentResultListener {
    public final HistoryEventsListBaseFragment fragment;

    public HistoryEventsResultListener(HistoryEventsListBaseFragment historyEventsListBaseFragment) {
        this.fragment = historyEventsListBaseFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        HistoryEventsListBaseFragment.onDatePickedResult(this.fragment, str, bundle);
    }
}
