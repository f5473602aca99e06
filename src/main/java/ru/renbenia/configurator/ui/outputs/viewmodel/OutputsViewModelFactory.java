/*
 * Builds OutputsViewModelImpl instances from three injected providers plus a SavedStateHandle
 * supplied on each call. Each create call asks every provider for its value at that moment rather
 * than when the factory was built.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OutputsViewModelFactory implements OutputsViewModelImpl.OutputsViewModelImplFactory {
    public final OutputsViewModelFactoryDeps factoryDeps;

    public OutputsViewModelFactory(OutputsViewModelFactoryDeps factoryDeps) {
        this.factoryDeps = factoryDeps;
    }

    @Override // ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModelImpl.OutputsViewModelImplFactory
    public OutputsViewModelImpl create(SavedStateHandle savedStateHandle) {
        OutputsViewModelFactoryDeps outputsViewModelFactoryDeps = this.factoryDeps;
        // Argument order must match the view model's constructor: context, device manager, the
        // VehicleManager from firmwareProvider, then the handle passed through unchanged.
        return new OutputsViewModelImpl(outputsViewModelFactoryDeps.contextProvider.get(), outputsViewModelFactoryDeps.deviceManagerProvider.get(), outputsViewModelFactoryDeps.firmwareProvider.get(), savedStateHandle);
    }
}
