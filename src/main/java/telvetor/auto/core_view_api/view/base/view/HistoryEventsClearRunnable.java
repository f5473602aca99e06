/*
 * A Runnable that, each time it runs, calls HistoryEventsListBaseFragment.handleInit with the
 * fragment captured at construction.
 */
package telvetor.auto.core_view_api.view.base.view;

public final class HistoryEventsClearRunnable implements Runnable {
    public final HistoryEventsListBaseFragment fragment;

    public HistoryEventsClearRunnable(HistoryEventsListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HistoryEventsListBaseFragment.handleInit(fragment);
    }
}
