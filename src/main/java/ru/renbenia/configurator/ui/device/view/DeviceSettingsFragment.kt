/*
 * Shows a fixed vertical list of device settings sections, where each row opens its own screen
 * through the navigation graph. onCreateView inflates a layout whose root is a RecyclerView and
 * stores it in binding. onViewCreated then fills that list with a TextActionItem adapter of nine
 * entries, laid out by a linear layout manager with dividers.
 */
package ru.renbenia.configurator.ui.device.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.model.TextActionItem
import app.ui.binding2.RecyclerViewBinding
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter.ItemType
import ru.renbenia.configurator.R
import viewholder.DeviceListItemViewHolder

class DeviceSettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * onViewCreated relies on that order.
     */
    lateinit var binding: RecyclerViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        val binding = inflater.inflate(R.layout.fragment_device_settings, container, false)
            ?: throw NullPointerException("rootView")
        // The cast requires the layout root to be a RecyclerView; any other root type throws
        // ClassCastException.
        val recyclerView = binding as RecyclerView
        this.binding = RecyclerViewBinding(recyclerView, recyclerView)
        // Returns the local inflated view, which shadows the property of the same name but is the
        // same RecyclerView.
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spread passes a one-element array to the vararg constructor, so TextActionItem rows
        // inflated from device_root_fragment_list_item are the only registered type.
        val scanAdapter = TypedAdapter(
            *arrayOf(
                ItemType(TextActionItem::class.java, R.layout.device_root_fragment_list_item) {
                    DeviceListItemViewHolder(it)
                }
            )
        )
        // Rows appear in this order; each pairs a title string resource with a lambda that
        // navigates by a single action id.
        scanAdapter.items = listOf(
            TextActionItem(R.string.settings_security_management_title) {
                // findNavController throws IllegalStateException outside a NavHost, and navigate
                // throws IllegalArgumentException when the current destination cannot resolve the
                // action id.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_params_fragment))
            },
            TextActionItem(R.string.settings_sounds_lights_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_sounds_lights_fragment))
            },
            TextActionItem(R.string.settings_sensors_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_sensors_fragment))
            },
            TextActionItem(R.string.settings_notifications_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_notifications_fragment))
            },
            TextActionItem(R.string.settings_ble_pro_options_title) {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_pro_options_fragment)
                )
            },
            TextActionItem(R.string.settings_ble_autostart_connections_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_autostart_connections_fragment))
            },
            TextActionItem(R.string.settings_ble_autostart_parameters_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_autostart_parameters_fragment))
            },
            TextActionItem(R.string.settings_ble_autostart_schedulers_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_autostart_schedulers_fragment))
            },
            TextActionItem(R.string.settings_communication_parameters_title) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_device_settings_fragment_to_settings_ble_communication_parameters_fragment))
            },
        )

        // LinearLayoutManager defaults to vertical, and that orientation is passed to the divider
        // so lines fall between rows.
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                linearLayoutManager.orientation
            )
        )
        binding.recyclerView.adapter = scanAdapter
    }
}
