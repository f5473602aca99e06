package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * fragment_device_sequences_nested_list_item: one step of a sequence (pulse or pause, its length,
 * its number and the arrow of its transition).
 */
class FragmentDeviceSequencesNestedListItemBinding(
    private val root: FrameLayout,
    val ivArrow: ImageView,
    val ivImpulse: ImageView,
    val tvDelay: TextView,
    val tvStep: TextView,
) : ViewBinding {
    /**
     * Returns the frame passed in, which holds the arrow, pulse image, delay and step views.
     */
    override fun getRoot(): FrameLayout = root
}
