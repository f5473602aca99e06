/*
 * Assisted factory for ExecuteCommandListModelImpl: the caller supplies the SavedStateHandle, and
 * the vehicle manager and device manager come from the shared provider holder.
 */
package ru.renbenia.configurator.ui.additional.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExecuteCommandListModelFactory implements ExecuteCommandListModelImpl.Factory2 {
    public final ExecuteCommandListModelProviders providers;

    public ExecuteCommandListModelFactory(ExecuteCommandListModelProviders providers) {
        this.providers = providers;
    }

    @Override // ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModelImpl.Factory2
    public final ExecuteCommandListModelImpl create(SavedStateHandle savedStateHandle) {
        // The providers are queried on every create call, so each new model gets whatever
        // instances the providers return at that moment. Argument order is vehicle manager, device
        // manager, then saved state.
        return new ExecuteCommandListModelImpl(this.providers.commandRepositoryProvider.get(), this.providers.deviceManagerProvider.get(), savedStateHandle);
    }
}
