/*
 * Builds a CanListViewModelImpl for a given SavedStateHandle, pulling a context, firmware API and
 * JSON mapper from the providers in the shared dependencies object each time create is called.
 */
package ru.renbenia.configurator.ui.canlist.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import injection.CanListViewModelDependencies;

@DaggerGenerated
public final class CanListViewModelFactory implements CanListViewModelImpl.CanListViewModelFactory {
  public final CanListViewModelDependencies dependencies;

  public CanListViewModelFactory(CanListViewModelDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final CanListViewModelImpl create(SavedStateHandle handle) {
    // Arguments follow the CanListViewModelImpl constructor order, with the handle passed last.
    return new CanListViewModelImpl(dependencies.contextProvider.get(), dependencies.firmwareApiProvider.get(), dependencies.jsonMapperProvider.get(), handle);
  }
}
