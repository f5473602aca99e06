/*
 * Shows a vertical list of additional device functions and sends each tap to its destination.
 * onCreateView inflates a RecyclerView root and wraps it in the binding. onViewCreated runs after
 * it, relies on that binding, and fills a TypedAdapter with seven TextActionItem rows. Six rows
 * navigate through generated directions, and the seventh opens a confirmation dialog. A
 * BlockCommandViewModel is declared lazily and is built from the session's app component the first
 * time the property is read.
 */
package ru.renbenia.configurator.ui.device.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DeviceAdditionalFragmentBinding
import app.di.SessionComponent
import viewholder.DeviceListItemViewHolder
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import app.common.model.TextActionItem
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import app.block.command.BlockCommandViewModel

class DeviceAdditionalFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceAdditionalFragmentBinding

    // The view model's dependencies come from the app-wide DI component.
    val deviceAdditionalViewModelModel by createViewModelLazy(
        BlockCommandViewModel::class,
        { viewModelStore },
        factoryProducer = {
            val bundle = arguments ?: Bundle()
            object : AbstractSavedStateViewModelFactory(this@DeviceAdditionalFragment, bundle) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The factory runs only on the first read of the view model property, so
                    // App.sessionComponent must be non-null by then or the !! throws; key and
                    // SavedStateHandle are ignored, and get() is called on both providers for each
                    // creation.
                    val appComponent = (App.sessionComponent!! as SessionComponent).appComponent
                    // The cast to T assumes the requested class is BlockCommandViewModel, which is
                    // the class passed to createViewModelLazy above.
                    return BlockCommandViewModel(
                        appComponent.settingsProvider.get(),
                        appComponent.deviceManagerProvider.get()
                    ) as T
                }
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must itself be a RecyclerView, otherwise this cast throws
        // ClassCastException.
        val view = (inflater.inflate(R.layout.fragment_device_additional, container, false)
            ?: throw NullPointerException("rootView")) as RecyclerView

        // The same RecyclerView is passed as both the binding root and its recyclerView field.
        binding = DeviceAdditionalFragmentBinding(view, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single registered type: each TextActionItem row is drawn with this layout and
        // DeviceListItemViewHolder.
        val itemTypes: Array<TypedAdapter.ItemType<*>> = arrayOf(
            TypedAdapter.ItemType(TextActionItem::class.java, R.layout.device_root_fragment_list_item, { DeviceListItemViewHolder(it) })
        )
        val scanAdapter = TypedAdapter(*itemTypes)
        // List order is the on-screen order, top to bottom; each lambda is the row's click action.
        scanAdapter.items = (
            listOf(
                TextActionItem(R.string.fragment_immo_learn_title) {
                    val direction = DeviceAdditionalFragmentDirections.actionDeviceAdditionalFragmentToImmoLearnFragment()
                    findNavController().navigate(direction)
                },

                TextActionItem(R.string.fragment_car_idle_programming_title) {
                    val direction = DeviceAdditionalFragmentDirections.actionDeviceAdditionalFragmentToCarIdleProgrammingFragment()
                    findNavController().navigate(direction)
                },

                TextActionItem(R.string.fragment_history_events_list_title) {
                    val direction = DeviceAdditionalFragmentDirections.actionDeviceAdditionalFragmentToHistoryEventsListFragment()
                    findNavController().navigate(direction)
                },

                TextActionItem(R.string.fragment_execute_command_list_title) {
                    val direction = DeviceAdditionalFragmentDirections.actionDeviceAdditionalFragmentToExecuteCommandListFragment()
                    findNavController().navigate(direction)
                },

                TextActionItem(R.string.fragment_obd2_title) {
                    val direction = DeviceAdditionalFragmentDirections.actionDeviceAdditionalFragmentToObd2Fragment()
                    findNavController().navigate(direction)
                },

                TextActionItem(R.string.fragment_keychain_programming_title) {
                    val direction = DeviceAdditionalFragmentDirections.actionDeviceAdditionalFragmentToKeychainProgrammingFragment()
                    findNavController().navigate(direction)
                },

                TextActionItem(R.string.fragment_device_additional_drop_settings_title) {
                    // Unlike the other rows, this one does not navigate straight away but asks for
                    // confirmation first.
                    val dialogBuilder = AlertDialog.Builder(requireActivity())
                    dialogBuilder.setMessage(R.string.fragment_device_additional_drop_settings_confirm_text)
                    // OK gets a DeviceAdditionalConfirmListener built with this, and Cancel gets
                    // DeviceAdditionalNoOpListener.
                    dialogBuilder.setPositiveButton(android.R.string.ok, DeviceAdditionalConfirmListener(this))
                    dialogBuilder.setNegativeButton(android.R.string.cancel, DeviceAdditionalNoOpListener())
                    // Not cancelable, so back and outside taps do not dismiss it; only one of the
                    // two buttons closes it.
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.create().show()
                }
            )
        )
        // The layout manager must be set before the divider, because the divider reads its
        // orientation through a cast that would fail on a null manager.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                (binding.recyclerView.layoutManager as LinearLayoutManager).orientation
            )
        )
        // The adapter is attached last, after layout and decoration are in place.
        binding.recyclerView.adapter = scanAdapter
    }
}
