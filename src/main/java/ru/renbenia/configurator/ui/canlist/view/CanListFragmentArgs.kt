package ru.renbenia.configurator.ui.canlist.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of CanListFragment: the system type ("" = any) and the firmware to preselect.
 */
data class CanListFragmentArgs(
    val systemType: String = "",
    val defaultFw: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CanListFragmentArgs {
            bundle.classLoader = CanListFragmentArgs::class.java.classLoader
            // As with email, an absent key gives "" and a key holding null throws. default_fw may
            // be null either way.
            val systemType = if (bundle.containsKey("system_type")) {
                bundle.getString("system_type")
                    ?: throw IllegalArgumentException("Argument \"system_type\" is marked as non-null but was passed a null value.")
            } else ""
            val defaultFw = if (bundle.containsKey("default_fw")) bundle.getString("default_fw") else null
            return CanListFragmentArgs(systemType, defaultFw)
        }
    }
}
