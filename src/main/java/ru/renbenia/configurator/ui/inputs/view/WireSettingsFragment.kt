/*
 * Shows one wire's settings in a bottom sheet, filled in from its navigation arguments. Radio
 * groups show polarity, request mode and active and passive pull-ups, and two text fields show the
 * request period and duration. The pull-up availability codes and fixPullUp decide which buttons
 * are disabled. Two text watchers keep the period strictly above the duration whenever the
 * duration is positive. Save reads the current widget state into a WireSettingsResult, posts it as
 * a fragment result and pops the back stack.
 */
package ru.renbenia.configurator.ui.inputs.view

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.FragmentWireSettingsBinding
import telvetor.auto.core_utils.data.hideSoftKeyboard
import ru.renbenia.configurator.R
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

class WireSettingsFragment : BottomSheetDialogFragment() {

    /**
     * Parsed lazily from the fragment's arguments Bundle on first access.
     */
    private val args: WireSettingsFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView. Reading it before that throws.
     */
    private lateinit var binding: FragmentWireSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWireSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded, and with skipCollapsed it has no half-height resting
        // state when dragged down.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the app going to the background, closes the sheet. Edits not saved
        // through btnSave are dropped.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val dialogProps = args.dialogProps
            ivWire.setImageResource(dialogProps.iconId)
            tvTitle.setText(dialogProps.titleId)

