package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

/**
 * Forwards the checked filter result with the request key before the bundle.
 */
public final class HistoryEventsSecondResultListener implements j0_2 {
    public final HistoryEventsListBaseFragment fragment;

    public HistoryEventsSecondResultListener(HistoryEventsListBaseFragment historyEventsListBaseFragment) {
        this.fragment = historyEventsListBaseFragment;
    }

    @Override // androidx.fragment.app.j0_2
    public final void c(Bundle bundle, String str) {
        HistoryEventsListBaseFragment.onCheckedFilterResult(this.fragment, str, bundle);
    }
}
