/*
 * Navigation action to the CAN list screen that passes a system type and an optional default
 * firmware string as arguments.
 */
package ru.renbenia.configurator.ui.firmware.view

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.renbenia.configurator.R

data class ActionDeviceFirmwareFragmentToCanListFragment(val systemType: String = "", val defaultFw: String? = null) :
    NavDirections {

    override val actionId: Int = R.id.action_device_firmware_fragment_to_can_list_fragment

    /**
     * Builds a new Bundle on each read; a null defaultFw is stored as a null string under its key.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("system_type", systemType)
            putString("default_fw", defaultFw)
        }
}
