/*
 * Shows device diagnostics as a scrolling list of group, physical, logical and value rows. The
 * model comes from the session DI component and is scoped to this fragment. onViewCreated builds a
 * TypedAdapter that maps each item class to a row layout and holder. Every list the model's items
 * LiveData emits replaces the adapter's items and hides the progress bar. The model's requests run
 * only between onStart and onStop. Group rows call back into the model to toggle a group, and the
 * inner holders share one highlight colour read from the theme.
 */
package ru.renbenia.configurator.ui.device.view

import android.graphics.Color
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

import com.google.android.material.color.MaterialColors

import app.ui.binding2.DeviceDiagnosticsBinding
import app.ui.binding2.GroupItemBinding
import app.ui.binding2.LogicalItemBinding
import app.ui.binding2.PhysicalItemBinding
import app.ui.binding2.ValueItemBinding

import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel.GroupItem
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel.GroupType
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel.LogicalItem
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel.PhysicalItem
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModel.ValueItem
import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModelImpl

class DeviceDiagnosticsFragment: Fragment() {

	/**
	 * The store is the fragment's own viewModelStore, so the model lives and is cleared with this
	 * fragment rather than with its activity.
	 */
	internal val deviceDiagnosticsModel: DeviceDiagnosticsModel by createViewModelLazy(
		DeviceDiagnosticsModelImpl::class,
		storeProducer = { viewModelStore },
		factoryProducer = {
			// The model comes from the session DI component; the saved state handle is not used
			object: AbstractSavedStateViewModelFactory(this@DeviceDiagnosticsFragment, arguments ?: Bundle()) {
				@Suppress("UNCHECKED_CAST")
				override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
					// The !! throws if no session component exists, so this fragment must only be
					// created during a session; the unchecked cast relies on the component
					// returning an instance of the requested class.
					return App.sessionComponent!!.deviceDiagnosticsModel() as T
				}
			}
		})

	lateinit var binding: DeviceDiagnosticsBinding

	/**
	 * Stays 0 until onViewCreated reads the theme; holders read it only when binding, which
	 * happens after the adapter is attached there.
	 */
	private var grpColor: Int = 0

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		val view = inflater.inflate(R.layout.fragment_device_diagnostics, container, false)
		binding = DeviceDiagnosticsBinding.bind(view)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// Paired with stopRequest in onStop, so requests run only while the fragment is visible.
		deviceDiagnosticsModel.startRequest()
	}

	override fun onStop() {
		super.onStop()
		deviceDiagnosticsModel.stopRequest()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Falls back to black if the theme does not resolve this attribute.
		grpColor = MaterialColors.getColor(requireContext(), R.attr.colorCanListItemBkg, Color.BLACK)
		// Each ItemType ties an item class to its row layout and holder factory; the group factory
		// forwards the tapped group's type to the model's toggle.
		val adapter: TypedAdapter = TypedAdapter(
			TypedAdapter.ItemType(GroupItem::class.java, R.layout.fragment_device_diagnostics_group_item, { GroupViewHolder(it) { grp -> deviceDiagnosticsModel.toggleGroupVisibility(grp) } }),
			TypedAdapter.ItemType(PhysicalItem::class.java, R.layout.fragment_device_diagnostics_physical_item, { PhysicalViewHolder(it) }),
			TypedAdapter.ItemType(LogicalItem::class.java, R.layout.fragment_device_diagnostics_logical_item, { LogicalViewHolder(it) }),
			TypedAdapter.ItemType(ValueItem::class.java, R.layout.fragment_device_diagnostics_value_item, { ValueViewHolder(it) })
			)

		val manager = LinearLayoutManager(requireActivity())
		binding.recyclerView.layoutManager = manager
		binding.recyclerView.adapter = adapter
		// The divider uses the layout manager's orientation, so rows are separated along the
		// scroll direction.
		binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), manager.orientation))

		// Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed,
		// even if the fragment itself survives.
		deviceDiagnosticsModel.items.observe(viewLifecycleOwner, { list ->

			adapter.items = list.filterNotNull()
			// Hidden on every delivery, including an empty list, so an empty screen shows no
			// spinner.
			binding.progressBar.visibility = View.GONE
		})
	}

	/**
	 * Inner so it can read the fragment's grpColor.
	 */
	inner class LogicalViewHolder(view: View): TypedAdapter.BaseViewHolder<LogicalItem>(view) {

		private val binding: LogicalItemBinding

		init {
			this.binding = LogicalItemBinding.bind(view)
		}

		override fun bind(item: LogicalItem) {

			binding.text.setText(item.title)
			if (item.isActive) {
				binding.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_ic_select_ok, 0, 0, 0)
			} else {
				binding.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_ic_select_no, 0, 0, 0)
			}

			// Both branches set the background, so a recycled row never keeps a previous item's
			// highlight.
			if (item.highlight) {
				binding.text.setBackgroundColor(grpColor)
			} else {
				binding.text.setBackgroundColor(Color.TRANSPARENT)
			}
		}
	}

	/**
	 * Nested rather than inner because it needs no fragment state; taps reach the model only
	 * through onToggle.
	 */
	class GroupViewHolder(view: View, val onToggle: (GroupType) -> Unit): TypedAdapter.BaseViewHolder<GroupItem>(view) {

		private val binding: GroupItemBinding

		init {
			this.binding = GroupItemBinding.bind(view)
		}

		override fun bind(item: GroupItem) {

			binding.text.setText(item.title)
			if (item.isExpanded) {
				binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_ic_select_0, 0)
			} else {
				binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_new_page_30, 0)
			}
			// Index 2 is the end drawable set just above; alpha 128 of 255 draws it at about half
			// opacity.
			binding.text.compoundDrawables[2].alpha = 128
			// The listener is replaced on each bind so a recycled row reports its current item's
			// group.
			binding.text.setOnClickListener { onToggle(item.groupType) }
		}
	}

	/**
	 * Shows a plus icon for active items and a minus icon otherwise.
	 */
	class PhysicalViewHolder(view: View): TypedAdapter.BaseViewHolder<PhysicalItem>(view) {

		private val binding: PhysicalItemBinding

		init {
			this.binding = PhysicalItemBinding.bind(view)
		}

		override fun bind(item: PhysicalItem) {

			binding.text.setText(item.title)
			if (item.isActive) {
				binding.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_ic_select_plus, 0, 0, 0)
			} else {
				binding.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_ic_select_minus, 0, 0, 0)
			}
		}
	}

	/**
	 * Inner for grpColor; unlike the logical row, the highlight covers the whole root view, not
	 * just the text.
	 */
	inner class ValueViewHolder(view: View): TypedAdapter.BaseViewHolder<ValueItem>(view) {

		private val binding: ValueItemBinding

		init {
			this.binding = ValueItemBinding.bind(view)
		}

		override fun bind(item: ValueItem) {

			// The value goes in text1 and the title in text2.
			binding.text1.setText(item.value)
			binding.text2.setText(item.title)
			if (item.highlight) {
				binding.root.setBackgroundColor(grpColor)
			} else {
				binding.root.setBackgroundColor(Color.TRANSPARENT)
			}
		}
	}
}
