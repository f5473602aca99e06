package ru.renbenia.configurator.ui.sequence.viewmodel;

import app.vehicle.manager.VehicleManager;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;

/**
 * What SequenceViewModelFactory builds each sequence view model from.
 */
@DaggerGenerated
public final class SequenceViewModelProviders {
    /**
     * These are held as providers rather than instances, so nothing is resolved until the factory
     * builds a view model. The field order follows the view model's first three constructor
     * arguments.
     */
    public final Provider<DeviceManager> deviceManagerProvider;
    public final Provider<VehicleManager> vehicleManagerProvider;
    public final Provider<StateBus> stateBusProvider;

    public SequenceViewModelProviders(Provider<DeviceManager> deviceManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<StateBus> stateBusProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
        this.vehicleManagerProvider = vehicleManagerProvider;
        this.stateBusProvider = stateBusProvider;
    }
}
