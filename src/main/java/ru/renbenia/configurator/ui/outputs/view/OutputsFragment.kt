/*
 * Shows a device's output wires as a list and routes taps on them to polarity and output-settings
 * dialogs. The view model comes from a saved-state factory and is told when the fragment starts
 * and stops. Its wire list LiveData fills a two-type adapter, hides the progress bar and refreshes
 * the options menu. Row taps carry the item id to navigation helpers that read icon, title,
 * polarity and settings from the view model. Dialog results return through fragment result
 * listeners and are passed back to the view model.
 */
package ru.renbenia.configurator.ui.outputs.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter as CompositeAdapter
import app.ui.binding2.FragmentOutputsBinding
import app.ui.binding2.OutputListItemBinding
import app.ui.binding2.PolarityListItemBinding
import history.AdapterItemDecoration
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModelImpl

class OutputsFragment : Fragment() {
    // The view model is built by the app component's assisted factory from the saved state handle.
    private val outputsViewModel: OutputsViewModel by createViewModelLazy(
        OutputsViewModelImpl::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@OutputsFragment, arguments ?: Bundle()) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The non-null assertion throws if sessionComponent is null when the view
                    // model is first created.
                    val viewModel = App.sessionComponent!!.outputsViewModelFactory().create(handle)
                    @Suppress("UNCHECKED_CAST")
                    return viewModel as T
                }
            }
        }
    )

    private lateinit var binding: FragmentOutputsBinding
    private lateinit var adapter: CompositeAdapter
    /**
     * The "show only used" item is only usable after the first list arrives, because it is enabled
     * only while the progress bar is gone.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onMenuItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.showOnlyUsed -> {
                    // The checked state is flipped by hand and then copied to the view model, so
                    // the view model holds the filter value that onPrepareMenu reads back.
                    item.isChecked = !item.isChecked
                    outputsViewModel.showOnlyUsed = item.isChecked
                    true
                }
                else -> false
            }

        override fun onMenuClosed(menu: Menu) {}

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_wires, menu)
        }

        // Runs again after each invalidateOptionsMenu call, so the item picks up both the loading
        // state and the view model's current flag.
        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.showOnlyUsed).apply {
                isEnabled = binding.progressBar.isGone
                isChecked = outputsViewModel.showOnlyUsed
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built by hand: each required child is looked up and a missing one throws
        // NullPointerException naming the resource.
        val viewItem = inflater.inflate(R.layout.fragment_outputs, container, false)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(viewItem, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + viewItem.resources.getResourceName(R.id.progressBar)
            )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(viewItem, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + viewItem.resources.getResourceName(R.id.recycler_view)
            )
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root = viewItem as CoordinatorLayout
        binding = FragmentOutputsBinding(
            root,
            progressBar,
            recyclerView
        )
        return root
    }

    override fun onStart() {
        super.onStart()
        // Paired with onViewStop in onStop, so the view model gets one start and one stop for each
        // visible period.
        outputsViewModel.onViewStart()
    }

    override fun onStop() {
        super.onStop()
        outputsViewModel.onViewStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to the view lifecycle, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        // The key string must match the one the settings dialog uses to post its result, or this
        // listener never fires.
        setFragmentResultListener("ru.renbenia.configurator.ui.outputs.viewmodel.OUTPUT_RESULT_KEY") { _, bundle ->
            val result: OutputsViewModel.OutputSettingsResult? =
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed getParcelable overload is used. Older versions use the
                    // deprecated call with a safe cast, so a wrong type also gives null.
                    bundle.getParcelable("item", OutputsViewModel.OutputSettingsResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("item") as? OutputsViewModel.OutputSettingsResult
                }
            // A missing or wrongly typed "item" gives null, and the result is then dropped without
            // telling the view model.
            if (result != null) {
                outputsViewModel.updateOutputSettings(result)
            }
        }
        // Same pattern as the settings listener, for results posted under the polarity key.
        setFragmentResultListener("ru.renbenia.configurator.ui.outputs.viewmodel.OUTPUT_POLARITY_KEY") { _, bundle ->
            val result: OutputsViewModel.OutputPolarityResult? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("item", OutputsViewModel.OutputPolarityResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("item") as? OutputsViewModel.OutputPolarityResult
                }
            if (result != null) {
                outputsViewModel.updatePolarity(result)
            }
        }
        // Each item class is tied to a layout and a holder factory, so polarity rows and plain
        // wire rows share one list.
        val adapterItem = CompositeAdapter(
            TypedAdapter.ItemType(
                OutputsViewModel.PolarityWireItem::class.java,
                R.layout.fragment_outputs_polatity_list_item
            ) {
                PolarityViewHolder(
                    it,
                    {
                        // The callbacks receive the item's id, not its adapter position. For
                        // example, tapping a row whose id is 5 makes every view model query below
                        // use 5.
                        navigateToOutputsPolarityFragment(it)
                    },
                    {
                        navigateToOutputsSettingsFragment(it)
                    }
                )
            },
            TypedAdapter.ItemType(
                OutputsViewModel.WireItem::class.java,
                R.layout.fragment_outputs_list_item
            ) {
                OutputViewHolder(it, {
                    navigateToOutputsSettingsFragment(it)
                })
            }
        )
        // Kept in a field in addition to the local used below.
        adapter = adapterItem
        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapterItem
        // The decoration is built with the same adapter that holds the items.
        val itemDecoration: AdapterItemDecoration =
            AdapterItemDecoration(adapterItem)
        binding.recyclerView.addItemDecoration(itemDecoration)
        val list = outputsViewModel.wireItems
        // Each emission replaces the whole item list and hides the progress bar. The menu is then
        // invalidated so onPrepareMenu can enable the filter item.
        list.observe(viewLifecycleOwner) { items ->
            adapterItem.items = items
            binding.progressBar.isGone = true
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Builds the polarity dialog arguments from the view model's icon, title and current polarity
     * for this wire id.
     */
    private fun navigateToOutputsPolarityFragment(index: Int) {
        val dialogProps: OutputsViewModel.DialogProps =
            OutputsViewModel.DialogProps(
                outputsViewModel.getWireIconId(index),
                outputsViewModel.getWireTitleId(index)
            )
        val wirePolarity = outputsViewModel.getWirePolarity(index)
        val action: ActionOutputsFragmentToOutputsPolarityFragment =
            ActionOutputsFragmentToOutputsPolarityFragment(
                dialogProps,
                wirePolarity
            )

        val navController = findNavController()
        // Navigates only while this fragment is still the current destination, so a second tap
        // after navigation has already left the screen does nothing.
        if (navController.currentDestination?.id == R.id.outputs_fragment) {
            navController.navigate(action)
        }
    }

    /**
     * Opens settings only when the matching input wire is not connected. Otherwise it shows a long
     * toast and does not navigate.
     */
    private fun navigateToOutputsSettingsFragment(index: Int) {
        val isCorrespondedInputWireConnected =
            outputsViewModel.isCorrespondedInputWireConnected(index)
        if (isCorrespondedInputWireConnected) {
            Toast.makeText(
                requireActivity(),
                R.string.fragment_outputs_connected_warning,
                Toast.LENGTH_LONG
            ).show()
        } else {
            val dialogProps: OutputsViewModel.DialogProps =
                OutputsViewModel.DialogProps(
                    outputsViewModel.getWireIconId(index),
                    outputsViewModel.getWireTitleId(index)
                )
            // The isCan flag and the setting list for this id are bundled with the id into
            // OutputSettings for the dialog.
            val isCan = outputsViewModel.isCan(index)
            val action: ActionOutputsFragmentToOutputSettingsFragment =
                ActionOutputsFragmentToOutputSettingsFragment(
                    dialogProps,
                    OutputsViewModel.OutputSettings(
                        index,
                        isCan,
                        outputsViewModel.getOutputSettingList(index)
                    )
                )

            val navController = findNavController()
            // The same destination guard as the polarity path stops a repeated tap from navigating
            // twice.
            if (navController.currentDestination?.id == R.id.outputs_fragment) {
                navController.navigate(action)
            }
        }
    }

    /**
     * Serves polarity rows. The polarity card and the wire card each have their own tap callback.
     */
    class PolarityViewHolder(
        itemView: View,
        val onPolarityClick: (Int) -> Unit,
        val onSettingsClick: (Int) -> Unit
    ) : TypedAdapter.BaseViewHolder<OutputsViewModel.PolarityWireItem>(itemView) {
        val binding: PolarityListItemBinding
        init {
            // Every child view is required. A missing one fails when the holder is created, not
            // later in bind.
            binding = PolarityListItemBinding(
                ViewBindings.findChildViewById<CardView>(itemView, R.id.cvInputs)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.cvInputs)
                    ),
                ViewBindings.findChildViewById<CardView>(itemView, R.id.cvWire)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.cvWire)
                    ),
                ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivPolarity)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivPolarity)
                    ),
                ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivWire)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivWire)
                    ),
                ViewBindings.findChildViewById<TextView>(itemView, R.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.text)
                    ),
                ViewBindings.findChildViewById<TextView>(itemView, R.id.tvWire)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvWire)
                    )
            )
        }
        override fun bind(item: OutputsViewModel.PolarityWireItem) {
            // The cast repeats the declared parameter type and cannot fail.
            val data = item as OutputsViewModel.PolarityWireItem
            binding.tvWire.setText(data.pinTextId)
            binding.ivWire.setImageResource(data.wireIconId)
            binding.ivPolarity.setImageResource(data.polarityIconId)
            binding.text.setText(data.text)
            // The wire card is disabled only for id 126. A disabled view does not deliver clicks,
            // so that row's settings callback below cannot fire.
            binding.cvWire.isEnabled = data.id != 126
            // Listeners are set again on each bind because holders are reused, so each tap reports
            // the id of the item bound last.
            binding.cvWire.setOnClickListener {
                onSettingsClick.invoke(data.id)
            }
            // The card with id cvInputs opens the polarity dialog here, while in OutputViewHolder
            // the same id opens settings.
            binding.cvInputs.setOnClickListener {
                onPolarityClick.invoke(data.id)
            }
        }
    }

    /**
     * Serves plain wire rows, which have one tap target that opens settings.
     */
    class OutputViewHolder(
        itemView: View,
        val onSettingsClick: (Int) -> Unit
    ) : TypedAdapter.BaseViewHolder<OutputsViewModel.WireItem>(itemView) {

        val binding: OutputListItemBinding
        init {
            // Needs fewer views than the polarity row: no wire card and no polarity icon.
            binding = OutputListItemBinding(
                ViewBindings.findChildViewById<CardView>(itemView, R.id.cvInputs)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.cvInputs)
                    ),
                ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivWire)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivWire)
                    ),
                ViewBindings.findChildViewById<TextView>(itemView, R.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.text)
                    ),
                ViewBindings.findChildViewById<TextView>(itemView, R.id.tvWire)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvWire)
                    )
            )
        }
        override fun bind(item: OutputsViewModel.WireItem) {
            val data = item as OutputsViewModel.WireItem
            binding.tvWire.setText(data.pinTextId)
            binding.ivWire.setImageResource(data.wireIconId)
            binding.text.setText(data.text)
            // The listener is replaced on each bind so a reused holder reports the id of the
            // current item.
            binding.cvInputs.setOnClickListener {
                onSettingsClick.invoke(data.id)
            }
        }
    }

}
