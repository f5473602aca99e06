package ru.renbenia.configurator.ui.inputs.view

import androidx.navigation.NavDirections
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

/**
 * The inputs screen's actions in device_graph.
 */
class InputsFragmentDirections private constructor() {
    /**
     * Both sheets take the dialog's icon and title plus their own data. The typed actions keep
     * those argument types checked.
     */
    companion object {
        fun actionInputsFragmentToInputSettingsFragment(
            dialogProps: InputsViewModel.DialogProps,
            inputSettings: InputsViewModel.InputSettings
        ): NavDirections = ActionInputsFragmentToInputSettingsFragment(dialogProps, inputSettings)

        fun actionInputsFragmentToWireSettingsFragment(
            dialogProps: InputsViewModel.DialogProps,
            wireSettingsItem: InputsViewModel.WireSettingsItem
        ): NavDirections = ActionInputsFragmentToWireSettingsFragment(dialogProps, wireSettingsItem)
    }
}
