package telvetor.auto.core_view_api.view.base.viewmodel;

import paging.HistoryPage;

import telvetor.nucleus5.presenter.RxPresenter;

/**
 * The presenter must be a HistoryEventsListFragmentBasePresenter; the cast throws otherwise.
 */
public final class HistoryItemsConsumer implements io.reactivex.functions.BiConsumer {

    public final Object presenter;

    public HistoryItemsConsumer(Object presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object first, Object second) {
        RxPresenter rxPresenter = (HistoryEventsListFragmentBasePresenter) this.presenter;
        HistoryView historyView = (HistoryView) first;
        HistoryPage items = (HistoryPage) second;
        int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxPresenter, "this$0");
        // When the page is not from Bluetooth, restartable 1 is stopped before the view gets the items,
        // so no more pages are requested.
        if (!items.isFromBluetooth) {
            rxPresenter.stop(1);
        }
        historyView.onSetItems(items);
    }
}
