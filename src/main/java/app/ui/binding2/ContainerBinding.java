/*
 * Binds the activity_splash layout. inflate builds the tree from R.layout.activity_splash, and
 * bind checks that the logoView child exists before pairing it with the FrameLayout root. Without
 * that child, binding ends in a NullPointerException naming the id. The single lookup still uses
 * the labelled-block exit, with id holding the id that failed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Binding of activity_splash: the root frame and the inner LinearLayout logoView.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout logoView;

    public ContainerBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout logoView
    ) {
        this.rootView = frameLayout;
        this.logoView = logoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root that bind
        // casts. Attaching happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.logoView;
            LinearLayout logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, and only after
            // logoView was found.
            return new ContainerBinding((FrameLayout) rootView, logoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
