package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Emits a single true on the main thread, after initializing the history presenter class.
 */
public final class BooleanTrueFactory implements Factory {
    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
        return Observable.just(Boolean.TRUE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
