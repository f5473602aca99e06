/*
 * Rebuilds the sequence property screen's arguments from a Bundle, reading the "seq_props" entry
 * that ActionDeviceSequencesFragmentToSequencePropFragment writes. fromBundle rejects a missing
 * key or a null value with IllegalArgumentException, so a returned object always holds a non-null
 * SeqProps.
 */
package ru.renbenia.configurator.ui.sequence.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel

data class SequencePropFragmentArgs(
    val seqProps: DeviceSequencesViewModel.SeqProps
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SequencePropFragmentArgs {
            // The Bundle resolves classes through this class's loader when it unparcels the
            // SeqProps value.
            bundle.classLoader = SequencePropFragmentArgs::class.java.classLoader
            val __seqProps: DeviceSequencesViewModel.SeqProps?
            if (!bundle.containsKey("seq_props")) {
                throw IllegalArgumentException("Required argument \"seq_props\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(DeviceSequencesViewModel.SeqProps::class.java) ||
                Serializable::class.java.isAssignableFrom(DeviceSequencesViewModel.SeqProps::class.java)) {
                // bundle.get returns the stored object untyped; the nullable cast lets a stored
                // null through to the check below instead of failing here.
                __seqProps =
                    bundle.get("seq_props") as DeviceSequencesViewModel.SeqProps?
            } else {
                throw UnsupportedOperationException(DeviceSequencesViewModel.SeqProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__seqProps == null) {
                throw IllegalArgumentException("Argument \"seq_props\" is marked as non-null but was passed a null value.")
            }
            return SequencePropFragmentArgs(__seqProps)
        }
    }
}
