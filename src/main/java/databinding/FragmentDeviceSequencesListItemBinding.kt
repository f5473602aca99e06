package databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * fragment_device_sequences_nested_add_item: the cell that adds a step to a sequence.
 */
class FragmentDeviceSequencesListItemBinding(private val root: FrameLayout) : ViewBinding {
    /**
     * Only the root is bound; the add cell exposes no child views.
     */
    override fun getRoot(): FrameLayout = root
}
