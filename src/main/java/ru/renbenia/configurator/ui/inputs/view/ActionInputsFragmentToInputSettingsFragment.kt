/*
 * Describes the navigation step from the inputs screen to the input settings screen and packs its
 * two values into a Bundle under "dialog_props" and "input_settings". InputSettingsViewModel reads
 * "input_settings" back from its SavedStateHandle, so the key strings on both sides have to match.
 */
package ru.renbenia.configurator.ui.inputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

data class ActionInputsFragmentToInputSettingsFragment(
        val dialogProps: InputsViewModel.DialogProps,
        val inputSettings: InputsViewModel.InputSettings
) : NavDirections {
    /**
     * Resource id of the navigation action this step follows.
     */
    override val actionId: Int = R.id.action_inputs_fragment_to_input_settings_fragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // Every read of arguments builds a new Bundle, so it holds the values as they are at
            // that moment.
            val result = Bundle()
            // The check is made on the declared class, not on the instance. A Parcelable type is
            // stored with putParcelable, otherwise a Serializable one with putSerializable. A type
            // implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java)) {
                result.putParcelable("dialog_props", this.dialogProps as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java)) {
                result.putSerializable("dialog_props", this.dialogProps as Serializable)
            } else {
                throw UnsupportedOperationException(
                        InputsViewModel.DialogProps::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(InputsViewModel.InputSettings::class.java)) {
                result.putParcelable("input_settings", this.inputSettings as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InputsViewModel.InputSettings::class.java)) {
                result.putSerializable("input_settings", this.inputSettings as Serializable)
            } else {
                throw UnsupportedOperationException(
                        InputsViewModel.InputSettings::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
