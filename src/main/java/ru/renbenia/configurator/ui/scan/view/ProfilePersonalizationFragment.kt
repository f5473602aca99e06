/*
 * Gives ProfilePersonalizationBaseFragment its view model, created lazily on first access through
 * a saved-state factory. The factory fetches a ProfilePersonalizationViewModelFactory from the
 * session component's mainViewModelProvider and passes it the SavedStateHandle, which is seeded
 * from the fragment arguments or an empty Bundle. The property is exposed as PersonDataViewModel
 * while the delegate requests a ProfilePersonalizationViewModelImpl.
 */
package ru.renbenia.configurator.ui.scan.view

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.di.SessionComponent

import telvetor.auto.core_view_api.view.base.view.ProfilePersonalizationBaseFragment
import telvetor.auto.core_view_api.view.base.viewmodel.PersonDataViewModel
import telvetor.auto.core_view_api.view.base.viewmodel.ProfilePersonalizationViewModelImpl

import ru.renbenia.configurator.app.App

class ProfilePersonalizationFragment : ProfilePersonalizationBaseFragment() {
    override val profilePersonalizationViewModel: PersonDataViewModel by viewModels<ProfilePersonalizationViewModelImpl> {
        object: AbstractSavedStateViewModelFactory(this@ProfilePersonalizationFragment, arguments ?: Bundle()) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Throws if there is no session, if it is not a SessionComponent, or if
                // mainViewModelProvider holds another factory type.
                val factory = (App.sessionComponent!! as SessionComponent).mainViewModelProvider.get() as ProfilePersonalizationViewModelImpl.ProfilePersonalizationViewModelFactory
                // The result is cast unchecked to T, and key and modelClass are not consulted.
                return factory.create(handle) as T
            }
        }
    }

}
