/*
 * Shows a vertical list of device connection sections: inputs, outputs and impulses. onCreateView
 * inflates a RecyclerView root and builds the binding, which onViewCreated then uses to attach a
 * TypedAdapter of three TextActionItem rows. Each row navigates through a generated direction.
 */
package ru.renbenia.configurator.ui.device.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DeviceConnectionsFragmentBinding
import viewholder.DeviceListItemViewHolder
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import app.common.model.TextActionItem
import ru.renbenia.configurator.R

class DeviceConnectionsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: DeviceConnectionsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout root must be a RecyclerView, or this cast throws ClassCastException.
        val view = (inflater.inflate(R.layout.fragment_device_connections, container, false)
            ?: throw NullPointerException("rootView")) as RecyclerView
        binding = DeviceConnectionsFragmentBinding(view, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One item type maps every TextActionItem row to the shared list-item layout and
        // DeviceListItemViewHolder.
        val itemTypes: Array<TypedAdapter.ItemType<*>> = arrayOf(
            TypedAdapter.ItemType(TextActionItem::class.java, R.layout.device_root_fragment_list_item, { DeviceListItemViewHolder(it) })
        )
        val scanAdapter = TypedAdapter(*itemTypes)
        // Rows appear in this order; each lambda is that row's click action.
        scanAdapter.items = (listOf(
            TextActionItem(R.string.fragment_inputs_title) {
                val direction = DeviceConnectionsFragmentDirections.actionDeviceConnectionsFragmentToInputsFragment()
                findNavController().navigate(direction)
            },
            TextActionItem(R.string.fragment_outputs_title) {
                val direction = DeviceConnectionsFragmentDirections.actionDeviceConnectionsFragmentToOutputsFragment()
                findNavController().navigate(direction)
            },
            TextActionItem(R.string.fragment_impulses_title) {
                // The impulses row leads to the DeviceSequencesFragment destination, so the label
                // and destination names differ.
                val direction = DeviceConnectionsFragmentDirections.actionDeviceConnectionsFragmentToDeviceSequencesFragment()
                findNavController().navigate(direction)
            }
        ))
        // The manager comes first because the divider below takes its orientation from it; the
        // adapter is attached after both.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                (binding.recyclerView.layoutManager as LinearLayoutManager).orientation
            )
        )
        binding.recyclerView.adapter = scanAdapter
    }
}
