package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

/**
 * The firmware path sets no schedulers, so callers must choose them, while the splash path
 * delegates stream building to the splash presenter.
 */
public final class SplashStateFactory implements Factory {
    public final int kind;
    public final StatefulRxPresenter presenter;

    public SplashStateFactory(StatefulRxPresenter statefulRxPresenter, int kind) {
        this.kind = kind;
        this.presenter = statefulRxPresenter;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        StatefulRxPresenter statefulRxPresenter = this.presenter;
        switch (kind) {
            case 0: {
                FirmwareBleUpdateBasePresenter firmwarePresenter = (FirmwareBleUpdateBasePresenter) statefulRxPresenter;
                t_2 vehicle = firmwarePresenter.getVehicleManager().observeVehicle();
                FirmwareBleUpdateBasePresenter$onCreate$31$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$31$1(firmwarePresenter);
                return vehicle.n(new MaybeMapper(mapper));
            }
            default:
                return SplashPresenter.verifyRequest((SplashPresenter) statefulRxPresenter);
        }
    }
}
