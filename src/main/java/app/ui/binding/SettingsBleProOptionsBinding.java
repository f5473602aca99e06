package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

import telvetor.auto.core_view_api.view.base.view.CheckBoxCompat;
import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox;
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar;
import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner;

/**
 * Binding of fragment_settings_ble_pro_options: the phone-GPS-to-unit switch, the trip end timeout
 * bar with its buttons and label, the parking and SMS location boxes and the two location timeouts.
 */
public final class SettingsBleProOptionsBinding {

    @NonNull public final CheckBoxCompat cbGpsReceive;
    @NonNull public final TextView tvGpsReceive;
    /**
     * The trip end timeout bar, its two step buttons and its label are four separate views.
     * Nothing here links them.
     */
    @NonNull public final SettingsBleRangeBar sbrbTripEndTimeout;
    @NonNull public final AppCompatImageButton sbrbTripEndTimeoutMinus;
    @NonNull public final AppCompatImageButton sbrbTripEndTimeoutPlus;
    @NonNull public final TextView tvTripEndTimeout;
    @NonNull public final SettingsBleCheckBox scbParkingLocRequest;
    @NonNull public final SettingsBleCheckBox scbSMSLoc;
    @NonNull public final SettingsBleSpinner spnTripLocTimeout;
    @NonNull public final SettingsBleSpinner spnEvacLocTimeout;

    /**
     * The root ScrollView is accepted but not stored.
     */
    public SettingsBleProOptionsBinding(@NonNull ScrollView rootView,
            @NonNull CheckBoxCompat cbGpsReceive,
            @NonNull TextView tvGpsReceive,
            @NonNull SettingsBleRangeBar sbrbTripEndTimeout,
            @NonNull AppCompatImageButton sbrbTripEndTimeoutMinus,
            @NonNull AppCompatImageButton sbrbTripEndTimeoutPlus,
            @NonNull TextView tvTripEndTimeout,
            @NonNull SettingsBleCheckBox scbParkingLocRequest,
            @NonNull SettingsBleCheckBox scbSMSLoc,
            @NonNull SettingsBleSpinner spnTripLocTimeout,
            @NonNull SettingsBleSpinner spnEvacLocTimeout) {
        this.cbGpsReceive = cbGpsReceive;
        this.tvGpsReceive = tvGpsReceive;
        this.sbrbTripEndTimeout = sbrbTripEndTimeout;
        this.sbrbTripEndTimeoutMinus = sbrbTripEndTimeoutMinus;
        this.sbrbTripEndTimeoutPlus = sbrbTripEndTimeoutPlus;
        this.tvTripEndTimeout = tvTripEndTimeout;
        this.scbParkingLocRequest = scbParkingLocRequest;
        this.scbSMSLoc = scbSMSLoc;
        this.spnTripLocTimeout = spnTripLocTimeout;
        this.spnEvacLocTimeout = spnEvacLocTimeout;
    }

    @NonNull
    public static SettingsBleProOptionsBinding bind(@NonNull View rootView) {
        // The cast needs the layout's root to be a ScrollView. The finds run in argument order,
        // and the first missing id stops the bind with its name.
        return new SettingsBleProOptionsBinding((ScrollView) rootView,
                find(rootView, R.id.cbGpsReceive),
                find(rootView, R.id.tvGpsReceive),
                find(rootView, R.id.sbrbTripEndTimeout),
                find(rootView, R.id.sbrbTripEndTimeoutMinus),
                find(rootView, R.id.sbrbTripEndTimeoutPlus),
                find(rootView, R.id.tvTripEndTimeout),
                find(rootView, R.id.scbParkingLocRequest),
                find(rootView, R.id.scbSMSLoc),
                find(rootView, R.id.spnTripLocTimeout),
                find(rootView, R.id.spnEvacLocTimeout));
    }

    /**
     * Same lookup as the other bindings in this package. A missing view throws
     * NullPointerException naming the resource rather than returning null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(@NonNull View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Unchecked: T is inferred from the constructor parameter. A view of the wrong class under
        // this id fails in bind with ClassCastException.
        return (T) view;
    }
}
