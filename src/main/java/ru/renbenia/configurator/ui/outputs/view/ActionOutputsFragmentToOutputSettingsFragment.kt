/*
 * Carries a dialog's props and one output's settings as a navigation action from the outputs
 * screen to the output settings screen. Each read of `arguments` builds a new Bundle and stores
 * each value under a fixed key. It stores the value as Parcelable if its declared class implements
 * Parcelable, otherwise as Serializable, and otherwise throws. The keys "dialog_props" and
 * "output_settings" must match the ones `OutputSettingsFragmentArgs` reads, because that side
 * rejects a missing key or a null value.
 */
package ru.renbenia.configurator.ui.outputs.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel

data class ActionOutputsFragmentToOutputSettingsFragment(
    val dialogProps: OutputsViewModel.DialogProps,
    val outputSettings: OutputsViewModel.OutputSettings
) : NavDirections {
    /**
     * Identifies the navigation graph action, so the destination comes from that graph and not
     * from this class.
     */
    override val actionId = R.id.action_outputs_fragment_to_output_settings_fragment

    @Suppress("CanBeVal")
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every access, so changing one returned bundle does not
            // affect later reads.
            val result = Bundle()
            // The check uses the declared class, not the runtime object, so the same branch is
            // taken every time; Parcelable wins when a class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java)) {
                result.putParcelable("dialog_props", this.dialogProps as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OutputsViewModel.DialogProps::class.java)) {
                result.putSerializable("dialog_props", this.dialogProps as Serializable)
            } else throw UnsupportedOperationException(
                OutputsViewModel.DialogProps::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
            )
            // The second value follows the same rule as the first, so either value alone can
            // trigger the exception.
            if (Parcelable::class.java.isAssignableFrom(OutputsViewModel.OutputSettings::class.java)) {
                result.putParcelable("output_settings", this.outputSettings as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OutputsViewModel.OutputSettings::class.java)) {
                result.putSerializable("output_settings", this.outputSettings as Serializable)
            } else throw UnsupportedOperationException(
                OutputsViewModel.OutputSettings::class.java.name + " must implement " + "Parcelable or Serializable or must be an Enum."
            )
            return result
        }
}
