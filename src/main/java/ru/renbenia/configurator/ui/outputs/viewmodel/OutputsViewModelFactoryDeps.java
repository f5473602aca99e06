/*
 * Holds the three providers that the outputs view-model factory needs, without resolving any of
 * them. Their values are fetched only when the factory calls get during create.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;

import app.vehicle.manager.VehicleManager;

@ScopeMetadata
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class OutputsViewModelFactoryDeps {
    public final Provider<Context> contextProvider;
    public final Provider<DeviceManager> deviceManagerProvider;
    /**
     * Typed as VehicleManager despite its name; the factory passes its value as the third
     * constructor argument.
     */
    public final Provider<VehicleManager> firmwareProvider;

    public OutputsViewModelFactoryDeps(Provider<Context> contextProvider, Provider<DeviceManager> deviceManagerProvider, Provider<VehicleManager> firmwareProvider) {
        this.contextProvider = contextProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.firmwareProvider = firmwareProvider;
    }
}
