package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Emits a single true on the i3.a_2 scheduler, after initializing the history presenter class.
 */
public final class BooleanTrueFactory implements Factory {
    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
        return t_2.r(Boolean.TRUE).u(i3.a_2.a());
    }
}
