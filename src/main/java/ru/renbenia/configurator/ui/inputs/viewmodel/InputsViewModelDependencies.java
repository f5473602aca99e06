/*
 * Holds the providers that InputsViewModelFactory draws on to build each InputsViewModelImpl: an
 * application context, a device manager and a vehicle manager. Only providers are stored, so get()
 * is deferred until create runs.
 */
package ru.renbenia.configurator.ui.inputs.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import telvetor.auto.core_communication_api.ble.DeviceManager;

import app.vehicle.manager.VehicleManager;

import javax.inject.Provider;

/**
 * Qualifier metadata marks the Context injection point as the application context.
 */
@DaggerGenerated
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@ScopeMetadata
public final class InputsViewModelDependencies {
  public final Provider<Context> contextProvider;
  public final Provider<DeviceManager> deviceManagerProvider;
  public final Provider<VehicleManager> preferencesProvider;

  public InputsViewModelDependencies(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<VehicleManager> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
