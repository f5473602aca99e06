package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the firmware update screen (layout fragment_ble_device_update).
 */
public final class FragmentBleDeviceUpdateBinding {

    @NonNull public final FrameLayout root;
    @NonNull public final ProgressBar pbDeviceUpdate;
    @NonNull public final TextView tvActionTitle;
    @NonNull public final MaterialButton tvBtnAction1;
    @NonNull public final MaterialButton tvBtnAction2;
    @NonNull public final MaterialButton tvBtnAction3;
    @NonNull public final MaterialButton tvBtnCheck;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvDeviceProgress;
    @NonNull public final TextView tvSerial;
    @NonNull public final TextView tvTopic;

    /**
     * Only stores what it is given: no lookup or null check happens here. The caller finds each
     * view and passes them in the same order as the fields. Unlike the settings bindings, this one
     * keeps the root.
     */
    public FragmentBleDeviceUpdateBinding(@NonNull FrameLayout root, @NonNull ProgressBar pbDeviceUpdate,
            @NonNull TextView tvActionTitle, @NonNull MaterialButton tvBtnAction1, @NonNull MaterialButton tvBtnAction2,
            @NonNull MaterialButton tvBtnAction3, @NonNull MaterialButton tvBtnCheck, @NonNull TextView tvDescription,
            @NonNull TextView tvDeviceProgress, @NonNull TextView tvSerial, @NonNull TextView tvTopic) {
        this.root = root;
        this.pbDeviceUpdate = pbDeviceUpdate;
        this.tvActionTitle = tvActionTitle;
        this.tvBtnAction1 = tvBtnAction1;
        this.tvBtnAction2 = tvBtnAction2;
        this.tvBtnAction3 = tvBtnAction3;
        this.tvBtnCheck = tvBtnCheck;
        this.tvDescription = tvDescription;
        this.tvDeviceProgress = tvDeviceProgress;
        this.tvSerial = tvSerial;
        this.tvTopic = tvTopic;
    }
}
