/*
 * Binds the fragment_outputs_polarity sheet: a LinearLayout root with a save button, a wire image,
 * a polarity RadioGroup and a title. inflate builds the tree with attachToRoot false, attaches it
 * to the parent if asked, and passes the root to bind. bind casts the root and resolves each child
 * through Views.find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.R;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final ImageView ivWire;

    @NonNull
    public final RadioGroup rgPolarity;

    @NonNull
    public final TextView tvTitle;

    public RadioGroupBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull ImageView image,
            @NonNull RadioGroup radioGroup,
            @NonNull TextView label
    ) {
        this.rootView = linearLayout;
        this.btnSave = button;
        this.ivWire = image;
        this.rgPolarity = radioGroup;
        this.tvTitle = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Layout fragment_outputs_polarity, the output polarity sheet.
     */
    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outputs_polarity, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so an exception thrown while binding leaves the root
            // already added to parent. A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        // Ids and constructor parameters line up by position: btnSave, ivWire, rgPolarity and
        // tvTitle fill button, image, radioGroup and label.
        return new RadioGroupBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.btnSave), Views.find(rootView, R.id.ivWire),
                Views.find(rootView, R.id.rgPolarity), Views.find(rootView, R.id.tvTitle));
    }
}
