package ru.renbenia.configurator.ui.sequence.view

import androidx.navigation.NavDirections
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel

/**
 * The sequences screen's action in device_graph: one step's properties in the property sheet.
 */
class DeviceSequencesFragmentDirections private constructor() {
    companion object {
        /**
         * SeqProps carries the chosen step's values to the property sheet as a single argument.
         */
        fun actionDeviceSequencesFragmentToSequencePropFragment(seqProps: DeviceSequencesViewModel.SeqProps): NavDirections =
            ActionDeviceSequencesFragmentToSequencePropFragment(seqProps)
    }
}
