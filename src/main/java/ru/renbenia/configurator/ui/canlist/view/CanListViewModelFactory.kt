/*
 * Creates the CAN list view model through a factory taken from the app's session component,
 * passing it the SavedStateHandle supplied by the saved-state base factory.
 */
package ru.renbenia.configurator.ui.canlist.view

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.di.SessionComponent
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl

class CanListViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle
): AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String,
                                        modelClass: Class<T>,
                                        handle: SavedStateHandle
    ): T {
        // Throws if no session component exists when the view model is first requested.
        val sessionComponent = App.sessionComponent!! as SessionComponent
        val factory = (sessionComponent.canListViewModelProvider.get() as CanListViewModelImpl.CanListViewModelFactory)
        // The cast to T is unchecked, so a request for any other class fails only when the result
        // is used.
        return factory.create(handle) as T
    }
}
