/*
 * Gives PdfShowBaseFragment its view model, created lazily on first access by a saved-state
 * factory that passes the SavedStateHandle, seeded from the fragment arguments, to the app
 * component's pdfShowViewModel factory.
 */
package ru.renbenia.configurator.ui.pdf.view

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import telvetor.auto.core_view_api.view.base.view.PdfShowBaseFragment
import telvetor.auto.core_view_api.view.base.viewmodel.PdfShowViewModelImpl

import ru.renbenia.configurator.app.App

class PdfShowFragment : PdfShowBaseFragment() {
    override val pdfShowViewModel: PdfShowViewModelImpl by viewModels {
        object: AbstractSavedStateViewModelFactory(this@PdfShowFragment, arguments ?: Bundle()) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Throws if App.appComponent is still null at first access, and key and modelClass
                // are ignored.
                val factory = App.appComponent!!.pdfShowViewModel
                return factory.create(handle) as T
            }
        }
    }
}
