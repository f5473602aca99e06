/*
 * Shows OBD2 error entries from Obd2ViewModel in a swipe-to-refresh list, lets the user clear them
 * and opens a web search for a tapped entry. The view model is built by a factory from the
 * session's app component, so App.sessionComponent must be set before the view model is first used
 * in onViewCreated. A request is sent on every onStart and on each swipe. The refresh spinner goes
 * off only when viewItems emits a list, and that list also decides whether the empty placeholder
 * or the clear button is shown.
 */
package ru.renbenia.configurator.ui.additional.view

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FragmentObd2Binding
import app.ui.binding2.FragmentObd2ListItemBinding
import app.di.SessionComponent
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.additional.viewmodel.Obd2ViewModel
import ru.renbenia.configurator.ui.additional.viewmodel.Obd2ViewModelImpl

class Obd2Fragment : Fragment() {
    private lateinit var binding: FragmentObd2Binding

    /**
     * The instance lives in this fragment's viewModelStore, so the factory runs only when the
     * store holds none yet.
     */
    private val obd2ViewModel: Obd2ViewModel by createViewModelLazy(
        Obd2ViewModelImpl::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(
                this@Obd2Fragment,
                this@Obd2Fragment.arguments ?: Bundle()
            ) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The !! throws if no session component exists when the view model is first
                    // created.
                    val appComponent = (App.sessionComponent!! as SessionComponent).appComponent
                    // Key, modelClass and handle are ignored and an Obd2ViewModelImpl is always
                    // built from three providers; the unchecked cast holds because the lazy
                    // requests that class.
                    return Obd2ViewModelImpl(
                        appComponent.settingsProvider.get(),
                        appComponent.deviceManagerProvider.get(),
                        appComponent.stateBusProvider.get()
                    ) as T
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentObd2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TypedAdapter(
            TypedAdapter.ItemType(Obd2ViewModel.Obd2DataItem::class.java, R.layout.fragment_obd2_list_item) {
                // A tap passes the entry text with "OBD2 " in front as the search query, so text
                // "X" searches "OBD2 X".
                CommandViewHolder(it) { data: String ->
                    try {
                        val intent = Intent(Intent.ACTION_WEB_SEARCH)
                        intent.putExtra(SearchManager.QUERY, "OBD2 $data")
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // no app can handle the web search
                    }
                }
            }
        )
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.let {
            it.layoutManager = layoutManager
            val dividerItemDecoration = DividerItemDecoration(
                requireActivity(),
                layoutManager.orientation
            )
            it.addItemDecoration(dividerItemDecoration)
            it.adapter = adapter
        }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed.
        obd2ViewModel.viewItems.observe(this.viewLifecycleOwner) {
            // Every emitted list, empty or not, ends the spinner started by onStart, a swipe or
            // the clear button.
            binding.swipe.isRefreshing = false
            adapter.items = it
            // An empty list shows the placeholder and hides the clear button; a non-empty list
            // does the reverse.
            if (it.isEmpty()) {
                binding.llNoErrors.visibility = View.VISIBLE
                binding.btnClear.visibility = View.GONE
            } else {
                binding.llNoErrors.visibility = View.GONE
                binding.btnClear.visibility = View.VISIBLE
            }
        }
        binding.btnClear.setOnClickListener {
            // The spinner stays on until viewItems next emits.
            binding.swipe.isRefreshing = true
            binding.btnClear.visibility = View.VISIBLE
            obd2ViewModel.clearObd2()
        }
        binding.swipe.setOnRefreshListener {
            // The placeholder is hidden during the request, and the next emitted list decides
            // whether it returns.
            binding.llNoErrors.visibility = View.GONE
            obd2ViewModel.requestObd2ErrorList()
        }
        // Both start hidden so neither shows before the first list arrives.
        binding.llNoErrors.visibility = View.GONE
        binding.btnClear.visibility = View.GONE
    }

    /**
     * Binds one OBD2 entry to a button row and forwards the entry's text to onItemClick when the
     * row is tapped.
     */
    class CommandViewHolder(
        itemView: View,
        val onItemClick: (String) -> Unit
    ) : TypedAdapter.BaseViewHolder<Obd2ViewModel.Obd2DataItem>(itemView) {
        override fun bind(item: Obd2ViewModel.Obd2DataItem) {
            // Index 2 of compoundDrawables is the right-hand drawable, which is dimmed to half of
            // the 0–255 alpha range.
            binding.button.let { button ->
                button.compoundDrawables[2].alpha = 128
                button.text = item.text
            }
            // The listener is replaced on each bind, so a recycled row reports the text of the
            // item it now shows.
            binding.root.setOnClickListener { onItemClick(item.text) }
        }

        /**
         * Property initializers run in the constructor, so this is set before bind can be called.
         */
        val binding: FragmentObd2ListItemBinding = FragmentObd2ListItemBinding.bind(itemView)
    }

    /**
     * Requesting on every start refreshes the list each time the screen becomes visible again,
     * with the spinner showing until a list arrives.
     */
    override fun onStart() {
        super.onStart()
        binding.swipe.isRefreshing = true
        obd2ViewModel.requestObd2ErrorList()
    }
}
