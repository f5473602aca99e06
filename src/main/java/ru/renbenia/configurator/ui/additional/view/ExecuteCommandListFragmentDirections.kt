package ru.renbenia.configurator.ui.additional.view

import androidx.navigation.NavDirections
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModel

/**
 * The command list's action in device_graph.
 */
class ExecuteCommandListFragmentDirections private constructor() {
    companion object {
        fun actionExecuteCommandListFragmentToExecuteCommandFragment(
            commandItem: ExecuteCommandListModel.CommandItem
        ): NavDirections = ExecuteCommandActionArgs(commandItem)
    }
}
