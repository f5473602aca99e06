/*
 * Describes the navigation step from the inputs screen to the wire settings screen and packs
 * dialogProps and wireSettingsItem into a Bundle under "dialog_props" and "wire_settings_item".
 * WireSettingsFragmentArgs.fromBundle reads exactly these keys back, so renaming one side breaks
 * the other with a missing-argument exception.
 */
package ru.renbenia.configurator.ui.inputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

data class ActionInputsFragmentToWireSettingsFragment(
        val dialogProps: InputsViewModel.DialogProps,
        val wireSettingsItem: InputsViewModel.WireSettingsItem
) : NavDirections {
    override val actionId: Int = R.id.action_inputs_fragment_to_wire_settings_fragment

    override val arguments: Bundle
        /**
         * The suppression covers the casts below. Each cast runs only after isAssignableFrom has
         * confirmed that the declared class implements the target interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java)) {
                result.putParcelable("dialog_props", this.dialogProps as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java)) {
                result.putSerializable("dialog_props", this.dialogProps as Serializable)
            } else {
                throw UnsupportedOperationException(
                        InputsViewModel.DialogProps::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }

            // This uses the same choice as for dialog_props: Parcelable wins when a class
            // implements both interfaces, and implementing neither throws
            // UnsupportedOperationException before any Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(InputsViewModel.WireSettingsItem::class.java)) {
                result.putParcelable("wire_settings_item", this.wireSettingsItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InputsViewModel.WireSettingsItem::class.java)) {
                result.putSerializable("wire_settings_item", this.wireSettingsItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                        InputsViewModel.WireSettingsItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
