/*
 * Rebuilds the arguments of the polarity sheet from a Bundle. The companion's `fromBundle` sets
 * the class loader and then reads "dialog_props" and "polarity", in that order, and returns both
 * values as non-null properties. A missing key or a null value raises IllegalArgumentException,
 * and a declared type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException. The keys match those written by
 * `ActionOutputsFragmentToOutputsPolarityFragment`.
 */
package ru.renbenia.configurator.ui.outputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel

data class OutputsPolarityFragmentArgs(
    val dialogProps: OutputsViewModel.DialogProps,
    val polarity: OutputsViewModel.PolaritySettings
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutputsPolarityFragmentArgs {
            // Setting the loader before reading lets the Bundle resolve app classes when it
            // unmarshals the stored values.
            bundle.classLoader = OutputsPolarityFragmentArgs::class.java.classLoader
            val __dialogProps: OutputsViewModel.DialogProps
            // An absent key and a key present with null get different error messages; this check
            // handles the absent case.
            if (bundle.containsKey("dialog_props")) {
                if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java) ||
                    Serializable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java)
                ) {
                    // The nullable cast sends a stored null to the elvis throw; a value of an
                    // unrelated type fails the cast with ClassCastException.
                    __dialogProps = bundle.get("dialog_props") as OutputsViewModel.DialogProps?
                        ?: throw IllegalArgumentException("Argument \"dialog_props\" is marked as non-null " + "but was passed a null value.")
                } else throw UnsupportedOperationException(
                    OutputsViewModel.DialogProps::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
                )
            } else throw IllegalArgumentException("Required argument \"dialog_props\" is missing and " + "does not have an android:defaultValue")
            val __polarity: OutputsViewModel.PolaritySettings
            // This is read only after dialog_props succeeds, so when both keys are missing only
            // dialog_props is reported.
            if (bundle.containsKey("polarity")) {
                if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.PolaritySettings::class.java) ||
                    Serializable::class.java.isAssignableFrom(OutputsViewModel.PolaritySettings::class.java)
                ) {
                    __polarity = bundle.get("polarity") as OutputsViewModel.PolaritySettings?
                        ?: throw IllegalArgumentException("Argument \"polarity\" is marked as non-null " + "but was passed a null value.")
                } else throw UnsupportedOperationException(
                    OutputsViewModel.PolaritySettings::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
                )
            } else throw IllegalArgumentException("Required argument \"polarity\" is missing and " + "does not have an android:defaultValue")
            // Both values are guaranteed non-null here, since every failing path above has thrown.
            return OutputsPolarityFragmentArgs(__dialogProps, __polarity)
        }
    }
}
