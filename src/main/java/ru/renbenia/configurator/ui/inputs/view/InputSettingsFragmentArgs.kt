/*
 * Rebuilds the navigation arguments for the input settings screen from a Bundle, reading a
 * dialog-props value under "dialog_props" and an input-settings value under "input_settings". Both
 * keys are required. A missing key, a key that holds null, or a declared type that is neither
 * Parcelable nor Serializable ends in an exception, so a returned instance always carries two
 * non-null values.
 */
package ru.renbenia.configurator.ui.inputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

data class InputSettingsFragmentArgs (
        val dialogProps: InputsViewModel.DialogProps,
        val inputSettings: InputsViewModel.InputSettings,
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle): InputSettingsFragmentArgs{
            // The Bundle's class loader is set to the app's loader so the app's own Parcelable or
            // Serializable classes can be unpacked from it.
            bundle.classLoader = InputSettingsFragmentArgs::class.java.classLoader

            val __dialogProps : InputsViewModel.DialogProps?
            if (bundle.containsKey("dialog_props")){
                // The check looks at the declared class, not the stored value, so for a given type
                // it always gives the same outcome. The exception fires before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java) || Serializable::class.java.isAssignableFrom(InputsViewModel.DialogProps::class.java)) {
                    __dialogProps = bundle.get("dialog_props") as InputsViewModel.DialogProps?
                } else {
                    throw UnsupportedOperationException(InputsViewModel.DialogProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but maps to null is rejected just like a missing key.
                if (__dialogProps == null){
                    throw IllegalArgumentException("Argument \"dialog_props\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dialog_props\" is missing and does not have an android:defaultValue")
            }
            val __inputSettings : InputsViewModel.InputSettings?
            if (bundle.containsKey("input_settings")){
                if (Parcelable::class.java.isAssignableFrom(InputsViewModel.InputSettings::class.java) || Serializable::class.java.isAssignableFrom(InputsViewModel.InputSettings::class.java)) {
                    __inputSettings = bundle.get("input_settings") as InputsViewModel.InputSettings?
                } else {
                    throw UnsupportedOperationException(InputsViewModel.InputSettings::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__inputSettings == null){
                    throw IllegalArgumentException("Argument \"input_settings\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input_settings\" is missing and does not have an android:defaultValue")
            }

            // Both locals are non-null here, because every other path above throws.
            return InputSettingsFragmentArgs(__dialogProps,__inputSettings)
        }
    }
}
