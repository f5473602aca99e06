/*
 * Describes the navigation action to the sequence property screen, carrying one SeqProps value
 * that is packed into a new Bundle under the key "seq_props" whenever the navigation component
 * reads the arguments.
 */
package ru.renbenia.configurator.ui.sequence.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel

data class ActionDeviceSequencesFragmentToSequencePropFragment(
    val seqProps: DeviceSequencesViewModel.SeqProps
) : NavDirections {

    override val arguments: Bundle get() = Bundle().apply {
        // SeqProps is declared Parcelable, so this first branch is the one taken; the key must
        // match the one SequencePropFragmentArgs.fromBundle reads back.
        if (Parcelable::class.java.isAssignableFrom(DeviceSequencesViewModel.SeqProps::class.java)) {
            putParcelable("seq_props", seqProps as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSequencesViewModel.SeqProps::class.java)) {
            putSerializable("seq_props", seqProps as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceSequencesViewModel.SeqProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override val actionId: Int
        get() = R.id.action_device_sequences_fragment_to_sequence_prop_fragment
}
