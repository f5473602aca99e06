package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import java.util.concurrent.TimeUnit;

import telvetor.nucleus5.presenter.Factory;

import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

import splash.SplashStateCallable;

/**
 * Kind 0 chains three firmware mapping stages, and any other value emits the splash state after a
 * delay.
 */
public final class FirmwareOrSplashFactory implements Factory {
    public final int kind;
    public final StatefulRxPresenter presenter;

    public FirmwareOrSplashFactory(StatefulRxPresenter statefulRxPresenter, int kind) {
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
                FirmwareBleUpdateBasePresenter$onCreate$29$1 firstMapper = new FirmwareBleUpdateBasePresenter$onCreate$29$1(firmwarePresenter);
                // The stages must stay in this order because each one consumes the output of the
                // one before it.
                t_2 firstStage = vehicle.n(new FirmwareStateMapper(firstMapper));
                FirmwareBleUpdateBasePresenter$onCreate$29$2 secondMapper = new FirmwareBleUpdateBasePresenter$onCreate$29$2(firmwarePresenter);
                t_2 secondStage = firstStage.n(new FirmwareStateFlatMapper(secondMapper));
                FirmwareBleUpdateBasePresenter$onCreate$29$3 thirdMapper = new FirmwareBleUpdateBasePresenter$onCreate$29$3(firmwarePresenter);
                // This path only sets the c4 subscription scheduler, so callers get results on
                // that scheduler rather than on i3.
                return secondStage.s(new FirmwareStateSingleMapper(0, thirdMapper)).y(c4.a_2.c);
            }
            default: {
                SplashPresenter splashPresenter = (SplashPresenter) statefulRxPresenter;
                // The callable reads the splash state lazily, when the delayed stream is
                // subscribed.
                SplashStateCallable callable = new SplashStateCallable(splashPresenter);
                // Splash state is delivered after a fixed two-second delay
                return new s3.r_2<>(callable).h(2L, TimeUnit.SECONDS).y(c4.a_2.c).u(i3.a_2.a());
            }
        }
    }
}
