/*
 * Shows a list of wires and their inputs from an InputsViewModel and opens settings screens for
 * them. onCreateView inflates and keeps the binding; onViewCreated then registers the options
 * menu, listens for fragment results, builds a two-type adapter and observes viewItems. The first
 * list emission hides the progress bar and rebuilds the menu, which is what enables the "show only
 * used" filter item. Row clicks read the current values from the view model, pack them into
 * navigation arguments and open a settings destination. The edited values come back through a
 * fragment result under WIRE_RESULT_KEY or INPUT_RESULT_KEY and are passed back into the view
 * model.
 */
package ru.renbenia.configurator.ui.inputs.view

import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter as CompositeAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FragmentInputsBinding
import app.ui.binding2.ListItemInputsBinding
import app.ui.binding2.PropListItemInputsBinding
import history.AdapterItemDecoration
import telvetor.auto.core_utils.data.viewModelAssistedProvider
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl

class InputsFragment : Fragment() {

    // Created through the assisted factory of the app component
    private val inputsViewModel: InputsViewModel by viewModelAssistedProvider<InputsViewModelImpl> { handle ->
        App.sessionComponent!!.inputsViewModelFactory().create(handle)
    }
    /**
     * Assigned in onCreateView; the menu callbacks read it, so they must not run before the view
     * exists.
     */
    private lateinit var binding: FragmentInputsBinding
    /**
     * Assigned in onViewCreated and read again each time the viewItems observer fires.
     */
    private lateinit var adapter: CompositeAdapter

