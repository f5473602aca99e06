/*
 * Supplies a presenter's stream: each vehicle emitted by VehicleManager.loadVehicle is
 * switch-mapped through VehicleCarStatesFunction, and the results are then flat-mapped through
 * OwnPositionSentFunction. The presenter's vehicleManager is the only shared state read.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import telvetor.nucleus5.presenter.Factory;

import app.vehicle.manager.VehicleManager;

/**
 * Builds the presenter's observable: load the vehicle, apply two mapping steps, work on the
 * io.reactivex.schedulers.Schedulers.io() scheduler, and deliver on the main thread.
 */
public final class ApproximatePositionCreator implements Factory {
    public final ApproximatePositionBasePresenter presenter;

    public ApproximatePositionCreator(ApproximatePositionBasePresenter approximatePositionBasePresenter) {
        this.presenter = approximatePositionBasePresenter;
    }

    @Override
    public final Object create() {
        ApproximatePositionBasePresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        VehicleManager vehicleManager = presenter.vehicleManager;
        // vehicleManager must be assigned on the presenter before create is called, or an
        // uninitialized-property exception is thrown.
        if (vehicleManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehicleManager");
            throw null;
        }
        Observable source = vehicleManager.loadVehicle();
        VehicleCarStatesFunction firstStep = new VehicleCarStatesFunction(presenter);
        // switchMap disposes the previous vehicle's inner stream when a new vehicle is emitted, so
        // only the latest vehicle's states continue downstream.
        Observable afterFirstStep = source.switchMap(new SingleMapper(firstStep));
        OwnPositionSentFunction secondStep = new OwnPositionSentFunction(presenter);
        // flatMap keeps every inner stream of the second step alive, so their results can
        // interleave. subscribeOn moves the subscription to the io scheduler, and observeOn hands
        // results to the main thread.
        return afterFirstStep.flatMap(new SingleResultMapper(secondStep)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
