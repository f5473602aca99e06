package databinding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * fragment_device_sequences_list_item: a group's title over its horizontal list of steps.
 */
class FragmentDeviceSequencesGroupItemBinding(
    val recyclerView: RecyclerView,
    val tvTitle: TextView,
)
