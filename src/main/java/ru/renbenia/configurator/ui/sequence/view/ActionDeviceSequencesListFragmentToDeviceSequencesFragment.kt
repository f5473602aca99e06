/*
 * Describes the navigation action to the device sequences screen, passing a title string and an
 * int array under the keys "title" and "seq_list".
 */
package ru.renbenia.configurator.ui.sequence.view

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.renbenia.configurator.R

data class ActionDeviceSequencesListFragmentToDeviceSequencesFragment
(val title: String, val seqList: IntArray) : NavDirections {
    override val actionId: Int
        get() = R.id.action_deviceSequencesListFragment_to_deviceSequencesFragment

    // Each read builds a fresh Bundle from the current property values.
    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("title", title)
        result.putIntArray("seq_list", seqList)
        return result
        }
}
