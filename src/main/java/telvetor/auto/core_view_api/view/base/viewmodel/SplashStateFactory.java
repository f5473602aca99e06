/*
 * Factory whose result depends on kind: kind 0 flat-maps the firmware presenter's vehicle stream
 * through a MaybeMapper wrapping a CanFirmwareInfoFunction, and any other kind returns what
 * SplashPresenter.verifyRequest gives for the splash presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

public final class SplashStateFactory implements Factory {
    public final int kind;
    public final StatefulRxPresenter presenter;

    /**
     * The presenter must match the type create casts it to for the given kind, or a
     * ClassCastException follows.
     */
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
                Observable vehicle = firmwarePresenter.getVehicleManager().observeVehicle();
                CanFirmwareInfoFunction mapper = new CanFirmwareInfoFunction(firmwarePresenter);
                // No scheduler is set here, so the stream runs and delivers on the thread that
                // subscribes.
                return vehicle.flatMap(new MaybeMapper(mapper));
            }
            default:
                // This branch hands back verifyRequest's result as is, without adding operators or
                // schedulers.
                return SplashPresenter.verifyRequest((SplashPresenter) statefulRxPresenter);
        }
    }
}
