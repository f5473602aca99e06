/*
 * Creates a DeviceViewModelImpl for a given SavedStateHandle, resolving the vehicle manager,
 * device manager, preferences and state bus providers from the dependencies object each time
 * create is called.
 */
package ru.renbenia.configurator.ui.device.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import modules.DeviceViewModelDependencies;

@DaggerGenerated
public final class DeviceViewModelFactory implements DeviceViewModelImpl.Factory2 {
  public final DeviceViewModelDependencies dependencies;

  public DeviceViewModelFactory(DeviceViewModelDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final DeviceViewModelImpl create(SavedStateHandle handle) {
    // The providers are resolved only here, so nothing is fetched until a view model is requested.
    return new DeviceViewModelImpl(dependencies.vehicleManagerProvider.get(), dependencies.deviceManagerProvider.get(), dependencies.preferencesProvider.get(), dependencies.stateBusProvider.get(), handle);
  }
}
