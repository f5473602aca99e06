/*
 * Shows a filterable list of documents, CAN entries and section titles supplied by a view model,
 * with four selector fields (system, brand, model, year) above it. Tapping a selector opens a list
 * destination with its choices under a result key, and the picked item comes back through a
 * fragment result listener on that same key, which passes the name to the view model. LiveData
 * from the view model drive the selector texts, the progress overlay, the refresh menu state and
 * the list contents. When a non-empty systemType argument is given, tapping a CAN entry returns it
 * as the "can_data" result and pops back. While resumed, the action bar subtitle shows a formatted
 * date from the view model, and it is cleared on stop.
 */
package ru.renbenia.configurator.ui.canlist.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.CanItemBinding
import databinding.CanListBinding
import databinding.DocumentItemBinding
import databinding.TitleItemBinding
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import ru.renbenia.configurator.R
import ru.renbenia.configurator.model.Can
import ru.renbenia.configurator.model.Document
import ru.renbenia.configurator.model.Title
import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl
import app.vehicle.viewmodel.VehicleSelectorViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class CanListFragment: Fragment() {
    companion object {
        /**
         * Each key is sent to the list destination as its request key and is also registered below
         * as a result key, so a picked item reaches the matching view model setter.
         */
        const val VIEW_TYPE_SYSTEMS_KEY = "view_type_systems"
        const val VIEW_TYPE_BRANDS_KEY = "view_type_brands"
        const val VIEW_TYPE_MODELS_KEY = "view_type_models"
        const val VIEW_TYPE_YEARS_KEY = "view_type_years"
    }

    /**
     * Scoped to this fragment's own viewModelStore. The factory gets this fragment as the
     * saved-state owner and its arguments, or an empty Bundle when there are none, as default
     * args.
     */
    private val canListViewModel: VehicleSelectorViewModel
            by createViewModelLazy(CanListViewModelImpl::class, { viewModelStore },
                                   factoryProducer = {
                                       CanListViewModelFactory(this, arguments?: Bundle())
                                   })

    /**
     * Empty means the list is only browsed. A non-empty value from the navigation arguments locks
     * the system selector and makes CAN taps return a result.
     */
    var systemType: String = ""

    private lateinit var binding: CanListBinding
    private lateinit var adapter: TypedAdapter

    /**
     * Formats as day, abbreviated month name in the device locale, year, and 24-hour time.
     */
    private val fwDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    /**
     * Wraps each string as an Item with id 0 and keeps the order, e.g. ["A","B"] becomes
     * [Item(0,"A"), Item(0,"B")]. A null list gives an empty array.
     */
    private fun getArgs(value: List<String>?): Array<FilterBottomSheetFragment.Item> {
        val args = arrayListOf<FilterBottomSheetFragment.Item>()
        value?.forEach {
            args.add(FilterBottomSheetFragment.Item(0, it))
        }
        return args.toTypedArray()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated unattached. The lateinit binding is set here so it exists before onViewCreated
        // uses it.
        val inflatedView = inflater.inflate(R.layout.fragment_can_list, container, false)

        // binding
        binding = CanListBinding.bind(inflatedView)
        return binding.root
    }

    private val menuProvider = object: MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_can_list, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.action_refresh -> {
                    // The resulting refresh state change disables this item through onPrepareMenu.
                    canListViewModel.loadFromServer()
                    true
                }
                else -> {
                    // Any other item is handed to NavigationUI, which navigates to the destination
                    // whose id matches the item id.
                    NavigationUI.onNavDestinationSelected(menuItem, findNavController())
                }
            }
        }

        override fun onPrepareMenu(menu: Menu) {
            val item = menu.findItem(R.id.action_refresh)
            // The item is enabled only when refresh is exactly false, so a null value also
            // disables it. The refresh observer invalidates the menu so this runs again.
            item?.isEnabled = canListViewModel.refresh.value == false
        }
    }

    override fun onResume() {
        super.onResume()
        canListViewModel.date.observe(viewLifecycleOwner, Observer {
            val activity = requireActivity() as AppCompatActivity
            // Each emitted date replaces the subtitle.
            activity.supportActionBar?.subtitle = fwDateFormat.format(it)
        })
    }

    override fun onStop() {
        super.onStop()
        val activity = requireActivity() as AppCompatActivity
        // Without this reset, the subtitle would stay on the shared action bar after this fragment
        // stops.
        activity.supportActionBar?.subtitle = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Menu
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        // On API 33 and above the item is read through FilterItemBundleReader. Below that, the
        // "item" entry is cast to Item, and a missing or foreign value gives null, so nothing is
        // applied. The three listeners that follow use the same pattern.
        setFragmentResultListener(VIEW_TYPE_SYSTEMS_KEY) { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                FilterItemBundleReader.getItem(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("item") as? FilterBottomSheetFragment.Item
            }
            (parcelable as FilterBottomSheetFragment.Item?)?.let {
                canListViewModel.setCurrentSystemByName(it.name)
            }
        }

        setFragmentResultListener(VIEW_TYPE_BRANDS_KEY) { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                FilterItemBundleReader.getItem(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("item") as? FilterBottomSheetFragment.Item
            }
            (parcelable as FilterBottomSheetFragment.Item?)?.let {
                canListViewModel.setCurrentBrand(it.name)
            }
        }

        setFragmentResultListener(VIEW_TYPE_MODELS_KEY) { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                FilterItemBundleReader.getItem(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("item") as? FilterBottomSheetFragment.Item
            }
            (parcelable as FilterBottomSheetFragment.Item?)?.let {
                canListViewModel.setCurrentModel(it.name)
            }
        }

        setFragmentResultListener(VIEW_TYPE_YEARS_KEY) { _, bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                FilterItemBundleReader.getItem(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("item") as? FilterBottomSheetFragment.Item
            }
            (parcelable as FilterBottomSheetFragment.Item?)?.let {
                canListViewModel.setCurrentYear(it.name)
            }
        }

        // A non-empty systemType disables the system selector and removes its compound drawables,
        // so the system cannot be changed.
        arguments?.let {
            val args = CanListFragmentArgs.fromBundle(it)
            systemType = args.systemType
            if (systemType.isNotEmpty()) {
                binding.tvSystem.isEnabled = false
                binding.tvSystem.setCompoundDrawables(null, null, null, null)
            }
        }

        binding.tvSystem.setOnClickListener {
            // Taps are ignored only while refresh is true. The destination check stops a second
            // quick tap from navigating again once the first has left this screen.
            if (canListViewModel.refresh.value != true) {
                val directions = ItemListDirections(
                        getString(R.string.sk_system_title),
                        VIEW_TYPE_SYSTEMS_KEY,
                        getArgs(canListViewModel.getSystemList()))
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.can_list_fragment) {
                    navController.navigate(directions)
                }
            }
        }

        binding.tvBrand.setOnClickListener {
            if (canListViewModel.refresh.value != true) {
                val directions = ItemListDirections(
                        getString(R.string.car_brand_title),
                        VIEW_TYPE_BRANDS_KEY,
                        getArgs(canListViewModel.getBrandList()))
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.can_list_fragment) {
                    navController.navigate(directions)
                }
            }
        }

        binding.tvModel.setOnClickListener {
            if (canListViewModel.refresh.value != true) {
                // The model choices depend on the current brand, with an empty string when no
                // brand is set.
                val directions = ItemListDirections(
                        getString(R.string.car_model_title),
                        VIEW_TYPE_MODELS_KEY,
                        getArgs(canListViewModel.getModelList(canListViewModel.currentBrand.value?: "")))
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.can_list_fragment) {
                    navController.navigate(directions)
                }
            }
        }

        binding.tvYear.setOnClickListener {
            if (canListViewModel.refresh.value != true) {
                // The year choices depend on both the current brand and the current model, each
                // falling back to an empty string.
                val directions = ItemListDirections(
                        getString(R.string.car_year_title),
                        VIEW_TYPE_YEARS_KEY,
                        getArgs(canListViewModel.getYearList(canListViewModel.currentBrand.value?: "",
                                                             canListViewModel.currentModel.value?: "")))
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.can_list_fragment) {
                    navController.navigate(directions)
                }
            }
        }

        // At least one of the two boxes always stays checked. For example, with key checked and
        // bss unchecked, unchecking key checks bss instead. The bss listener then fires and calls
        // setIgnFilter(false, true).
        binding.cbKey.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && !binding.cbBss.isChecked) {
                binding.cbBss.isChecked = true
            } else {
                canListViewModel.setIgnFilter(isChecked, binding.cbBss.isChecked)
            }
        }

        binding.cbBss.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked && !binding.cbKey.isChecked) {
                binding.cbKey.isChecked = true
            } else {
                canListViewModel.setIgnFilter(binding.cbKey.isChecked, isChecked)
            }
        }

        // While refreshing, the progress overlay is shown, the list and filter are disabled, and
        // the menu is rebuilt so the refresh item's state updates.
        canListViewModel.refresh.observe(
                viewLifecycleOwner, Observer {
            binding.flProgress.visibility = if (it) View.VISIBLE else View.GONE
            binding.recyclerView.isEnabled = !it
            binding.llFilter.isEnabled = !it
            requireActivity().invalidateOptionsMenu()
        })

        canListViewModel.currentSystem.observe(
                viewLifecycleOwner, Observer {
            binding.tvSystem.text = it
        })

        canListViewModel.currentBrand.observe(
                viewLifecycleOwner, Observer {
            binding.tvBrand.text = it
        })

        canListViewModel.currentModel.observe(
                viewLifecycleOwner, Observer {
            binding.tvModel.text = it
        })

        canListViewModel.currentYear.observe(
                viewLifecycleOwner, Observer {
            binding.tvYear.text = it
        })

        // Maps each item class to its row layout and view holder.
        adapter = TypedAdapter(
                TypedAdapter.ItemType(Document::class.java, R.layout.fragment_can_list_doc_item) {
                    view -> DocumentViewHolder(view) { item ->
                        val directions = DocumentViewerDirections(item.title, item.file)
                        val navController = findNavController()
                        if (navController.currentDestination?.id == R.id.can_list_fragment) {
                            navController.navigate(directions)
                        }
                    }
                },
                TypedAdapter.ItemType(Can::class.java, R.layout.fragment_can_list_can_item) {
                        view -> CanViewHolder(view) { item ->
                            if (systemType.isNotEmpty()) {
                                setFragmentResult("can_data", bundleOf("item" to item))
                                findNavController().popBackStack()
                            }
                        }
                },
                TypedAdapter.ItemType(Title::class.java, R.layout.fragment_can_list_title_item) {
                    view -> TitleViewHolder(view)
                }
        )

        val llm = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.addItemDecoration(
                DividerItemDecoration(requireActivity(), llm.orientation))
        binding.recyclerView.adapter = adapter

        canListViewModel.fwItems.observe(
                viewLifecycleOwner, Observer {
            // The whole list is replaced, and the view scrolls to the top so a new filter result
            // starts at its first row.
            adapter.items = it
            binding.recyclerView.scrollToPosition(0)
        })
    }

    /**
     * Binds one CAN row. The onItemClick callback is supplied by the fragment.
     */
    class CanViewHolder(v: View, val onItemClick: (Can) -> Unit):
        TypedAdapter.BaseViewHolder<Can>(v) {
        val itemBinding = CanItemBinding.bind(v)

        override fun bind(item: Can) {
            itemBinding.tvTitle.text = item.title
            // A blank description hides its view. VISIBLE is set again in the other branch because
            // holders are reused for other rows.
            if (item.desc.isBlank()) {
                itemBinding.tvDesc.visibility = View.GONE
            } else {
                itemBinding.tvDesc.visibility = View.VISIBLE
                itemBinding.tvDesc.text = item.desc
            }

            // engineKill and immoBypass are used directly as drawable resource ids.
            itemBinding.ivEngineKill.setImageResource(item.engineKill)
            itemBinding.ivImmoBypass.setImageResource(item.immoBypass)

            // Click handling is delegated to CanItemClickListener, which gets this holder and the
            // bound item.
            itemBinding.root.setOnClickListener(CanItemClickListener(this, item))
        }
    }

    class DocumentViewHolder(v: View, val onItemClick: (Document) -> Unit):
        TypedAdapter.BaseViewHolder<Document>(v) {
        val itemBinding = DocumentItemBinding.bind(v)

        override fun bind(item: Document) {
            itemBinding.tvTitle.text = item.title
            // Same blank-description handling as CAN rows, for the same reuse reason.
            if (item.desc.isBlank()) {
                itemBinding.tvDesc.visibility = View.GONE
            } else {
                itemBinding.tvDesc.visibility = View.VISIBLE
                itemBinding.tvDesc.text = item.desc
            }
            itemBinding.root.setOnClickListener(DocumentClickListener(this, item))
        }
    }

    class TitleViewHolder(v: View):
        TypedAdapter.BaseViewHolder<Title>(v) {
        /**
         * The row layout's root view must be a TextView, or this cast fails.
         */
        val itemBinding = TitleItemBinding(v as TextView)

        override fun bind(item: Title) {
            itemBinding.root.text = item.text
        }
    }
}
