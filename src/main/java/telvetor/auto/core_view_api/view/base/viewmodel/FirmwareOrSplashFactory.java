/*
 * Factory that builds an Observable for a presenter, with the kind chosen at construction deciding
 * which stream. Kind 0 treats the presenter as a firmware update presenter and runs its vehicle
 * stream through two flatMap stages and one map stage, each wrapping a function object built with
 * that same presenter. Any other kind treats it as a splash presenter and emits one callable
 * result after a delay. Both streams subscribe on the io scheduler and deliver on the Android main
 * thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import telvetor.nucleus5.presenter.Factory;

import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

import splash.SplashStateCallable;

public final class FirmwareOrSplashFactory implements Factory {
    public final int kind;
    public final StatefulRxPresenter presenter;

    /**
     * The presenter must have the type that create casts it to for the given kind, or create
     * throws ClassCastException.
     */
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
                Observable vehicle = firmwarePresenter.getVehicleManager().observeVehicle();
                VehicleUnitFunction firstMapper = new VehicleUnitFunction(firmwarePresenter);
                // Each vehicle emission becomes an inner stream, so the next stage sees the inner
                // results rather than vehicles.
                Observable firstStage = vehicle.flatMap(new FirmwareStateMapper(firstMapper));
                UnitSerialFunction secondMapper = new UnitSerialFunction(firmwarePresenter);
                // The second flatMap runs on every result of the first, and the final map turns
                // each of its results into exactly one item.
                Observable secondStage = firstStage.flatMap(new FirmwareStateFlatMapper(secondMapper));
                UnitVersionsStartFunction thirdMapper = new UnitVersionsStartFunction(firmwarePresenter);
                // This path subscribes on the io scheduler, and callers get results on
                // the main thread.
                return secondStage.map(new FirmwareStateSingleMapper(0, thirdMapper)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
            default: {
                SplashPresenter splashPresenter = (SplashPresenter) statefulRxPresenter;
                // fromCallable calls the callable once per subscription, on an io thread because
                // of subscribeOn.
                SplashStateCallable callable = new SplashStateCallable(splashPresenter);
                // Splash state is delivered after a fixed two-second delay
                return Observable.fromCallable(callable).delay(2L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }
    }
}
