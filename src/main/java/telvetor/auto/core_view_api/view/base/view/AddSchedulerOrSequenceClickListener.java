/*
 * Handles two kinds of button click, chosen by the index given at construction. Index 0 works on a
 * schedule-settings fragment: it either opens an editor dialog for a new scheduler or, once the
 * schedule limit is reached, shows a message dialog. Any other index works on a
 * sequence-properties fragment: it reads the form, builds a SeqPropsResult, posts it as a fragment
 * result and pops the navigation back stack. The fragment field must have the runtime type that
 * the index expects, otherwise the cast throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;

import app.ui.binding2.FormLayoutBinding;

import dialog.SuccessDialogFragment;

import telvetor.auto.core_communication_api.ble.model.AutostartScheduler;
import telvetor.auto.core_view_api.view.dialog.SchedulerDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.R;
import ru.renbenia.configurator.ui.sequence.view.SequencePropFragment;
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModel;

public final class AddSchedulerOrSequenceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the scheduler path and every other value is the sequence
     * path.
     */
    public final int index;
    public final Fragment fragment;

    public AddSchedulerOrSequenceClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isLastTransition;
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                SettingsBleAutostartSchedulerBaseFragment settingsBleAutostartSchedulerBaseFragment = (SettingsBleAutostartSchedulerBaseFragment) fragment;
                int defaultId = SettingsBleAutostartSchedulerBaseFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(settingsBleAutostartSchedulerBaseFragment, "this$0");
                // The editor opens only while fewer schedules are shown than
                // expectedSchedulerCount; with a count of 4, three views open the dialog, and a
                // press at four views falls through to the limit message.
                if (settingsBleAutostartSchedulerBaseFragment.scheduleViews.size() < settingsBleAutostartSchedulerBaseFragment.expectedSchedulerCount) {
                    SchedulerDialogFragment.Companion.getClass();
                    AutostartScheduler autostartScheduler = new AutostartScheduler();
                    SchedulerDialogFragment schedulerDialogFragment = new SchedulerDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog gets timer id 0 and a newly constructed scheduler through its
                    // arguments bundle; the dialog is shown on the parent fragment manager, not on
                    // this fragment's child manager.
                    bundle.putInt("timer_id", 0);
                    bundle.putParcelable("autostart_scheduler", autostartScheduler);
                    schedulerDialogFragment.setArguments(bundle);
                    schedulerDialogFragment.show(settingsBleAutostartSchedulerBaseFragment.getParentFragmentManager(), "tag_scheduler");
                    return;
                }
                Bundle bundle2 = new Bundle();
                Locale locale = Locale.getDefault();
                String string = settingsBleAutostartSchedulerBaseFragment.getString(R.string.fragment_autostart_scheduler_max_schedulers_count_text);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fragm\u2026ax_schedulers_count_text)");
                // The limit text is formatted with expectedSchedulerCount as its only argument,
                // using the default locale, so the number follows the device's locale settings.
                String format = String.format(locale, string, Arrays.copyOf(new Object[]{Integer.valueOf(settingsBleAutostartSchedulerBaseFragment.expectedSchedulerCount)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                bundle2.putString("message", format);
                SuccessDialogFragment successDialogFragment = new SuccessDialogFragment();
                successDialogFragment.setArguments(bundle2);
                successDialogFragment.show(settingsBleAutostartSchedulerBaseFragment.getParentFragmentManager(), "alert");
                return;
            default:
                SequencePropFragment sequencePropFragment = (SequencePropFragment) fragment;
                int defaultIndex = SequencePropFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sequencePropFragment, "this$0");
                FormLayoutBinding formLayoutBinding = sequencePropFragment.binding;
                if (formLayoutBinding != null) {
                    // In pulse mode a transition pointing at the last entry is reset to 0
                    if (formLayoutBinding.radioGroup.getCheckedRadioButtonId() == R.id.rbPulse) {
                        FormLayoutBinding formLayoutBinding2 = sequencePropFragment.binding;
                        if (formLayoutBinding2 != null) {
                            // count - 1 is the last index of the second dropdown; with 5 entries,
                            // a transition of 4 counts as the last entry and a transition of 3
                            // does not.
                            int count = formLayoutBinding2.secondDropdown.getAdapter().getCount();
                            DeviceSequencesViewModel.SeqId seqId = sequencePropFragment.seqId;
                            if (seqId != null) {
                                isLastTransition = count - 1 == seqId.transition;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("seqId");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        isLastTransition = false;
                    }
                    if (isLastTransition) {
                        DeviceSequencesViewModel.SeqId seqId2 = sequencePropFragment.seqId;
                        if (seqId2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seqId");
                            throw null;
                        }
                        // seqId is changed in place before the result is built, so the result
                        // carries transition 0 while isLastTransition still records that it
                        // pointed at the last entry.
                        seqId2.transition = 0;
                    }
                    DeviceSequencesViewModel.SeqId seqId3 = sequencePropFragment.seqId;
                    if (seqId3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seqId");
                        throw null;
                    }
                    int stepSize = sequencePropFragment.stepSize;
                    int duration = sequencePropFragment.getDuration();
                    FormLayoutBinding formLayoutBinding3 = sequencePropFragment.binding;
                    if (formLayoutBinding3 != null) {
                        // The pulse flag is read from the radio group again; isLastTransition can
                        // be true only when pulse is checked.
                        DeviceSequencesViewModel.SeqPropsResult seqPropsResult = new DeviceSequencesViewModel.SeqPropsResult(seqId3, stepSize, duration, formLayoutBinding3.radioGroup.getCheckedRadioButtonId() == R.id.rbPulse, isLastTransition);
                        // The result is set before the back stack is popped; a listener for this
                        // key reads the SeqPropsResult from the item entry.
                        FragmentKt.setFragmentResult(sequencePropFragment, "ru.renbenia.configurator.ui.sequence.viewmodel.SEQ_RESULT_KEY", androidx.core.os.BundleKt.bundleOf(new Pair("item", seqPropsResult)));
                        NavHostFragment.findNavController(sequencePropFragment).popBackStack();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when binding is null on entry; the sequence path needs the view binding
                // and throws UninitializedPropertyAccessException without it.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
