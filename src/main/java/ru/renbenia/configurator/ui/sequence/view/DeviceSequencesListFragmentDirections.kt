package ru.renbenia.configurator.ui.sequence.view

import androidx.navigation.NavDirections

/**
 * The sequences list's action in device_graph: one group of sequences under its title.
 */
class DeviceSequencesListFragmentDirections private constructor() {
    companion object {
        /**
         * seqId holds the ids of the group's sequences, which are shown under title.
         */
        fun actionDeviceSequencesListFragmentToDeviceSequencesFragment(title: String, seqId: IntArray): NavDirections =
            ActionDeviceSequencesListFragmentToDeviceSequencesFragment(title, seqId)
    }
}
