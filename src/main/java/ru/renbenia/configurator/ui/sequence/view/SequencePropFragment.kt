/*
 * Shows a bottom-sheet form for editing one step of a sequence: its duration, minimum-step
 * multiplier, transition choice and pulse/pause mode. onCreateDialog opens the sheet fully
 * expanded, and onCreateView looks up the required views and packs them into FormLayoutBinding.
 * onViewCreated reads seqProps from the fragment arguments, sets the shared stepSize and seqId
 * fields, fills every input and attaches listeners that receive this fragment. getDuration and
 * buildTransitionOptions read binding, stepSize and seqId, so they only work after onCreateView
 * and onViewCreated have run. The sheet dismisses itself on pause.
 */
package ru.renbenia.configurator.ui.sequence.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.FormLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import telvetor.auto.core_view_api.view.base.view.AddSchedulerOrSequenceClickListener
import telvetor.auto.core_utils.data.hideSoftKeyboard
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel.SeqId

class SequencePropFragment : BottomSheetDialogFragment() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)
        // The sheet opens expanded, and skipCollapsed makes a swipe down go straight to hidden
        // instead of stopping at the collapsed height.
        bottomSheetDialog.behavior
            .state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior
            .skipCollapsed = true
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_sequence_prop, container, false
        )

        // Every view below must be present in the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup casts to the expected widget type; a view of another type throws
        // ClassCastException, and only a missing view reaches missingView.
        val firstDropdown: AutoCompleteTextView =
            ViewBindings.findChildViewById<View>(root, R.id.acMinStep) as AutoCompleteTextView? ?: missingView(R.id.acMinStep)
        val secondDropdown: AutoCompleteTextView =
            ViewBindings.findChildViewById<View>(root, R.id.acTransition) as AutoCompleteTextView? ?: missingView(R.id.acTransition)
        val submitButton: MaterialButton =
            ViewBindings.findChildViewById<View>(root, R.id.btnSave) as MaterialButton? ?: missingView(R.id.btnSave)
        // divider and the three TextInputLayouts are only checked for presence and are not passed
        // into the binding.
        val divider: View = ViewBindings.findChildViewById(root, R.id.divider) ?: missingView(R.id.divider)

        val textInput: TextInputEditText =
            ViewBindings.findChildViewById<View>(root, R.id.etDuration) as TextInputEditText? ?: missingView(R.id.etDuration)
        val ilDuration: TextInputLayout =
            ViewBindings.findChildViewById<View>(root, R.id.ilDuration) as TextInputLayout? ?: missingView(R.id.ilDuration)
        val ilMinStep: TextInputLayout =
            ViewBindings.findChildViewById<View>(root, R.id.ilMinStep) as TextInputLayout? ?: missingView(R.id.ilMinStep)
        val ilRepeat: TextInputLayout =
            ViewBindings.findChildViewById<View>(root, R.id.ilRepeat) as TextInputLayout? ?: missingView(R.id.ilRepeat)

        val radioOption: RadioButton =
            ViewBindings.findChildViewById<View>(root, R.id.rbPause) as RadioButton? ?: missingView(R.id.rbPause)
        // radioPulse is likewise only checked for presence; rbPulse is later selected through
        // radioGroup.check.
        val radioPulse: RadioButton =
            ViewBindings.findChildViewById<View>(root, R.id.rbPulse) as RadioButton? ?: missingView(R.id.rbPulse)
        val radioGroup: RadioGroup =
            ViewBindings.findChildViewById<View>(root, R.id.rgImpulse) as RadioGroup? ?: missingView(R.id.rgImpulse)

        val titleText: TextView = ViewBindings.findChildViewById<View>(root, R.id.tvStep) as TextView? ?: missingView(R.id.tvStep)
        val subtitleText: TextView = ViewBindings.findChildViewById<View>(root, R.id.tvTitle) as TextView? ?: missingView(R.id.tvTitle)

        // The layout root must be a LinearLayout; titleText holds tvStep, which later shows the
        // step label, and subtitleText holds tvTitle, which shows the sequence title.
        binding = FormLayoutBinding(
            root as LinearLayout, firstDropdown, secondDropdown, submitButton, textInput,radioOption, radioGroup, titleText,subtitleText
        )

        return root
    }

    lateinit var binding: FormLayoutBinding

    /**
     * Converts the typed value into steps of stepSize using integer division, capped at 239; empty
     * or non-numeric text counts as 0. For example, with stepSize 5, "12" gives 2 and "1203" gives
     * 240, which is capped to 239.
     */
    fun getDuration(): Int {
        val userDuration = binding.textInput.text.toString().toIntOrNull() ?: 0
        val duration = userDuration / stepSize
        return if (duration > 239) 239 else duration
    }

    /**
     * Index i here must line up with entry i of fragment_sequence_prop_min_step_list, because
     * onViewCreated shows the string at the index where the multiplier matches.
     */
    @JvmField val stepValues = arrayOf(
        1, 5, 10, 20,
        50, 100, 200, 400,
        1024, 4000, 8032
    )
    /**
     * Stays 1 when seqProps.multiplier matches no entry of stepValues, and in that case the
     * min-step dropdown text is left unset.
     */
    @JvmField var stepSize: Int = 1
    /**
     * Set only in onViewCreated when arguments are present; buildTransitionOptions throws if it
     * runs before that.
     */
    lateinit var seqId: SeqId

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the sheet never survives the screen going to the
        // background.
        dismiss()
    }

    /**
     * Position 0 is always "no repeat", followed by one entry per earlier step (1 to step-1) when
     * index is below 15, and then "always on" last if requested. For example, step 4 with index 3
     * gives no repeat, step 1, step 2, step 3, always on; with index 15 or above, only no repeat
     * and the optional always on remain.
     */
    fun buildTransitionOptions(withAlwaysOn: Boolean): List<String>  {
        return mutableListOf<String>(
            getString(R.string.fragment_sequence_prop_no_repeat_title)
        ).apply f@{
            if (seqId.index < 15) {
                for (step in 1 until seqId.step) {
                    this@f.add(
                        getString(
                            R.string.fragment_sequence_prop_step_title,
                            step
                        )
                    )
                }
            }
            if (withAlwaysOn) {
                this@f.add(getString(R.string.fragment_sequence_prop_always_on_title))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val minStepList = resources.getStringArray(R.array.fragment_sequence_prop_min_step_list)
        // Without arguments nothing is filled in, and seqId stays uninitialized.
        arguments?.let { arg ->
            val seqProps = SequencePropFragmentArgs.fromBundle(arg).seqProps
            for (index in stepValues.indices) {
                if (stepValues[index] == seqProps.multiplier) {
                    stepSize = seqProps.multiplier
                    binding.firstDropdown.setText(minStepList[index])
                    break
                }
            }

            binding.run {
                subtitleText.setText(seqProps.titleId)
                seqId = seqProps.seqId
                titleText.text = getString(R.string.fragment_sequence_prop_step_title, seqId.step)
                // Duration is stored in steps and shown multiplied by stepSize, the reverse of
                // getDuration; a stored 3 with stepSize 10 appears as "30".
                textInput.setText((seqProps.duration * stepSize).toString())
                firstDropdown.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.auto_complete_list_item,
                        minStepList
                    )
                )

                // An odd index offers the always-on option and preselects pulse, while an even
                // index preselects pause.
                val withAlwaysOn = seqId.index % 2 == 1
                val transitionOptions = buildTransitionOptions(withAlwaysOn)
                // When always-on applies and isOn is set, the last option is shown; otherwise
                // seqId.transition must be less than the option count, or the lookup throws
                // IndexOutOfBoundsException.
                secondDropdown.setText(
                    if (withAlwaysOn && seqProps.isOn)
                        transitionOptions.last()
                    else
                        transitionOptions[seqId.transition]
                )
                secondDropdown.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.auto_complete_list_item,
                        transitionOptions
                    )
                )
                radioGroup.check(if (withAlwaysOn) R.id.rbPulse else R.id.rbPause)
                // The pause option is hidden for index 15 and above, the same range for which
                // buildTransitionOptions adds no step entries.
                radioOption.visibility = if (seqId.index < 15) View.VISIBLE else View.GONE
                // Attached after radioGroup.check, so the initial selection is not delivered to
                // PulseModeListener.
                radioGroup.setOnCheckedChangeListener(PulseModeListener(this@SequencePropFragment))
                firstDropdown.setOnItemClickListener(MinStepItemClickListener(this@SequencePropFragment))
                secondDropdown.setOnItemClickListener(TransitionItemClickListener(this@SequencePropFragment))

                // Losing focus on the duration field hides the soft keyboard.
                textInput.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        this@SequencePropFragment.hideSoftKeyboard(textInput)
                    }
                }

                // Saving is handled entirely by AddSchedulerOrSequenceClickListener, which is
                // given this fragment and the value 1.
                submitButton.setOnClickListener(AddSchedulerOrSequenceClickListener(this@SequencePropFragment, 1))
            }
        }
    }
}
