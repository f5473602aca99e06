/*
 * Creates ScanViewModelImpl instances from six injected providers and a SavedStateHandle given on
 * each call. Every create call asks each provider for its value at that point, so the factory
 * itself holds only the providers.
 */
package ru.renbenia.configurator.ui.scan.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import device.ScanViewModelFactoryDeps;

@DaggerGenerated
public final class ScanViewModelFactory implements ScanViewModelImpl.ScanViewModelFactory {
    public final ScanViewModelFactoryDeps factoryDeps;

    public ScanViewModelFactory(ScanViewModelFactoryDeps factoryDeps) {
        this.factoryDeps = factoryDeps;
    }

    @Override // ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl.ScanViewModelImplFactory
    public ScanViewModelImpl create(SavedStateHandle savedStateHandle) {
        ScanViewModelFactoryDeps scanViewModelFactoryDeps = this.factoryDeps;
        // Argument order must match the constructor: context, BLE client, device manager, vehicle
        // manager, shared preferences, firmware, then the handle passed through unchanged.
        return new ScanViewModelImpl(scanViewModelFactoryDeps.contextProvider.get(), scanViewModelFactoryDeps.rxBleClientProvider.get(), scanViewModelFactoryDeps.deviceManagerProvider.get(), scanViewModelFactoryDeps.vehicleManagerProvider.get(), scanViewModelFactoryDeps.rxSharedPreferencesProvider.get(), scanViewModelFactoryDeps.firmwareProvider.get(), savedStateHandle);
    }
}
