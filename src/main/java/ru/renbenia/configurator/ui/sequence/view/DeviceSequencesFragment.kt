/*
 * Shows a device's sequences as a vertical list of groups, where each group holds a horizontal row
 * of step cells followed by an add cell. Tapping any cell opens a properties screen for that
 * cell's SeqId. The view model publishes the rows through viewItems, receives onStart/onStop from
 * the fragment, and takes back edited settings through updateSeqSettings when the properties
 * screen returns a result. The outer adapter makes a RawViewHolder for each ViewLine. Each of its
 * binds builds a nested adapter that maps ViewItem to SeqPropsViewHolder and SeqId to
 * SeqIdViewHolder, and both nested holders report taps through one shared onItemClick lambda.
 */
package ru.renbenia.configurator.ui.sequence.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.FragmentDeviceSequencesBinding
import databinding.FragmentDeviceSequencesGroupItemBinding
import databinding.FragmentDeviceSequencesListItemBinding
import databinding.FragmentDeviceSequencesNestedListItemBinding

import app.di.SessionComponent

import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter.BaseViewHolder
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter.ItemType

import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel.SeqId
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel.SeqProps
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel.SeqPropsResult
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel.ViewItem
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel.ViewLine
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModelImpl

import androidx.viewbinding.ViewBindings

