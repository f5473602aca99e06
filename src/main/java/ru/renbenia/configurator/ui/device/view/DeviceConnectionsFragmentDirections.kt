package ru.renbenia.configurator.ui.device.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

/**
 * The connections tab's actions in device_graph.
 */
class DeviceConnectionsFragmentDirections private constructor() {
    /**
     * These actions take no arguments. Use them only while the connections tab is the current
     * destination, since the ids are actions from it.
     */
    companion object {
        fun actionDeviceConnectionsFragmentToInputsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_connections_fragment_to_inputs_fragment)

        fun actionDeviceConnectionsFragmentToOutputsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_connections_fragment_to_outputs_fragment)

        /**
         * The pulse sequences entry: the action leads to the sequences list.
         */
        fun actionDeviceConnectionsFragmentToDeviceSequencesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_connections_fragment_to_device_sequences_fragment)
    }
}
