package ru.renbenia.configurator.ui.scan.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telvetor.auto.core_view_api.view.base.view.BtStateView;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_scan_bonded_item: a bonded unit's row.
 */
public final class BondedDeviceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BtStateView btState;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView tvSerial;

    @NonNull
    public final TextView tvType;

    private BondedDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull BtStateView btState,
            @NonNull ImageButton btnClose, @NonNull TextView tvSerial, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btState = btState;
        this.btnClose = btnClose;
        this.tvSerial = tvSerial;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BondedDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BondedDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and then added by hand, so bind always gets the row's own
        // root. attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scan_bonded_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BondedDeviceItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break reports the exact view that was not found.
        missingId: {
            id = R.id.btState;
            BtStateView btState = ViewBindings.findChildViewById(rootView, id);
            if (btState == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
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

            // The cast requires the layout's root to be a LinearLayout.
            return new BondedDeviceItemBinding((LinearLayout) rootView, btState, btnClose, tvSerial,
                    tvType);
        }
        // Reached only when a lookup failed. The message gives the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
