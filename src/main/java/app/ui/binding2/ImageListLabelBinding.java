/*
 * Binds the fragment_connection_settings layout: a LinearLayout root with a save button, a wire
 * image, a RecyclerView and a title. inflate builds the tree, and bind maps R.id.btnSave, ivWire,
 * recyclerView and tvTitle onto the button, image, list and label fields through Views.find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.R;

public final class ImageListLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    public ImageListLabelBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull ImageView image,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView label
    ) {
        this.rootView = linearLayout;
        this.button = button;
        this.image = image;
        this.list = recyclerView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Layout fragment_connection_settings, the input and output settings sheets.
     */
    @NonNull
    public static ImageListLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind always gets the layout root to cast. addView attaches
        // it afterwards when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_connection_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListLabelBinding bind(@NonNull View rootView) {
        // Field names differ from the ids, so argument order alone links btnSave to button, ivWire
        // to image, recyclerView to list and tvTitle to label.
        return new ImageListLabelBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.btnSave), Views.find(rootView, R.id.ivWire),
                Views.find(rootView, R.id.recyclerView), Views.find(rootView, R.id.tvTitle));
    }
}
