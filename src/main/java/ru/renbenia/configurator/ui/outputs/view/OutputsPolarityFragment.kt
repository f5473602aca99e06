/*
 * Shows a bottom sheet where the user picks plus or minus polarity for one wire. On view creation
 * it reads its navigation args. It shows the icon and title from `dialogProps` and preselects a
 * radio button from `polarity`. Save packs the wire id and the chosen polarity into an
 * `OutputPolarityResult`, posts it as a fragment result under "item", and pops the back stack. The
 * sheet dismisses itself whenever it is paused, so a choice is never left half-made across a
 * pause.
 */
package ru.renbenia.configurator.ui.outputs.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.RadioGroupBinding as FragmentOutputsPolarityBinding
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModel

class OutputsPolarityFragment : BottomSheetDialogFragment() {
    /**
     * The args are parsed lazily from the fragment's arguments on first access, which happens in
     * onViewCreated; missing or null values throw there.
     */
    private val args: OutputsPolarityFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView and used only from onViewCreated onward.
     */
    private lateinit var binding: FragmentOutputsPolarityBinding
    /**
     * Holds the wire id from the args for the save handler; it stays 0 until onViewCreated runs.
     */
    private var wireId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentOutputsPolarityBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onPause() {
        super.onPause()
        // The sheet is not kept when the fragment leaves the foreground
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialogProps = args.dialogProps
        binding.run {
            ivWire.setImageResource(dialogProps.iconId)
            tvTitle.setText(dialogProps.titleId)

            val polarity = args.polarity
            wireId = polarity.id
            // true preselects plus and false preselects minus.
            rgPolarity.check(if (polarity.polarity) R.id.rbPolarityPlus else R.id.rbPolarityMinus)
            btnSave.setOnClickListener {
                // Polarity is true only when plus is checked; if no button is checked,
                // checkedRadioButtonId is -1, which yields false.
                val result = OutputsViewModel.OutputPolarityResult(
                    wireId,
                    rgPolarity.checkedRadioButtonId == R.id.rbPolarityPlus
                )
                // The listener must register under exactly this key string and read the Parcelable
                // or Serializable stored under "item".
                setFragmentResult(
                    "ru.renbenia.configurator.ui.outputs.viewmodel.OUTPUT_POLARITY_KEY",
                    bundleOf("item" to result)
                )
                // The result is set before popping, so the listener on the previous screen
                // receives it once that screen becomes active again.
                findNavController().popBackStack()
            }
        }
    }
}
