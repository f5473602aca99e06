package ru.renbenia.configurator.ui.sequence.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Set on the sequence property sheet's minimum-step list: the picked entry is the step the duration
 * is counted in (stepValues holds the multiplier of each entry, in the list's order).
 */
public final class MinStepItemClickListener implements AdapterView.OnItemClickListener {
    public final SequencePropFragment fragment;

    public MinStepItemClickListener(SequencePropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes stepValues directly, so the list entries and stepValues must keep the
        // same length and order.
        fragment.stepSize = fragment.stepValues[position];
    }
}
