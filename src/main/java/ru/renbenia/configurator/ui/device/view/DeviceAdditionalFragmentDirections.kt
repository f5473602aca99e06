package ru.renbenia.configurator.ui.device.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

/**
 * The additional tab's actions in device_graph.
 */
class DeviceAdditionalFragmentDirections private constructor() {
    /**
     * None of these actions take arguments. Each id must be an action leaving the additional tab
     * in device_graph, because navigating from any other destination throws.
     */
    companion object {
        fun actionDeviceAdditionalFragmentToImmoLearnFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_additional_fragment_to_immo_learn_fragment)

        fun actionDeviceAdditionalFragmentToCarIdleProgrammingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_additional_fragment_to_car_idle_programming_fragment)

        fun actionDeviceAdditionalFragmentToHistoryEventsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_additional_fragment_to_history_events_list_fragment)

        fun actionDeviceAdditionalFragmentToExecuteCommandListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_additional_fragment_to_execute_command_list_fragment)

        fun actionDeviceAdditionalFragmentToObd2Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_additional_fragment_to_obd2_fragment)

        fun actionDeviceAdditionalFragmentToKeychainProgrammingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_device_additional_fragment_to_keychain_programming_fragment)
    }
}
