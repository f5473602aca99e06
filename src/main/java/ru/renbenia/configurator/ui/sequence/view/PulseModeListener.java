package ru.renbenia.configurator.ui.sequence.view;

import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import java.util.List;

import ru.renbenia.configurator.R;

/**
 * Pulse or pause on the sequence property sheet: only a pulse can end "always on", so the
 * transition list is rebuilt for the mode and starts again at its first entry.
 */
public final class PulseModeListener implements RadioGroup.OnCheckedChangeListener {
    public final SequencePropFragment fragment;

    public PulseModeListener(SequencePropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        List<String> options = fragment.buildTransitionOptions(checkedId == R.id.rbPulse);
        // The text is set before the adapter so the field shows the first entry. transition is
        // reset to match, because the old index may not exist in the new list.
        fragment.binding.secondDropdown.setText(options.get(SequencePropFragment.DEFAULT_INDEX), false);
        fragment.binding.secondDropdown.setAdapter(
                new ArrayAdapter<>(fragment.requireContext(), R.layout.auto_complete_list_item, options));
        fragment.seqId.transition = SequencePropFragment.DEFAULT_INDEX;
    }
}
