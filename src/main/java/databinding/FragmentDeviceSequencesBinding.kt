package databinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * fragment_device_sequences: the layout is the list itself, so root and recyclerView are one view.
 */
class FragmentDeviceSequencesBinding(
    private val root: RecyclerView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    /**
     * Returns the view passed as root. For this layout that is the list itself.
     */
    override fun getRoot(): RecyclerView = root
}