            // This local shadows the property, so from here on `args` means the wire settings
            // item.
            val args = args.wireSettingsItem
            args.let {
                val polarityId =
                    if (it.polarity) R.id.rbPolarityPlus
                    else R.id.rbPolarityMinus
                rgPolarity.check(polarityId)
                // The duration field and the between-pull block start hidden. Only the rgRequest
                // listener below shows them, and that listener is registered only when fixPullUp
                // is false, so a fixed wire never shows them.
                tfRequestDuration.visibility = View.GONE
                llRequestBetweenPull.visibility = View.GONE
                etRequestPeriod.setText(it.requestPeriod.toString())
                etRequestDuration.setText(it.requestDuration.toString())

                if (!it.fixPullUp) {
                    // The listener is registered before the check calls below, so a check that
                    // changes the selection already shows or hides the dynamic-mode fields.
                    rgRequest.setOnCheckedChangeListener { _, checkedId ->
                        if (checkedId == R.id.rbRequestDynamic) {
                            tfRequestDuration.visibility = View.VISIBLE
                            llRequestBetweenPull.visibility = View.VISIBLE
                        } else {
                            tfRequestDuration.visibility = View.GONE
                            llRequestBetweenPull.visibility = View.GONE
                        }
                    }

                    if (it.isDynamicRequest) {
                        rgRequest.check(R.id.rbRequestDynamic)
                    } else {
                        rgRequest.check(R.id.rbRequestStatic)
                    }

                    // 0 - no pull-up available, 1 - only plus, 2 - only minus
                    when (it.pullUpEnabled) {
                        // Any code other than 0, 1 or 2 leaves all six pull-up buttons enabled.
                        0 -> {
                            binding.rbActivePullUpNone.isEnabled = false
                            binding.rbActivePullUpPlus.isEnabled = false
                            binding.rbActivePullUpMinus.isEnabled = false

                            binding.rbPassivePullUpNone.isEnabled = false
                            binding.rbPassivePullUpPlus.isEnabled = false
                            binding.rbPassivePullUpMinus.isEnabled = false
                        }
                        1 -> {
                            binding.rbActivePullUpMinus.isEnabled = false
                            binding.rbPassivePullUpMinus.isEnabled = false
                        }
                        2 -> {
                            binding.rbActivePullUpPlus.isEnabled = false
                            binding.rbPassivePullUpPlus.isEnabled = false
                        }
                    }
                } else {
                    // With a fixed pull-up, the request mode is forced to static and the request
                    // and active pull-up buttons are locked. The passive pull-up buttons stay
                    // enabled.
                    rgRequest.check(R.id.rbRequestStatic)
                    binding.rbRequestStatic.isEnabled = false
                    binding.rbRequestDynamic.isEnabled = false
                    binding.rbActivePullUpNone.isEnabled = false
                    binding.rbActivePullUpPlus.isEnabled = false
                    binding.rbActivePullUpMinus.isEnabled = false
                }

                // pull-up code: 0 - none, 1 - plus, 2 - minus
                when (it.activePullUp) {
                    0 -> {
                        rgActivePullUp.check(R.id.rbActivePullUpNone)
                    }
                    1 -> {
                        rgActivePullUp.check(R.id.rbActivePullUpPlus)
                    }
                    2 -> {
                        rgActivePullUp.check(R.id.rbActivePullUpMinus)
                    }
                }

                // This uses the same 0/1/2 codes as the active group. Any other value checks
                // nothing, so the layout's default selection remains.
                when (it.passivePullUp) {
                    0 -> {
                        rgPassivePullUp.check(R.id.rbPassivePullUpNone)
                    }
                    1 -> {
                        rgPassivePullUp.check(R.id.rbPassivePullUpPlus)
                    }
                    2 -> {
                        rgPassivePullUp.check(R.id.rbPassivePullUpMinus)
                    }
                }

                // Leaving either numeric field closes the soft keyboard.
                etRequestPeriod.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        this@WireSettingsFragment.hideSoftKeyboard(etRequestPeriod)
                    }
                }

                etRequestDuration.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        this@WireSettingsFragment.hideSoftKeyboard(etRequestDuration)
                    }
                }

                etRequestPeriod.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // This keeps the period above the duration. Text that is empty or does not fit
                    // an Int becomes "0", and that setText re-enters this watcher with 0. If the
                    // new period is at or below the duration, the duration drops to period − 1,
                    // floored at 0. Example: with a duration of 8, typing a period of 5 sets the
                    // duration to 4. The duration watcher then sees 4 < 5 and stops, so the two
                    // watchers do not loop.
                    override fun afterTextChanged(s: Editable?) {
                        val newValue = s?.toString()?.toIntOrNull()
                        if (newValue == null) {
                            etRequestPeriod.setText("0")
                        } else {
                            val oldValue = etRequestDuration.text?.toString()?.toIntOrNull() ?: 0
                            if (newValue <= oldValue) {
                                val value = if (newValue > 0) newValue - 1 else 0
                                etRequestDuration.setText(value.toString())
                            }
                        }
                    }
                })

                etRequestDuration.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // This is the mirror rule. If a positive duration reaches or passes the
                    // period, the period becomes duration + 1. Example: with a period of 6, a
                    // duration of 10 makes the period 11. The period watcher then sees 11 > 10 and
                    // leaves the duration alone. A duration of 0 never raises the period, which
                    // ends the chain that starts when the period is set to 0.
                    override fun afterTextChanged(s: Editable?) {
                        val newValue = s?.toString()?.toIntOrNull()
                        if (newValue == null) {
                            etRequestDuration.setText("0")
                        } else {
                            val oldValue = etRequestPeriod.text?.toString()?.toIntOrNull() ?: 0
                            if (newValue >= oldValue) {
                                if (newValue > 0) etRequestPeriod.setText((newValue + 1).toString())
                            }
                        }
                    }
                })

                btnSave.setOnClickListener {
                    // If the fragment has no arguments Bundle, the button does nothing. id and
                    // fixPullUp come from the original item re-read from the Bundle. Every other
                    // field comes from the current widget state.
                    arguments?.let { bundle ->
                        val item = WireSettingsFragmentArgs.fromBundle(bundle).wireSettingsItem
                        val result = InputsViewModel.WireSettingsResult(
                            id = item.id,
                            polarity = rgPolarity.checkedRadioButtonId == R.id.rbPolarityPlus,
                            fixPullUp = item.fixPullUp,
                            isDynamicRequest = rgRequest.checkedRadioButtonId == R.id.rbRequestDynamic,
                            requestPeriod = binding.etRequestPeriod.text.toString().toIntOrNull() ?: 0,
                            requestDuration = binding.etRequestDuration.text.toString().toIntOrNull() ?: 0,
                            activePullUp = when (binding.rgActivePullUp.checkedRadioButtonId) {
                                // This reverses the input mapping: minus is 2, plus is 1, and none
                                // or no checked button is 0.
                                R.id.rbActivePullUpMinus -> 2
                                R.id.rbActivePullUpPlus -> 1
                                else -> 0
                            },
                            passivePullUp = when (binding.rgPassivePullUp.checkedRadioButtonId) {
                                R.id.rbPassivePullUpMinus -> 2
                                R.id.rbPassivePullUpPlus -> 1
                                else -> 0
                            }
                        )
                        // The receiver must listen on this exact key and read the result under
                        // "item". Popping the back stack afterwards closes the sheet.
                        setFragmentResult(
                            "ru.renbenia.configurator.ui.inputs.viewmodel.WIRE_RESULT_KEY",
                            bundleOf("item" to result)
                        )
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
