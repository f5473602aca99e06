package ru.renbenia.configurator.ui.sequence.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

/**
 * Assisted factory of the sequence view model: the handle comes from the caller, the rest from
 * the providers on each call.
 */
@DaggerGenerated
public final class SequenceViewModelFactory implements DeviceSequencesViewModelImpl.ViewModelFactory {
    public final SequenceViewModelProviders providers;

    public SequenceViewModelFactory(SequenceViewModelProviders providers) {
        this.providers = providers;
    }

    @Override
    public final DeviceSequencesViewModelImpl create(SavedStateHandle savedStateHandle) {
        // The providers are asked on every create, so each view model gets what they supply at
        // that moment. The handle is the one passed in.
        return new DeviceSequencesViewModelImpl(this.providers.deviceManagerProvider.get(), this.providers.vehicleManagerProvider.get(), this.providers.stateBusProvider.get(), savedStateHandle);
    }
}
