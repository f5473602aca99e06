/*
 * Keeps the options of one input and changes their used and enabled flags in place. getItems,
 * setChecked and setAdditionalChecked all end in collectUpdates, which recomputes enabled from
 * used and collects the positions that changed. The two setters return those positions, and
 * getResult lists the ids of used options.
 */
package ru.renbenia.configurator.ui.inputs.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class InputSettingsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Throws when the entry is absent, so the ViewModel cannot exist without it.
     */
    private val data = savedStateHandle.get<InputsViewModel.InputSettings>("input_settings") ?: throw IllegalArgumentException("Missing id")
    private val items = data.items
    private val viewItems = mutableListOf<Any>()
    private val complexInputs1 = arrayOf(19, 20, 21, 22)
    private val complexInputs2 = arrayOf(30, 31)

    data class RbWrapped(val item: InputsViewModel.InputSettingsItem)

    data class CbWrapped(val item: InputsViewModel.InputSettingsItem)

    fun getItems(): List<Any> {
        viewItems.clear()
        items.forEach {
            if (data.id == 126 || complexInputs1.contains(it.id) || complexInputs2.contains(it.id)) {
                viewItems += CbWrapped(it)
            } else {
                viewItems += RbWrapped(it)
            }
        }

        // Recomputes the enabled flags before the list is handed out; the changed positions are
        // not needed here and are dropped.
        collectUpdates(mutableSetOf())

        // Each call rebuilds the same list from the current items.
        return viewItems
    }

    fun getResult(): InputsViewModel.InputSettingsResult {
        val result = ArrayList<Int>()
        items.forEach {
            if (it.used) {
                result += it.id
            }
        }
        return InputsViewModel.InputSettingsResult(data.id, result)
    }

    fun setChecked(id: Int, checked: Boolean): Set<Int> {
        val foundUpdates = mutableSetOf<Int>()
        // Checking a plain option (id outside both groups, input not 126) unchecks every other
        // option, grouped ones included. Only positions that were used before are reported, not
        // the checked option's own position. Example: with ids [5,19,20] and 19 used,
        // setChecked(5, true) clears 19 and adds position 1.
        items.forEachIndexed { index, it ->
            if (it.id == id) {
                it.used = checked
            } else if (checked
                    && data.id != 126
                    && !complexInputs1.contains(id)
                    && !complexInputs2.contains(id)) {
                if (it.used) {
                    foundUpdates += index
                }
                it.used = false
            }
        }

        collectUpdates(foundUpdates)

        return foundUpdates
    }

    fun setAdditionalChecked(id: Int, checked: Boolean): Set<Int> {
        val foundUpdates = mutableSetOf<Int>()
        // only the first item with this id is changed
        var index = 0
        for (item in items) {
            // The position is reported even when used already had the requested value. An absent
            // id changes nothing but still runs collectUpdates.
            if (item.id == id) {
                foundUpdates += index
                item.used = checked
                break
            }
            index++
        }

        collectUpdates(foundUpdates)

        return foundUpdates
    }

    private fun collectUpdates(foundUpdates: MutableSet<Int>) {
        // When nothing is used, or for input 126, every option is re-enabled. Otherwise each group
        // (complexInputs1, complexInputs2, remaining ids) stays enabled only if it holds a used
        // option. For example, with 19 used, ids 19 to 22 stay enabled while 30, 31 and the plain
        // ids are disabled.
        if (data.id == 126 || (items.firstOrNull { it.used } == null)) {
            items.forEachIndexed { index, it ->
                if (!it.enabled) {
                    foundUpdates += index
                    it.enabled = true
                }
            }
        } else {
            collectUpdatesInRange(foundUpdates, complexInputs1)
            collectUpdatesInRange(foundUpdates, complexInputs2)

            collectUpdatesInRange(
                    foundUpdates,
                    items
                            .filter {
                                !complexInputs1.contains(it.id) && !complexInputs2.contains(it.id)
                            }
                            .map { it.id }
                            .toTypedArray()
            )
        }
    }

    private fun collectUpdatesInRange(foundUpdates: MutableSet<Int>, complexInputs: Array<Int>) {
        val hasEnabled = items.firstOrNull { it.used && complexInputs.contains(it.id) } != null

        items.forEachIndexed { index, it ->
            if (complexInputs.contains(it.id) && it.enabled != hasEnabled) {
                foundUpdates += index
                it.enabled = hasEnabled
            }
        }
    }
}
