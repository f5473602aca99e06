/*
 * Builds ImmoLearnModelImpl for the fragment's viewModels delegate from four providers on the
 * app's session component; the key and SavedStateHandle are not passed on. App.sessionComponent
 * must be set first, or the !! throws, and the final cast assumes the requested class is
 * ImmoLearnModelImpl.
 */
package ru.renbenia.configurator.ui.additional.view

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import app.di.SessionComponent

import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl

@Suppress("UNCHECKED_CAST")
internal class ImmoLearnModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val component = App.sessionComponent!! as SessionComponent
        val appComponent = component.appComponent
        return ImmoLearnModelImpl(
            appComponent.contextProvider.get(),
            appComponent.settingsProvider.get(),
            appComponent.deviceManagerProvider.get(),
            component.supportApiProvider.get(),
        ) as T
    }
}
