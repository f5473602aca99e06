/*
 * Rebuilds the wire settings screen's arguments from a Bundle written by
 * ActionInputsFragmentToWireSettingsFragment, reading "dialog_props" first and then
 * "wire_settings_item". Both values are required, and each key is checked for presence, a
 * supported type and a non-null value. The first failing check throws, so if both keys are absent
 * the error names dialog_props. A WireSettingsFragmentArgs is built only when both keys pass.
 */
package ru.renbenia.configurator.ui.inputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

data class WireSettingsFragmentArgs(
        val dialogProps: InputsViewModel.DialogProps,
        val wireSettingsItem: InputsViewModel.WireSettingsItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WireSettingsFragmentArgs {
            // Setting the class loader lets the Bundle create the app's own Parcelable or
            // Serializable classes when it unmarshals them. This also changes the caller's bundle.
            bundle.classLoader = WireSettingsFragmentArgs::class.java.classLoader

            val __dialogProps : InputsViewModel.DialogProps?
            if (bundle.containsKey("dialog_props")) {
                if (Parcelable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java) ||
                        Serializable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java)) {
                    // bundle.get returns whatever is stored under the key. A value of another type
                    // fails this cast with ClassCastException rather than with the
                    // IllegalArgumentException below.
                    __dialogProps = bundle.get("dialog_props") as InputsViewModel.DialogProps?
                } else {
                    throw UnsupportedOperationException(
                            InputsViewModel.DialogProps::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected just like a missing key, so
                // the constructor never receives null.
                if (__dialogProps == null) {
                    throw IllegalArgumentException("Argument \"dialog_props\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_props\" is missing and does not have an android:defaultValue")
            }

            val __wireSettingsItem : InputsViewModel.WireSettingsItem?
            if (bundle.containsKey("wire_settings_item")) {
                if (Parcelable::class.java.isAssignableFrom(InputsViewModel.WireSettingsItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(InputsViewModel.WireSettingsItem::class.java)) {
                    __wireSettingsItem = bundle.get("wire_settings_item") as InputsViewModel.WireSettingsItem?
                } else {
                    throw UnsupportedOperationException(
                            InputsViewModel.WireSettingsItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__wireSettingsItem == null) {
                    throw IllegalArgumentException("Argument \"wire_settings_item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wire_settings_item\" is missing and does not have an android:defaultValue")
            }

            val __result = WireSettingsFragmentArgs(__dialogProps, __wireSettingsItem)
            return __result
        }
    }
}