    /**
     * Registered with viewLifecycleOwner, so the menu entries are removed when the fragment's view
     * is destroyed.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_wires, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            val menuItem = menu.findItem(R.id.showOnlyUsed)
            // Stays disabled until the first viewItems emission hides the progress bar; the
            // invalidateOptionsMenu call in the observer re-runs this check.
            menuItem.isEnabled = binding.progressBar.isGone
            menuItem.isChecked = inputsViewModel.getShowOnlyUsed()
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            var handled = false
            if (menuItem.itemId == R.id.showOnlyUsed) {
                // A checkable options item does not toggle itself, so the new state is flipped
                // here and that same value is handed to the view model.
                menuItem.isChecked = !menuItem.isChecked
                inputsViewModel.setShowOnlyUsed(menuItem.isChecked)
                handled = true
            }
            // Returning false for any other id leaves that item for other menu handlers.
            return handled
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflater.inflate(R.layout.fragment_inputs, container, false).let {
            binding = FragmentInputsBinding.bind(it)
            return it
        }
    }

    override fun onStart() {
        super.onStart()
        inputsViewModel.onViewStart()
    }

    override fun onStop() {
        super.onStop()
        inputsViewModel.onViewStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        // On API 33 and later the typed getParcelable is used; older versions use the untyped call
        // and a safe cast. A missing or wrongly typed value gives null, and the run call below
        // then skips the update.
        setFragmentResultListener(WIRE_RESULT_KEY) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ITEM_RESULT_KEY, InputsViewModel.WireSettingsResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ITEM_RESULT_KEY) as? InputsViewModel.WireSettingsResult
            }
            result?.run(inputsViewModel::updateWireSettings)
        }

        setFragmentResultListener(INPUT_RESULT_KEY) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ITEM_RESULT_KEY, InputsViewModel.InputSettingsResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ITEM_RESULT_KEY) as? InputsViewModel.InputSettingsResult
            }
            result?.run(inputsViewModel::updateInputSettings)
        }

        // Maps each item class to a layout and a holder. PropWireItem rows respond to both wire
        // and input clicks, while WireItem rows respond only to input clicks.
        val adapterTypes = arrayOf(
            TypedAdapter.ItemType(
                type = InputsViewModel.PropWireItem::class.java,
                layoutRes = R.layout.fragment_inputs_prop_list_item,
                createViewHolder = { PropListViewHolder(
                    itemView = it,
                    onWireClick = { id -> navigateToWireSettingsFragment(id) },
                    onInputClick = { id -> navigateToInputSettingsFragment(id) }
                ) }
            ),
            TypedAdapter.ItemType(
                type = InputsViewModel.WireItem::class.java,
                layoutRes = R.layout.fragment_inputs_list_item,
                createViewHolder = { WireListViewHolder(
                    itemView = it,
                    onInputClick = { id -> navigateToInputSettingsFragment(id) }
                ) }
            )
        )

        adapter = CompositeAdapter(*adapterTypes)

        LinearLayoutManager(requireActivity()).also { lm ->
            with(binding.recyclerView) {
                layoutManager = lm
                this.adapter = this@InputsFragment.adapter
                addItemDecoration(AdapterItemDecoration(this@InputsFragment.adapter))
            }
        }

        inputsViewModel.viewItems.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole item list rather than merging with it.
            adapter.items = it
            binding.progressBar.isGone = true
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun navigateToInputSettingsFragment(wireId: Int) {
        // If the corresponding output wire is connected, only a warning toast is shown and no
        // navigation happens.
        when (inputsViewModel.isCorrespondedOutputWireConnected(wireId)) {
            true -> Toast.makeText(requireActivity(), R.string.fragment_inputs_connected_warning, Toast.LENGTH_LONG).show()
            false -> {
                // Icon and title for the dialog header come from the view model using the same
                // wire id.
                val props = InputsViewModel.DialogProps(
                    iconId = inputsViewModel.getWireIconId(wireId),
                    titleId = inputsViewModel.getWireTitleId(wireId)
                )

                val settings = InputsViewModel.InputSettings(
                    id = wireId,
                    items = inputsViewModel.getInputSettingList(wireId)
                )

                val action = InputsFragmentDirections.actionInputsFragmentToInputSettingsFragment(props, settings)
                // A second fast tap can arrive after the first navigate call. At that point the
                // current destination no longer owns this action, and navigate would throw.
                val navController = findNavController()
                // Navigate only while this screen is still the current destination
                if (navController.currentDestination?.id == R.id.inputs_fragment) {
                    navController.navigate(action)
                }
            }
        }
    }

    private fun navigateToWireSettingsFragment(wireId: Int) {
        val props = InputsViewModel.DialogProps(
            iconId = inputsViewModel.getWireIconId(wireId),
            titleId = inputsViewModel.getWireTitleId(wireId)
        )

        // Snapshot of every wire setting, read one value at a time from the view model. The
        // settings screen sends its edited copy back under WIRE_RESULT_KEY.
        val item = InputsViewModel.WireSettingsItem(
            id = wireId,
            polarity = inputsViewModel.polarity(wireId),
            fixPullUp = inputsViewModel.isFixPullUp(wireId),
            isDynamicRequest = inputsViewModel.isDynamicRequest(wireId),
            requestPeriod = inputsViewModel.getRequestPeriod(wireId),
            requestDuration = inputsViewModel.getRequestDuration(wireId),
            pullUpEnabled = inputsViewModel.getPullUpEnabled(wireId),
            activePullUp = inputsViewModel.getActivePullUp(wireId),
            passivePullUp = inputsViewModel.getPassivePullUp(wireId)
        )

        val action = InputsFragmentDirections.actionInputsFragmentToWireSettingsFragment(props, item)
        val navController = findNavController()
        // Navigate only while this screen is still the current destination
        if (navController.currentDestination?.id == R.id.inputs_fragment) {
            navController.navigate(action)
        }
    }

    /**
     * Holder for PropWireItem rows; it shows the polarity icon and has separate click targets for
     * the wire card and the inputs card.
     */
    class PropListViewHolder(
        itemView: View, val onWireClick: (Int) -> Unit, val onInputClick: (Int) -> Unit
    ) : TypedAdapter.BaseViewHolder<InputsViewModel.PropWireItem>(itemView) {

        private val binding = PropListItemInputsBinding.bind(itemView)
        override fun bind(item: InputsViewModel.PropWireItem) {
            item as InputsViewModel.PropWireItem
            binding.apply {
                tvWire.setText(item.wireTextId)
                ivWire.setImageResource(item.wireIconId)
                ivPolarity.setImageResource(item.polarityIconId)
                text.setText(item.text)

                // Only id 126 disables the wire card. A disabled card ignores taps, so onWireClick
                // is not reached for that row. Because holders are recycled, the flag is set again
                // on every bind so no other row keeps the disabled state.
                val isEnabled = item.id != 126
                cvWire.isEnabled = isEnabled
                cvWire.setOnClickListener { onWireClick(item.id) }

                // Each bind replaces the click listeners, so they always use the id of the item
                // that is currently bound.
                cvInputs.setOnClickListener { onInputClick(item.id) }
            }
        }
    }

    /**
     * Holder for WireItem rows; it has no polarity icon and no wire click, only the inputs card
     * click.
     */
    class WireListViewHolder(
        itemView: View, val onInputClick: (Int) -> Unit
    ) : TypedAdapter.BaseViewHolder<InputsViewModel.WireItem>(itemView) {

        private val binding = ListItemInputsBinding.bind(itemView)
        override fun bind(item: InputsViewModel.WireItem) {
            item as InputsViewModel.WireItem
            binding.apply {
                tvWire.setText(item.wireTextId)
                ivWire.setImageResource(item.wireIconId)
                text.setText(item.text)

                cvInputs.setOnClickListener { onInputClick(item.id) }
            }
        }
    }

    /**
     * Request key for results from the wire settings screen; that screen must send its result
     * under this same string.
     */
    @Suppress("PropertyName")
    private val WIRE_RESULT_KEY = "ru.renbenia.configurator.ui.inputs.viewmodel.WIRE_RESULT_KEY"

    /**
     * Request key for results from the input settings screen, listened for separately from the
     * wire results.
     */
    @Suppress("PropertyName")
    private val INPUT_RESULT_KEY = "ru.renbenia.configurator.ui.inputs.viewmodel.INPUT_RESULT_KEY"

    /**
     * Bundle key under which both kinds of result carry their Parcelable payload.
     */
    @Suppress("PrivatePropertyName")
    private val ITEM_RESULT_KEY = "item"
}
