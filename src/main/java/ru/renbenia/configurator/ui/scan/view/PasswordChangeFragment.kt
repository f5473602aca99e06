/*
 * Hosts the password-change screen built on PasswordChangeBaseFragment and navigates up whenever
 * onPasswordChanged is called. Its view model is created lazily on first access, with the user
 * auth API taken from the current session component, so a session must exist before that access.
 * The property is typed as DeviceConfigViewModel while the delegate requests a
 * PasswordChangeViewModelImpl.
 */
package ru.renbenia.configurator.ui.scan.view

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import app.di.SessionComponent

import telvetor.auto.core_view_api.view.base.view.PasswordChangeBaseFragment
import telvetor.auto.core_view_api.view.base.viewmodel.DeviceConfigViewModel
import telvetor.auto.core_view_api.view.base.viewmodel.PasswordChangeViewModelImpl

import ru.renbenia.configurator.app.App

class PasswordChangeFragment : PasswordChangeBaseFragment() {

    override fun onPasswordChanged() {
        findNavController().navigateUp()
    }

    override val passwordChangeViewModel: DeviceConfigViewModel by viewModels<PasswordChangeViewModelImpl> {
        // Falling back to an empty Bundle lets the saved state start empty when the fragment has
        // no arguments.
        object: AbstractSavedStateViewModelFactory(this@PasswordChangeFragment, arguments ?: Bundle()) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast fails unless sessionComponent is a SessionComponent, and the !! throws
                // if no session exists; the factory ignores modelClass and the handle.
                return PasswordChangeViewModelImpl(
                    (App.sessionComponent!! as SessionComponent).userAuthApiProvider.get()
                ) as T
            }
        }
    }
}
