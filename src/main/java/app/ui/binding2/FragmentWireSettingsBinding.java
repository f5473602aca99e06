package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_wire_settings, the wire settings sheet: polarity, request mode, period and
 * duration, active and passive pull-ups.
 */
public final class FragmentWireSettingsBinding implements ViewBinding {
    /**
     * The only root kept among these bindings besides the update screen's. getRoot hands it back.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivWire;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RadioGroup rgPolarity;

    @NonNull
    public final RadioButton rbPolarityPlus;

    @NonNull
    public final RadioButton rbPolarityMinus;

    @NonNull
    public final RadioGroup rgRequest;

    @NonNull
    public final RadioButton rbRequestStatic;

    @NonNull
    public final RadioButton rbRequestDynamic;

    @NonNull
    public final LinearLayout llRequestBetweenPull;

    @NonNull
    public final TextInputLayout tfRequestDuration;

    @NonNull
    public final TextInputEditText etRequestPeriod;

    @NonNull
    public final TextInputEditText etRequestDuration;

    @NonNull
    public final RadioGroup rgActivePullUp;

    @NonNull
    public final RadioButton rbActivePullUpNone;

    @NonNull
    public final RadioButton rbActivePullUpPlus;

    @NonNull
    public final RadioButton rbActivePullUpMinus;

    @NonNull
    public final RadioGroup rgPassivePullUp;

    @NonNull
    public final RadioButton rbPassivePullUpNone;

    @NonNull
    public final RadioButton rbPassivePullUpPlus;

    @NonNull
    public final RadioButton rbPassivePullUpMinus;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * Public, so callers may build it from views they found themselves. No check is made here, and
     * each argument must be the view of the matching id.
     */
    public FragmentWireSettingsBinding(
            @NonNull ScrollView rootView,
            @NonNull ImageView ivWire,
            @NonNull TextView tvTitle,
            @NonNull RadioGroup rgPolarity,
            @NonNull RadioButton rbPolarityPlus,
            @NonNull RadioButton rbPolarityMinus,
            @NonNull RadioGroup rgRequest,
            @NonNull RadioButton rbRequestStatic,
            @NonNull RadioButton rbRequestDynamic,
            @NonNull LinearLayout llRequestBetweenPull,
            @NonNull TextInputLayout tfRequestDuration,
            @NonNull TextInputEditText etRequestPeriod,
            @NonNull TextInputEditText etRequestDuration,
            @NonNull RadioGroup rgActivePullUp,
            @NonNull RadioButton rbActivePullUpNone,
            @NonNull RadioButton rbActivePullUpPlus,
            @NonNull RadioButton rbActivePullUpMinus,
            @NonNull RadioGroup rgPassivePullUp,
            @NonNull RadioButton rbPassivePullUpNone,
            @NonNull RadioButton rbPassivePullUpPlus,
            @NonNull RadioButton rbPassivePullUpMinus,
            @NonNull MaterialButton btnSave) {
        this.rootView = rootView;
        this.ivWire = ivWire;
        this.tvTitle = tvTitle;
        this.rgPolarity = rgPolarity;
        this.rbPolarityPlus = rbPolarityPlus;
        this.rbPolarityMinus = rbPolarityMinus;
        this.rgRequest = rgRequest;
        this.rbRequestStatic = rbRequestStatic;
        this.rbRequestDynamic = rbRequestDynamic;
        this.llRequestBetweenPull = llRequestBetweenPull;
        this.tfRequestDuration = tfRequestDuration;
        this.etRequestPeriod = etRequestPeriod;
        this.etRequestDuration = etRequestDuration;
        this.rgActivePullUp = rgActivePullUp;
        this.rbActivePullUpNone = rbActivePullUpNone;
        this.rbActivePullUpPlus = rbActivePullUpPlus;
        this.rbActivePullUpMinus = rbActivePullUpMinus;
        this.rgPassivePullUp = rgPassivePullUp;
        this.rbPassivePullUpNone = rbPassivePullUpNone;
        this.rbPassivePullUpPlus = rbPassivePullUpPlus;
        this.rbPassivePullUpMinus = rbPassivePullUpMinus;
        this.btnSave = btnSave;
    }

    /**
     * Returns the inflated ScrollView itself, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWireSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand below. That way inflate returns the
        // layout's own root, which bind casts to ScrollView. Inflating with attach true would
        // return the parent instead.
        View root = inflater.inflate(R.layout.fragment_wire_settings, parent, false);
        // When attachToParent is true, parent must be non-null. The view is appended after the
        // parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWireSettingsBinding bind(@NonNull View rootView) {
        // The finds run in argument order, and the first missing id is the one named in the error.
        // Each result is cast to its constructor parameter type, so a view of the wrong class
        // fails here.
        return new FragmentWireSettingsBinding((ScrollView) rootView,
                Views.find(rootView, R.id.ivWire),
                Views.find(rootView, R.id.tvTitle),
                Views.find(rootView, R.id.rgPolarity),
                Views.find(rootView, R.id.rbPolarityPlus),
                Views.find(rootView, R.id.rbPolarityMinus),
                Views.find(rootView, R.id.rgRequest),
                Views.find(rootView, R.id.rbRequestStatic),
                Views.find(rootView, R.id.rbRequestDynamic),
                Views.find(rootView, R.id.llRequestBetweenPull),
                Views.find(rootView, R.id.tfRequestDuration),
                Views.find(rootView, R.id.etRequestPeriod),
                Views.find(rootView, R.id.etRequestDuration),
                Views.find(rootView, R.id.rgActivePullUp),
                Views.find(rootView, R.id.rbActivePullUpNone),
                Views.find(rootView, R.id.rbActivePullUpPlus),
                Views.find(rootView, R.id.rbActivePullUpMinus),
                Views.find(rootView, R.id.rgPassivePullUp),
                Views.find(rootView, R.id.rbPassivePullUpNone),
                Views.find(rootView, R.id.rbPassivePullUpPlus),
                Views.find(rootView, R.id.rbPassivePullUpMinus),
                Views.find(rootView, R.id.btnSave));
    }
}
