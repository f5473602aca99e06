/*
 * Lists the available commands and opens the command sheet for the one tapped. The view model
 * publishes the items as LiveData, and each emission replaces the adapter's list. The TypedAdapter
 * has a single item type, CommandItem, bound through ItemViewHolder. Each holder gets a callback
 * that navigates to the command sheet with the tapped item as its argument. A click listener on
 * the row's primary text invokes that callback.
 */
package ru.renbenia.configurator.ui.additional.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ListBinding
import app.ui.binding2.TwoTextBinding
import telvetor.auto.core_utils.data.viewModelAssistedProvider
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModel
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModel.CommandItem
import ru.renbenia.configurator.ui.additional.viewmodel.ExecuteCommandListModelImpl

class ExecuteCommandListFragment : Fragment() {

    private val executeCommandListModel : ExecuteCommandListModelImpl by viewModelAssistedProvider {
        // The assisted factory receives the value that viewModelAssistedProvider passes as it.
        App.sessionComponent!!.executeCommandListModelFactory().create(it)
    }

    private lateinit var binding: ListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The only registered type is CommandItem, so the list can hold nothing but command items,
        // each inflated from the same row layout.
        val listAdapter =
            TypedAdapter(
                TypedAdapter.ItemType(
                    ExecuteCommandListModel.CommandItem::class.java,
                    layoutRes = R.layout.fragment_execute_command_list_item,
                    createViewHolder = {
                        ItemViewHolder(it) { item ->
                            val directions = ExecuteCommandListFragmentDirections
                                .actionExecuteCommandListFragmentToExecuteCommandFragment(item)
                            val navController = findNavController()
                            // skip the click if this screen is no longer the current destination
                            if (navController.currentDestination?.id == R.id.executeCommandListFragment) {
                                navController.navigate(directions)
                            }
                        }
                    }
                )
            )

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                layoutManager.orientation
            )
        )

        binding.recyclerView.adapter = listAdapter

        with(executeCommandListModel) {
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed
            // and re-attaches them when it is recreated.
            commandItemsData.observe(viewLifecycleOwner) {
                listAdapter.items = it
            }
        }
    }

    /**
     * The click callback is stored per holder, so every row created by this adapter navigates the
     * same way.
     */
    class ItemViewHolder(view: View, val onItemClick: (CommandItem) -> Unit) :
        TypedAdapter.BaseViewHolder<CommandItem>(view) {

        val binding = TwoTextBinding.bind(view)

        /**
         * Binding runs again whenever a recycled holder shows another item. The click listener is
         * therefore replaced each time, so the tap sends the row's current item, not a stale one.
         */
        override fun bind(item: CommandItem) {
            with(binding) {
                with(this.secondaryText) {
                    val iconId = item.iconId
                    setText(item.titleId)
                    // The icon is drawn at the start of the title. Each 0 leaves the top, end and
                    // bottom sides without a drawable.
                    setCompoundDrawablesWithIntrinsicBounds(
                            iconId, 0, 0, 0
                    )
                }
                // The primary text lies over the whole row, title included, and takes its clicks.
                with(binding.primaryText) {
                    setOnClickListener(ExecuteCommandItemClickListener(this@ItemViewHolder, item))
                }
            }
        }
    }

    /**
     * Captures the holder and the item bound at that moment. A click hands the item to the
     * holder's callback, which does the navigating.
     */
    class ExecuteCommandItemClickListener(
            private val viewHolder: ItemViewHolder,
            private val viewItem: CommandItem
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewHolder.onItemClick.invoke(viewItem)
        }
    }

}
