/*
 * Callable that defers the vehicle-id lookup: it reads the id from the view model's vehicle
 * manager only when it is called.
 */
package ru.renbenia.configurator.ui.additional.viewmodel;

import java.util.concurrent.Callable;

public final class Obd2ViewModelCallable implements Callable {
    public final Obd2ViewModelImpl viewModel;

    public Obd2ViewModelCallable(Obd2ViewModelImpl obd2ViewModelImpl) {
        this.viewModel = obd2ViewModelImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Obd2ViewModelImpl viewModel = this.viewModel;
        // The value from getVehicleId() is returned as is, whatever thread runs call().
        return viewModel.vehicleManager.getVehicleId();
    }
}
