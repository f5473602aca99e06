/*
 * Holds the two Dagger providers that ExecuteCommandListModelFactory reads when it builds a model.
 * Nothing is resolved when this object is constructed.
 */
package ru.renbenia.configurator.ui.additional.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;

import app.vehicle.manager.VehicleManager;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ExecuteCommandListModelProviders {
    /**
     * Despite its name, this supplies a VehicleManager, which becomes the first constructor
     * argument of ExecuteCommandListModelImpl.
     */
    public final Provider<VehicleManager> commandRepositoryProvider;
    public final Provider<DeviceManager> deviceManagerProvider;

    public ExecuteCommandListModelProviders(Provider<VehicleManager> commandRepositoryProvider, Provider<DeviceManager> deviceManagerProvider) {
        this.commandRepositoryProvider = commandRepositoryProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }
}
