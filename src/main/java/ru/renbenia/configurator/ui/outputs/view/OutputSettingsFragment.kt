package ru.renbenia.configurator.ui.outputs.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.ImageListLabelBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputSettingsViewModel
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

/**
 * Bottom sheet that assigns functions to one output wire; Save returns the chosen ids under the
 * output result key.
 */
class OutputSettingsFragment : BottomSheetDialogFragment() {
    private val args: OutputSettingsFragmentArgs by navArgs()
    private val viewModel: OutputSettingsViewModel by viewModels()
    private lateinit var binding: ImageListLabelBinding
    private lateinit var adapter: TypedAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ImageListLabelBinding.inflate(inflater, container, false).apply { binding = this }.root

    /**
     * The sheet closes on any pause, so unsaved choices are dropped. Only Save returns a result.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setImageResource(args.dialogProps.iconId)
        binding.label.setText(args.dialogProps.titleId)
        adapter = TypedAdapter(
            TypedAdapter.ItemType(OutputSettingsViewModel.RbWrapped::class.java, R.layout.fragment_connection_settings_rb_item) {
                ItemViewHolder<OutputSettingsViewModel.RbWrapped>(it) { item -> item.item }
            },
            TypedAdapter.ItemType(OutputSettingsViewModel.CbWrapped::class.java, R.layout.fragment_connection_settings_cb_item) {
                ItemViewHolder<OutputSettingsViewModel.CbWrapped>(it) { item -> item.item }
            },
        )
        binding.list.adapter = adapter
        adapter.items = viewModel.viewItems
        binding.button.setOnClickListener {
            // The outputs screen has to listen under exactly this key string, written out here in
            // full.
            setFragmentResult(
                "ru.renbenia.configurator.ui.outputs.viewmodel.OUTPUT_RESULT_KEY",
                bundleOf("item" to viewModel.result)
            )
            findNavController().popBackStack()
        }
    }

    /**
     * One click may change several rows, so every position in the set is redrawn.
     */
    private fun refresh(changes: Set<Int>) {
        changes.forEach { adapter.notifyItemChanged(it) }
    }

    private inner class ItemViewHolder<T>(view: View, private val unwrap: (T) -> OutputsViewModel.OutputSettingsItem) :
        TypedAdapter.BaseViewHolder<T>(view) {
        private val checkBox: CheckedTextView = view.findViewById(R.id.text)

        init {
            // Output rows have no icon, so the shared row layout's icon is hidden once for each
            // holder.
            view.findViewById<View>(R.id.iv_icon).visibility = View.GONE
        }

        override fun bind(item: T) {
            val settingsItem = unwrap(item)
            checkBox.text = settingsItem.title
            checkBox.isChecked = settingsItem.checked
            // Unlike the inputs sheet, a disabled row is shown only through the checkbox state,
            // since there is no icon to dim.
            checkBox.isEnabled = settingsItem.enabled
            // Click and long click call separate view model methods, and each returns the
            // positions to redraw.
            val click: (Int, Boolean) -> Unit = { id, checked -> refresh(viewModel.setChecked(id, checked)) }
            val longClick: (Int, Boolean) -> Unit = { id, checked -> refresh(viewModel.setAdditionalChecked(id, checked)) }
            itemView.setOnClickListener(OutputItemClickListener(checkBox, click, settingsItem))
            itemView.setOnLongClickListener(OutputItemLongClickListener(checkBox, longClick, settingsItem))
        }
    }
}
