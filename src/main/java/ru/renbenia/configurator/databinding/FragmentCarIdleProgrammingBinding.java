package ru.renbenia.configurator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renbenia.configurator.R;

/**
 * Binding of fragment_car_idle_programming.
 */
public final class FragmentCarIdleProgrammingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnLearning;

    @NonNull
    public final TextView tvLearningResult;

    private FragmentCarIdleProgrammingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLearning, @NonNull TextView tvLearningResult) {
        this.rootView = rootView;
        this.btnLearning = btnLearning;
        this.tvLearningResult = tvLearningResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarIdleProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarIdleProgrammingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_car_idle_programming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarIdleProgrammingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnLearning;
            MaterialButton btnLearning = ViewBindings.findChildViewById(rootView, id);
            if (btnLearning == null) {
                break missingId;
            }

            id = R.id.tvLearningResult;
            TextView tvLearningResult = ViewBindings.findChildViewById(rootView, id);
            if (tvLearningResult == null) {
                break missingId;
            }

            return new FragmentCarIdleProgrammingBinding((LinearLayout) rootView, btnLearning, tvLearningResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
