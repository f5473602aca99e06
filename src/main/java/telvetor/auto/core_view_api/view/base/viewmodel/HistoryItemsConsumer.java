package telvetor.auto.core_view_api.view.base.viewmodel;

import com.prolificinteractive.materialcalendarview.k_2;

import telvetor.nucleus5.presenter.RxPresenter;

/**
 * The presenter must be a HistoryEventsListFragmentBasePresenter; the cast throws otherwise.
 */
public final class HistoryItemsConsumer implements io.reactivex.functions.BiConsumer, k_2 {

    public final Object presenter;

    public HistoryItemsConsumer(Object presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object first, Object second) {
        RxPresenter rxPresenter = (HistoryEventsListFragmentBasePresenter) this.presenter;
        HistoryView historyView = (HistoryView) first;
        f5.b_2 items = (f5.b_2) second;
        int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxPresenter, "this$0");
        // When the items flag d is false, restartable 1 is stopped before the view gets the items,
        // so no more pages are requested.
        if (!items.d) {
            rxPresenter.stop(1);
        }
        historyView.onSetItems(items);
    }
}
