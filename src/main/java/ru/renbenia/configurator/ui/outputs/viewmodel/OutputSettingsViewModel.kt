package ru.renbenia.configurator.ui.outputs.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class OutputSettingsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The view model cannot be created without these settings in saved state.
     */
    private val data = savedStateHandle.get<OutputsViewModel.OutputSettings>("output_settings")
        ?: throw IllegalArgumentException("Missing id")
    private val items = data.items
    private val _viewItems = mutableListOf<Any>()
    val result
        get() = OutputsViewModel.OutputSettingsResult(data.id, items.filter { it.checked }.map {
            it.id
        })
    val viewItems
        get() = _viewItems

    init {
        items.forEach {
            // Each wrapper sits at the same index as its item, so indices returned by setChecked
            // match positions in viewItems; data.isCan picks checkbox rows over radio rows.
            _viewItems.add(if (data.isCan) CbWrapped(it) else RbWrapped(it))
        }
    }

    fun setAdditionalChecked(id: Int, checked: Boolean): Set<Int> {
        val changes = mutableSetOf<Int>()
        items.forEachIndexed { index, it ->
            if (it.id == id) {
                it.checked = checked
            }
        }
        return changes
    }

    // In single-choice mode the other items are unchecked; returns the indices that were unchecked.
    fun setChecked(id: Int, checked: Boolean): Set<Int> {
        val changes = mutableSetOf<Int>()
        items.forEachIndexed { index, it ->
            if (it.id == id) {
                it.checked = checked
            } else if (!data.isCan) {
                if (it.checked) {
                    // Only rows that were actually checked are reported, so an unchanged row is
                    // never refreshed.
                    changes.add(index)
                }
                it.checked = false
            }
        }
        return changes
    }

    data class CbWrapped(
        val item: OutputsViewModel.OutputSettingsItem,
    )

    data class RbWrapped(
        val item: OutputsViewModel.OutputSettingsItem,
    )

}
