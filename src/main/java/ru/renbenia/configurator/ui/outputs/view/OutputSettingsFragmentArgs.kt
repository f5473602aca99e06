/*
 * Rebuilds the two arguments of the output settings screen from a Bundle. `fromBundle` only
 * delegates to the nested factory. The factory sets the class loader and then reads "dialog_props"
 * and "output_settings", in that order. A missing key or a null value raises
 * IllegalArgumentException, and a declared type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException. The result holds both values as non-null properties.
 */
package ru.renbenia.configurator.ui.outputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel

data class OutputSettingsFragmentArgs(
    val dialogProps: OutputsViewModel.DialogProps,
    val outputSettings: OutputsViewModel.OutputSettings
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutputSettingsFragmentArgs {
            return OutputSettingsFragmentArgsFactory.createFromBundle(bundle)
        }
    }

    @Suppress("CanBeVal")
    object OutputSettingsFragmentArgsFactory {
        @JvmStatic
        fun createFromBundle(bundle: Bundle): OutputSettingsFragmentArgs {
            // The loader is set before any read so that app-defined Parcelable or Serializable
            // classes can be unmarshalled with this class's loader.
            bundle.classLoader = OutputSettingsFragmentArgs::class.java.classLoader
            val __dialogProps: OutputsViewModel.DialogProps
            // containsKey separates an absent key, which has its own error, from a key that is
            // present but mapped to null.
            if (bundle.containsKey("dialog_props")) {
                if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java) ||
                    Serializable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java)
                ) {
                    // The value is cast to a nullable type so that a stored null reaches the elvis
                    // throw instead of failing the cast; a value of another type still throws
                    // ClassCastException.
                    __dialogProps = bundle.get("dialog_props") as OutputsViewModel.DialogProps?
                        ?: throw IllegalArgumentException("Argument \"dialog_props\" is marked as non-null " + "but was passed a null value.")
                } else throw UnsupportedOperationException(
                    OutputsViewModel.DialogProps::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
                )
            } else throw IllegalArgumentException("Required argument \"dialog_props\" is missing and " + "does not have an android:defaultValue")
            val __outputSettings: OutputsViewModel.OutputSettings
            // This is checked only after dialog_props succeeds, so when both keys are missing the
            // error names dialog_props.
            if (bundle.containsKey("output_settings")) {
                if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.OutputSettings::class.java) ||
                    Serializable::class.java.isAssignableFrom(OutputsViewModel.OutputSettings::class.java)
                ) {
                    __outputSettings = bundle.get("output_settings") as OutputsViewModel.OutputSettings?
                        ?: throw IllegalArgumentException("Argument \"output_settings\" is marked as non-null " + "but was passed a null value.")
                } else throw UnsupportedOperationException(
                    OutputsViewModel.OutputSettings::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
                )
            } else throw IllegalArgumentException("Required argument \"output_settings\" is missing and " + "does not have an android:defaultValue")
            // Reached only when both values were found and non-null.
            return OutputSettingsFragmentArgs(__dialogProps, __outputSettings)
        }
    }
}
