package ru.renbenia.configurator.ui.sequence.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Set on the sequence property sheet's transition list: the picked position is the step the
 * sequence goes on to (buildTransitionOptions gives the order).
 */
public final class TransitionItemClickListener implements AdapterView.OnItemClickListener {
    public final SequencePropFragment fragment;

    public TransitionItemClickListener(SequencePropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the list position itself, so it stays valid only while the options keep the order
        // that buildTransitionOptions gives.
        fragment.seqId.transition = position;
    }
}
