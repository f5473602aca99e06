/*
 * Plain holder for a form's views: two dropdowns, a submit button, a text input, a radio option
 * with its group, and a title and subtitle. Unlike the ViewBinding classes beside it, it has no
 * inflate, bind or getRoot. Callers must find every view themselves and pass them in, and each
 * field is final and set once in the constructor.
 */
package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormLayoutBinding {
    @NonNull
    public final AutoCompleteTextView firstDropdown;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText textInput;

    @NonNull
    public final RadioButton radioOption;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are stored as given; the NonNull annotations are lint hints, so no null or type
     * check happens here.
     */
    public FormLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView firstDropdown,
            @NonNull AutoCompleteTextView secondDropdown,
            @NonNull MaterialButton submitButton,
            @NonNull TextInputEditText textInput,
            @NonNull RadioButton radioOption,
            @NonNull RadioGroup radioGroup,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.submitButton = submitButton;
        this.textInput = textInput;
        this.radioOption = radioOption;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
