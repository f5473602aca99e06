/*
 * Describes the navigation action R.id.action_scan_fragment_to_can_list_fragment. Each read of
 * arguments packs systemType into a new Bundle under "system_type", and systemType defaults to an
 * empty string.
 */
package ru.renbenia.configurator.ui.scan.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

data class ActionScanFragmentToCanListFragment(val systemType: String = "") : NavDirections {
  override val actionId: Int = R.id.action_scan_fragment_to_can_list_fragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("system_type", this.systemType)
      return result
    }
}
