package ru.renbenia.configurator.ui.inputs.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding2.ImageListLabelBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.inputs.viewmodel.InputSettingsViewModel
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

/**
 * Bottom sheet that assigns functions to one input wire; Save returns the chosen ids under the
 * input result key.
 */
class InputSettingsFragment : BottomSheetDialogFragment() {
    private val args: InputSettingsFragmentArgs by navArgs()
    private val viewModel: InputSettingsViewModel by viewModels()
    private lateinit var binding: ImageListLabelBinding
    private lateinit var adapter: TypedAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ImageListLabelBinding.inflate(inflater, container, false).apply { binding = this }.root

    /**
     * The sheet closes on any pause, so leaving the app drops unsaved choices. Only Save returns a
     * result.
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
            TypedAdapter.ItemType(InputSettingsViewModel.RbWrapped::class.java, R.layout.fragment_connection_settings_rb_item) {
                ItemViewHolder<InputSettingsViewModel.RbWrapped>(it) { item -> item.item }
            },
            TypedAdapter.ItemType(InputSettingsViewModel.CbWrapped::class.java, R.layout.fragment_connection_settings_cb_item) {
                ItemViewHolder<InputSettingsViewModel.CbWrapped>(it) { item -> item.item }
            },
        )
        binding.list.adapter = adapter
        // The items live in the view model. A click changes them there, and only the positions it
        // returns are redrawn.
        adapter.items = viewModel.getItems()
        binding.button.setOnClickListener { onViewClicked(this, it) }
    }

    /**
     * One click may change several rows, so every position in the set is redrawn.
     */
    private fun refresh(changes: Set<Int>) {
        changes.forEach { adapter.notifyItemChanged(it) }
    }

    /**
     * One holder serves both row kinds. unwrap takes the shared settings item out of its RbWrapped
     * or CbWrapped wrapper.
     */
    private inner class ItemViewHolder<T>(view: View, private val unwrap: (T) -> InputsViewModel.InputSettingsItem) :
        TypedAdapter.BaseViewHolder<T>(view) {
        private val checkBox: CheckedTextView = view.findViewById(R.id.text)
        private val icon: ImageView = view.findViewById(R.id.iv_icon)

        override fun bind(item: T) {
            val settingsItem = unwrap(item)
            checkBox.text = settingsItem.name
            icon.setImageResource(settingsItem.iconId)
            checkBox.isChecked = settingsItem.used
            bindConnectionState(checkBox, icon, settingsItem.used, settingsItem.enabled)
            // Click and long click call separate view model methods, and each returns the
            // positions to redraw.
            val click: (Int, Boolean) -> Unit = { id, checked -> refresh(viewModel.setChecked(id, checked)) }
            val longClick: (Int, Boolean) -> Unit = { id, checked -> refresh(viewModel.setAdditionalChecked(id, checked)) }
            itemView.setOnClickListener(InputItemClickListener(checkBox, icon, click, settingsItem))
            itemView.setOnLongClickListener(InputItemLongClickListener(checkBox, icon, longClick, settingsItem))
        }
    }

    companion object {
        /**
         * The inputs screen has to listen under this same key to receive the Save result.
         */
        private const val INPUT_RESULT_KEY = "ru.renbenia.configurator.ui.inputs.viewmodel.INPUT_RESULT_KEY"

        /**
         * A function that cannot be chosen with the current selection is shown dimmed.
         */
        @JvmStatic
        fun bindConnectionState(checkBox: CheckedTextView, icon: ImageView, checked: Boolean, enabled: Boolean) {
            checkBox.isChecked = checked
            checkBox.isEnabled = enabled
            // A disabled row keeps its icon but draws it at 40% opacity.
            icon.alpha = if (enabled) 1f else 0.4f
        }

        /**
         * The Save button: the chosen functions go back to the inputs screen.
         */
        @JvmStatic
        fun onViewClicked(fragment: InputSettingsFragment, view: View) {
            // The result is set before popping, so the inputs screen finds it when it is shown
            // again.
            fragment.setFragmentResult(INPUT_RESULT_KEY, bundleOf("item" to fragment.viewModel.getResult()))
            fragment.findNavController().popBackStack()
        }
    }
}