class DeviceSequencesFragment : Fragment() {
    /**
     * Created on first access and kept in this fragment's own viewModelStore, so it lives as long
     * as the fragment and is not shared with the activity. The fragment arguments, or an empty
     * bundle, become the defaults of the SavedStateHandle.
     */
    private val deviceSequencesViewModel: DeviceSequencesViewModel by createViewModelLazy(
        DeviceSequencesViewModelImpl::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            // The view model is built by its assisted factory taken from the app component
            object : AbstractSavedStateViewModelFactory(
                this@DeviceSequencesFragment,
                arguments ?: Bundle(),
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // App.sessionComponent must be set before the view model is first touched, or
                    // the !! throws NullPointerException. If the provider yields another type, the
                    // cast throws ClassCastException.
                    val factory = (App.sessionComponent!! as SessionComponent).sequenceViewModelProvider.get()
                        as DeviceSequencesViewModelImpl.ViewModelFactory
                    // The factory builds a DeviceSequencesViewModelImpl, and createViewModelLazy
                    // asks for that same class, so the cast to T holds.
                    @Suppress("UNCHECKED_CAST")
                    return factory.create(handle) as T
                }
            }
        },
    )

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeviceSequencesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_device_sequences,
            container,
            false,
        ) ?: throw NullPointerException("rootView")
        // The layout's root must itself be the RecyclerView, so the hand-built binding passes that
        // one view as both root and list.
        val rootView = view as RecyclerView
        binding = FragmentDeviceSequencesBinding(rootView, recyclerView = rootView)

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Start and stop are forwarded in matching pairs, so the view model follows each
        // visibility change of the fragment.
        deviceSequencesViewModel.onViewStart()
    }

    override fun onStop() {
        super.onStop()
        deviceSequencesViewModel.onViewStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A result posted under this key arrives once this fragment is at least started. The
        // edited item is read from "item". On API 33 and later a typed read is used; earlier
        // versions read a Parcelable and safe-cast it, so a value of the wrong type becomes null
        // and is ignored.
        setFragmentResultListener("ru.renbenia.configurator.ui.sequence.viewmodel.SEQ_RESULT_KEY") { _, bundle ->
            val result: SeqPropsResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("item", SeqPropsResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("item") as? SeqPropsResult
            }
            result?.let<SeqPropsResult, Unit> { deviceSequencesViewModel.updateSeqSettings(it) }
        }

        val itemTypes = arrayOf(
            ItemType(
                ViewLine::class.java,
                R.layout.fragment_device_sequences_list_item,
            ) {
                RawViewHolder(
                    it,
                    requireActivity(),
                    onItemClick = { seqId -> navigateToSequencePropFragment(seqId) },
                )
            },
        )
        val adapter = TypedAdapter(*itemTypes)
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                layoutManager.orientation,
            ),
        )
        binding.recyclerView.adapter = adapter

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Each emitted list replaces the adapter's items as a whole.
        deviceSequencesViewModel.viewItems.observe(viewLifecycleOwner) {
            adapter.items = it
        }
    }

    private fun navigateToSequencePropFragment(id: SeqId) {
        // Title and multiplier are looked up by settingId alone, while duration and on-state also
        // need the step index inside that setting.
        val seqProps = SeqProps(
            id,
            titleId = deviceSequencesViewModel.getTitleId(id.settingId),
            multiplier = deviceSequencesViewModel.getMultiplier(id.settingId),
            duration = deviceSequencesViewModel.getDuration(id.settingId, id.index),
            isOn = deviceSequencesViewModel.isOn(id.settingId, id.index),
        )
        val action = DeviceSequencesFragmentDirections.actionDeviceSequencesFragmentToSequencePropFragment(
            seqProps,
        )
        val navController = findNavController()
        // Navigation runs only while this fragment is still the current destination. A second
        // quick tap after navigation has started would otherwise ask the new destination for an
        // action it lacks, and navigate throws IllegalArgumentException in that case.
        if (navController.currentDestination?.id == R.id.deviceSequencesFragment) {
            navController.navigate(action)
        }
    }

    /**
     * Holds one group row: a title and a nested horizontal list of that group's steps.
     */
    class RawViewHolder(
        view: View,
        activity: FragmentActivity,
        val onItemClick: (SeqId) -> Unit,
    ) : BaseViewHolder<Any>(view) {
        val binding: FragmentDeviceSequencesGroupItemBinding

        init {
            binding = view.run {
                // missingId follows the lookups, so the exception names the first view not found.
                // For example, if recyclerView is found but tvTitle is not, the message names
                // tvTitle.
                var missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(this, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<View>(this, R.id.tvTitle) as TextView?
                    if (tvTitle != null) {
                        // Asserts that the root is a LinearLayout; any other root throws
                        // ClassCastException here.
                        this as LinearLayout
                        return@run FragmentDeviceSequencesGroupItemBinding(
                            recyclerView = recyclerView,
                            tvTitle = tvTitle,
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
        }

        override fun bind(item: Any) {
            item as ViewLine
            binding.tvTitle.setText(item.titleId)
            // Every bind rebuilds the nested list with a new adapter and a new horizontal layout
            // manager, so a recycled row drops the cells of its earlier group. Turning off nested
            // scrolling keeps this inner list out of nested scrolling with its parents.
            binding.recyclerView.run {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                val itemTypes = arrayOf(
                    ItemType(
                        ViewItem::class.java,
                        R.layout.fragment_device_sequences_nested_list_item,
                    ) {
                        // Step cells and the add cell get the same callback, so both lead to
                        // navigateToSequencePropFragment.
                        SeqPropsViewHolder(it, onItemClick = onItemClick)
                    },
                    ItemType(
                        SeqId::class.java,
                        R.layout.fragment_device_sequences_nested_add_item,
                    ) {
                        SeqIdViewHolder(it, onItemClick)
                    },
                )
                val adapter = TypedAdapter(*itemTypes)
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                setAdapter(adapter)
                adapter.items = item.items
            }
        }
    }

    /**
     * Holds one step cell showing the step number, impulse image, delay and arrow.
     */
    class SeqPropsViewHolder(
        view: View,
        val onItemClick: (SeqId) -> Unit,
    ) : BaseViewHolder<Any>(view) {
        val binding: FragmentDeviceSequencesNestedListItemBinding

        init {
            binding = view.run {
                val root = this as FrameLayout
                // Views are looked up in the order ivArrow, ivImpulse, tvDelay, tvStep, and
                // missingId names the first one absent.
                var missingId = R.id.ivArrow
                val ivArrow = ViewBindings.findChildViewById<View>(this, R.id.ivArrow) as ImageView?
                if (ivArrow != null) {
                    missingId = R.id.ivImpulse
                    val ivImpulse = ViewBindings.findChildViewById<View>(this, R.id.ivImpulse) as ImageView?
                    if (ivImpulse != null) {
                        missingId = R.id.tvDelay
                        val tvDelay = ViewBindings.findChildViewById<View>(this, R.id.tvDelay) as TextView?
                        if (tvDelay != null) {
                            missingId = R.id.tvStep
                            val tvStep = ViewBindings.findChildViewById<View>(this, R.id.tvStep) as TextView?
                            if (tvStep != null) {
                                return@run FragmentDeviceSequencesNestedListItemBinding(
                                    root,
                                    ivArrow = ivArrow,
                                    ivImpulse = ivImpulse,
                                    tvDelay = tvDelay,
                                    tvStep = tvStep,
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            }
        }

        override fun bind(item: Any) {
            item as ViewItem
            binding.tvStep.text = item.seqId.step.toString()
            binding.ivImpulse.setImageResource(item.impulseId)
            // A null delay sets null text, which leaves the delay view empty.
            binding.tvDelay.text = item.delay?.toString()
            binding.ivArrow.setImageResource(item.arrowId)
            // The listener is set again on every bind, so a recycled cell reports the seqId of the
            // item it shows now.
            binding.root.setOnClickListener { onItemClick(item.seqId) }
        }

        companion object {
            @JvmField
            val VIEW_TYPE = 0
        }
    }

    /**
     * Holds the add cell at the end of a group's row; a tap passes on the bound SeqId itself.
     */
    class SeqIdViewHolder(
        view: View,
        val onItemClick: (SeqId) -> Unit,
    ) : BaseViewHolder<Any>(view) {
        val binding: FragmentDeviceSequencesListItemBinding

        init {
            binding = view.run {
                // The root must be a FrameLayout, or the cast throws ClassCastException.
                FragmentDeviceSequencesListItemBinding(this as FrameLayout)
            }
        }

        override fun bind(item: Any) {
            item as SeqId
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
