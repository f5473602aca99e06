/*
 * A Runnable that calls HistoryEventsListBaseFragment.handleNewPage with the captured fragment
 * each time it runs.
 */
package telvetor.auto.core_view_api.view.base.view;

public final class HistoryEventsRefreshRunnable implements Runnable {
    public final HistoryEventsListBaseFragment fragment;

    public HistoryEventsRefreshRunnable(HistoryEventsListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HistoryEventsListBaseFragment.handleNewPage(fragment);
    }
}
