package ru.renbenia.configurator.ui.canlist.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.FragmentFilterBottomSheetBinding
import kotlinx.parcelize.Parcelize
import ru.renbenia.configurator.R
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

/**
 * Bottom sheet with one filter's choices (system, brand, model or year). The picked item goes back
 * to the CAN list as the fragment result under the request key, in the "item" entry.
 */
class FilterBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentFilterBottomSheetBinding

    @Parcelize
    data class Item(val id: Int, val name: String) : Parcelable

    class FilterItemCallback(v: View, @JvmField val onItemClick: (Item) -> Unit) :
        TypedAdapter.BaseViewHolder<Item>(v) {
        override fun bind(item: Item) {
            (itemView as TextView).text = item.name
            itemView.setOnClickListener(FilterItemClickListener(this, item))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentFilterBottomSheetBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Set so that the Item parcelables in "items" unpack with the app's class loader.
        args.classLoader = Item::class.java.classLoader
        // Required. ItemListDirections always supplies it, and a bundle without it throws here.
        val requestKey = args.getString("request_key")!!
        binding.tvTitle.text = args.getString("title")
        val adapter = TypedAdapter(
            TypedAdapter.ItemType(Item::class.java, R.layout.fragment_filter_item) { v ->
                FilterItemCallback(v) { item ->
                    setFragmentResult(requestKey, bundleOf("item" to item))
                    dismiss()
                }
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A missing array shows an empty list. Every entry must be an Item, or the cast throws.
        adapter.items = args.getParcelableArray("items")?.map { it as Item } ?: emptyList()
    }
}
