/*
 * Binds the fragment_scan_list_item row: a LinearLayout root with RSSI, serial and type text
 * views. The one-argument inflate builds an unattached row, while the three-argument one can
 * attach it to a parent. Both end in bind, which looks up the three texts in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_scan_list_item: the row container with three text views.
 */
public final class LinearFourTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRssi;

    @NonNull
    public final TextView tvSerial;

    @NonNull
    public final TextView tvType;

    /**
     * The three text views share a type, so order decides tvRssi, tvSerial and tvType.
     */
    public LinearFourTextBinding(
            @NonNull LinearLayout container,
            @NonNull TextView tvRssi,
            @NonNull TextView tvSerial,
            @NonNull TextView tvType
    ) {
        this.rootView = container;
        this.tvRssi = tvRssi;
        this.tvSerial = tvSerial;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearFourTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearFourTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attachToRoot false keeps root equal
        // to the row root that bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_scan_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearFourTextBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.tvRssi;
            TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
            if (tvRssi == null) {
                break missingId;
            }

            id = R.id.tvSerial;
            TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvSerial == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new LinearFourTextBinding((LinearLayout) rootView, tvRssi, tvSerial, tvType);
        }
        // For example, a row lacking tvType passes the tvRssi and tvSerial lookups, breaks on the
        // third, and the message ends with id/tvType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
