package ru.renbenia.configurator.ui.outputs.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import k4.a_2;

import telvetor.auto.core_communication_api.ble.DeviceManager;

import app.vehicle.manager.VehicleManager;

@ScopeMetadata
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class OutputsViewModelFactoryDeps {
    /**
     * Holds the three providers that OutputsViewModelFactory reads whenever it creates a view
     * model. None is resolved here; values are obtained only when create runs.
     */
    public final a_2<Context> contextProvider;
    public final a_2<DeviceManager> deviceManagerProvider;
    public final a_2<VehicleManager> firmwareProvider;

    public OutputsViewModelFactoryDeps(a_2<Context> contextProvider, a_2<DeviceManager> deviceManagerProvider, a_2<VehicleManager> firmwareProvider) {
        this.contextProvider = contextProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.firmwareProvider = firmwareProvider;
    }
}
