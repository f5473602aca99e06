/*
 * Builds a presenter's observable on demand. The kind fixed at construction decides which
 * presenter type the held source is cast to and which stream it yields.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

public final class PresenterObservableFactory implements Factory {
    public final int kind;
    public final StatefulRxPresenter source;

    /**
     * The argument order is source first and kind second.
     */
    public PresenterObservableFactory(StatefulRxPresenter source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        // A source that does not match its kind's presenter type throws ClassCastException when
        // create runs.
        switch (this.kind) {
            case 0:
                FirmwareBleUpdateBasePresenter this$0 = (FirmwareBleUpdateBasePresenter) this.source;
                int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each firmware value is mapped one-to-one through RcDfuStartFunction bound to the
                // presenter, with kind 0 selected on the mapper.
                Observable firmwareObservable = this$0.getFirmwareObservable();
                final RcDfuStartFunction dfuStartFunction = new RcDfuStartFunction(this$0);
                // Work is subscribed on io.reactivex.schedulers.Schedulers.io() and results are observed on io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), so the
                // mapping runs off the observing thread.
                return firmwareObservable.map(new FirmwareObservableMapper(0, dfuStartFunction)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            default:
                // Any other kind hands stream building entirely to the notifications presenter.
                return ((SettingsBleNotificationsBasePresenter) this.source).createVehicleNotificationsStream();
        }
    }
}
