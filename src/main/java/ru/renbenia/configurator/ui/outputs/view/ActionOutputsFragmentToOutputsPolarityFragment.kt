/*
 * Carries a dialog's props and one wire's polarity as a navigation action from the outputs screen
 * to the polarity sheet. Each read of `arguments` builds a new Bundle and stores both values under
 * the keys "dialog_props" and "polarity". A value goes in as Parcelable if its declared class
 * implements Parcelable, otherwise as Serializable, and otherwise the call throws.
 * `OutputsPolarityFragmentArgs.fromBundle` reads these same keys and fails if either one is absent
 * or null.
 */
package ru.renbenia.configurator.ui.outputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel

data class ActionOutputsFragmentToOutputsPolarityFragment(
    val dialogProps: OutputsViewModel.DialogProps,
    val polarity: OutputsViewModel.PolaritySettings
) : NavDirections {
    /**
     * Names the graph action to navigate with; the target fragment is resolved from the navigation
     * graph.
     */
    override val actionId = R.id.action_outputs_fragment_to_outputs_polarity_fragment

    @Suppress("CanBeVal")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so callers never share a mutable result.
            val result = Bundle()
            // The branch depends only on the declared type, so for a given build it is either
            // always taken or never taken.
            if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java)) {
                result.putParcelable("dialog_props", this.dialogProps as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java)) {
                result.putSerializable("dialog_props", this.dialogProps as Serializable)
            } else throw UnsupportedOperationException(
                OutputsViewModel.DialogProps::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
            )
            // The key "polarity" must match what `OutputsPolarityFragmentArgs.fromBundle` looks
            // up.
            if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.PolaritySettings::class.java)) {
                result.putParcelable("polarity", this.polarity as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OutputsViewModel.PolaritySettings::class.java)) {
                result.putSerializable("polarity", this.polarity as Serializable)
            } else throw UnsupportedOperationException(
                OutputsViewModel.PolaritySettings::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
            )
            return result
        }
}
