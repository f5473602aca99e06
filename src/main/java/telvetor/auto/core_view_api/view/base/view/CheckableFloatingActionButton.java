/*
 * Floating action button that carries a checked flag and exposes it as the standard checked
 * drawable state, so that a state-list drawable or tint can style it. The flag changes only
 * through setChecked, because toggle leaves it as it is and a click runs only the normal click
 * handling.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CheckableFloatingActionButton extends FloatingActionButton implements Checkable {
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    /**
     * Read by onCreateDrawableState through isChecked, so the drawable state follows it after each
     * refresh.
     */
    public boolean checked = false;

    public CheckableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    /**
     * Stores the flag and refreshes the drawable state so the checked look updates at once.
     */
    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early and skips a needless drawable refresh.
        if (checked == this.checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public final void toggle() {
    }

    @Override
    public final boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that merging the single checked state fits into the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
