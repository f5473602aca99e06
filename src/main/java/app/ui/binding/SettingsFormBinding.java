/*
 * Keeps direct references to a settings form's views under a FrameLayout root: a save button, four
 * text inputs, a loading bar, a radio group, a scroll view and a status text. The constructor only
 * stores the views it receives and does no lookup.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsFormBinding {

    @NonNull public final MaterialButton saveButton;
    /**
     * Title, description, value and unit inputs share one type, so only argument order keeps them
     * apart.
     */
    @NonNull public final TextInputEditText titleInput;
    @NonNull public final TextInputEditText descInput;
    @NonNull public final TextInputEditText valueInput;
    @NonNull public final TextInputEditText unitInput;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RadioGroup modeGroup;
    @NonNull public final ScrollView scroll;
    @NonNull public final TextView statusText;

    /**
     * Parameters mirror the field order one to one, so a new view needs a field, a parameter and
     * an assignment in matching positions.
     */
    public SettingsFormBinding(@NonNull FrameLayout rootView,
                               @NonNull MaterialButton saveButton,
                               @NonNull TextInputEditText titleInput,
                               @NonNull TextInputEditText descInput,
                               @NonNull TextInputEditText valueInput,
                               @NonNull TextInputEditText unitInput,
                               @NonNull ProgressBar loadingBar,
                               @NonNull RadioGroup modeGroup,
                               @NonNull ScrollView scroll,
                               @NonNull TextView statusText) {
        this.saveButton = saveButton;
        this.titleInput = titleInput;
        this.descInput = descInput;
        this.valueInput = valueInput;
        this.unitInput = unitInput;
        this.loadingBar = loadingBar;
        this.modeGroup = modeGroup;
        this.scroll = scroll;
        this.statusText = statusText;
    }

}
