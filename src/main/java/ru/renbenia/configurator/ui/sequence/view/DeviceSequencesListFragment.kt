/*
 * Shows a fixed menu of sequence groups in a list, and tapping a row opens the sequences screen
 * for that group. onCreateView inflates a layout whose root is itself the RecyclerView and wraps
 * it in the binding. onViewCreated then builds a TypedAdapter with one row per group and attaches
 * a vertical layout manager, a divider and the adapter. Each row's click calls openSequenceList
 * with the row's own title resource and a hard-coded id array, which travel through Navigation
 * Safe Args to the destination. The binding is set in onCreateView and only read in onViewCreated,
 * so the code relies on the fragment lifecycle calling them in that order.
 */
package ru.renbenia.configurator.ui.sequence.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.model.TextActionItem
import app.ui.binding2.DeviceSequencesListBinding
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import viewholder.DeviceListItemViewHolder
import ru.renbenia.configurator.R

class DeviceSequencesListFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated reads recyclerView from it, so touching it before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceSequencesListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root view must be a RecyclerView, or the cast throws ClassCastException; a
        // null from inflate becomes a NullPointerException labelled "rootView".
        val view = (inflater.inflate(
            R.layout.fragment_device_sequences_list,
            container,
            false
        ) ?: throw NullPointerException("rootView")) as RecyclerView
        // The inflated RecyclerView is passed for both constructor arguments, because the layout
        // root and the list are the same view.
        binding = DeviceSequencesListBinding(view, view)
        return binding.root
    }

    /**
     * Only TextActionItem is registered, so every row uses device_root_fragment_list_item and
     * DeviceListItemViewHolder; adding items of any other class would need another ItemType here.
     */
    private val adapterTypeItems = arrayOf(
        TypedAdapter.ItemType(
            TextActionItem::class.java,
            R.layout.device_root_fragment_list_item
        ) { view -> DeviceListItemViewHolder(view) }
    )

    /**
     * The title is resolved to a string here, so the destination receives text rather than a
     * resource id, while seqList is handed over unchanged and in the order given; getString needs
     * the fragment attached, which holds because this only runs from row clicks.
     */
    private fun openSequenceList(titleId: Int, seqList: IntArray) {
        val direction =
            DeviceSequencesListFragmentDirections.actionDeviceSequencesListFragmentToDeviceSequencesFragment(
                title = getString(titleId), seqId = seqList
            )

        // findNavController requires this fragment to be hosted inside a NavHost whose graph has
        // this action.
        findNavController().navigate(direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spread operator passes the array as TypedAdapter's vararg of item types.
        val adapter = TypedAdapter(*adapterTypeItems)
            .apply {
                // Each row's label resource is reused as the destination title, so the row text
                // and the opened screen's title always match; the id arrays keep their listed
                // order, which is not always ascending, e.g. the siren group ends 169, 166.
                val items = listOf(
                    TextActionItem(R.string.fragment_sequences_siren_title) {
                        openSequenceList(
                            R.string.fragment_sequences_siren_title, intArrayOf(
                                160, 161, 162, 163, 164,
                                165, 167, 168, 169, 166
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_horn_title) {
                        openSequenceList(
                            R.string.fragment_sequences_horn_title, intArrayOf(
                                171, 172, 173, 174, 175,
                                176, 178, 179, 180, 177
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_lights_title) {
                        openSequenceList(
                            R.string.fragment_sequences_lights_title, intArrayOf(
                                182, 183, 184, 185,
                                186, 187, 189, 190,
                                191, 192, 193, 188
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_lamp_title) {
                        openSequenceList(
                            R.string.fragment_sequences_lamp_title, intArrayOf(
                                194, 195, 196, 197,
                                198, 199, 201, 202,
                                203, 204, 205, 200

                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_blockage_title) {
                        openSequenceList(
                            R.string.fragment_sequences_blockage_title, intArrayOf(
                                206, 207, 208, 209
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_lock_ign_title) {
                        openSequenceList(
                            R.string.fragment_sequences_lock_ign_title, intArrayOf(
                                238, 239, 240, 241
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_arm_without_tag_title) {
                        // This group carries only two ids, 278 and 279.
                        openSequenceList(
                            R.string.fragment_sequences_arm_without_tag_title,
                            intArrayOf(278, 279)
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_central_locking_title) {
                        openSequenceList(
                            R.string.fragment_sequences_central_locking_title, intArrayOf(
                                210, 211, 212, 213,
                                214, 215, 216, 217
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_pre_heater_title) {
                        openSequenceList(
                            R.string.fragment_sequences_pre_heater_title, intArrayOf(
                                219, 220
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_system_status_title) {
                        openSequenceList(
                            R.string.fragment_sequences_system_status_title, intArrayOf(
                                227, 228, 229, 230,
                                231, 232, 233, 234
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_extended_chennals_title) {
                        openSequenceList(
                            R.string.fragment_sequences_extended_chennals_title, intArrayOf(
                                242, 243, 244, 267
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_autostart_title) {
                        // The autostart group is the largest, with 24 ids, and places 259 and 260
                        // before 254.
                        openSequenceList(
                            R.string.fragment_sequences_autostart_title, intArrayOf(
                                245, 246, 247, 248,
                                249, 250, 251, 252,
                                253, 259, 260, 254,
                                255, 256, 257, 258,
                                261, 262, 263, 264,
                                265, 266, 277, 276
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_comfort_title) {
                        openSequenceList(
                            R.string.fragment_sequences_comfort_title, intArrayOf(
                                218, 269, 270, 272, 271,
                                268, 274, 275, 280, 281
                            )
                        )
                    },
                    TextActionItem(R.string.fragment_sequences_can_title) {
                        // The CAN group lists its 16 ids in descending order, from 299 down to
                        // 284.
                        openSequenceList(
                            R.string.fragment_sequences_can_title, intArrayOf(
                                299, 298, 297, 296,
                                295, 294, 293, 292,
                                291, 290, 289, 288,
                                287, 286, 285, 284,
                            )
                        )
                    }
                )
                // The explicit this is needed because the local val items shadows the adapter's
                // items property inside apply.
                this.items = items
            }

        binding.recyclerView.apply {
            // LinearLayoutManager defaults to vertical, and the divider reads that same
            // orientation so its lines run between rows.
            layoutManager = LinearLayoutManager(requireActivity())
            addItemDecoration(
                DividerItemDecoration(
                    requireActivity(),
                    (layoutManager as LinearLayoutManager).orientation
                )
            )
            // Inside apply the local val adapter would shadow RecyclerView.adapter, so without
            // this the statement would try to reassign the val and fail to compile.
            this.adapter = adapter
        }
    }
}
