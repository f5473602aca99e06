/*
 * Creates an InputsViewModelImpl for each SavedStateHandle, resolving the context, device manager
 * and vehicle manager from the shared dependencies' providers at creation time.
 */
package ru.renbenia.configurator.ui.inputs.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InputsViewModelFactory implements InputsViewModelImpl.Factory {
  public final InputsViewModelDependencies dependencies;

  public InputsViewModelFactory(InputsViewModelDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final InputsViewModelImpl create(SavedStateHandle handle) {
    // Argument order is context, device manager, the preferencesProvider value, then the handle.
    return new InputsViewModelImpl(dependencies.contextProvider.get(),dependencies.deviceManagerProvider.get(),dependencies.preferencesProvider.get(),handle);
  }
}
