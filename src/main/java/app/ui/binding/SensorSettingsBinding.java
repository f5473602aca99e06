package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox;
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar;

/**
 * Binding of fragment_settings_ble_sensors: a check box and a range bar per sensor, and the four
 * texts showing the chosen graduation of each bar.
 */
public final class SensorSettingsBinding {

    @NonNull public final SettingsBleCheckBox motionAlarmCheckBox;
    @NonNull public final SettingsBleRangeBar motionAlarmRangeBar;
    @NonNull public final SettingsBleCheckBox shockAlarmCheckBox;
    @NonNull public final SettingsBleRangeBar shockAlarmRangeBar;
    @NonNull public final SettingsBleCheckBox shockNotifyCheckBox;
    @NonNull public final SettingsBleRangeBar shockNotifyRangeBar;
    @NonNull public final SettingsBleCheckBox tiltAlarmCheckBox;
    @NonNull public final SettingsBleRangeBar tiltAlarmRangeBar;
    @NonNull public final TextView valueText;
    @NonNull public final TextView graduation8Value;
    @NonNull public final TextView graduation9Value;
    @NonNull public final TextView graduation9SecondValue;

    /**
     * The root ScrollView is accepted but not stored.
     */
    public SensorSettingsBinding(@NonNull ScrollView rootView,
                                 @NonNull SettingsBleCheckBox motionAlarmCheckBox,
                                 @NonNull SettingsBleRangeBar motionAlarmRangeBar,
                                 @NonNull SettingsBleCheckBox shockAlarmCheckBox,
                                 @NonNull SettingsBleRangeBar shockAlarmRangeBar,
                                 @NonNull SettingsBleCheckBox shockNotifyCheckBox,
                                 @NonNull SettingsBleRangeBar shockNotifyRangeBar,
                                 @NonNull SettingsBleCheckBox tiltAlarmCheckBox,
                                 @NonNull SettingsBleRangeBar tiltAlarmRangeBar,
                                 @NonNull TextView valueText,
                                 @NonNull TextView graduation8Value,
                                 @NonNull TextView graduation9Value,
                                 @NonNull TextView graduation9SecondValue) {
        this.motionAlarmCheckBox = motionAlarmCheckBox;
        this.motionAlarmRangeBar = motionAlarmRangeBar;
        this.shockAlarmCheckBox = shockAlarmCheckBox;
        this.shockAlarmRangeBar = shockAlarmRangeBar;
        this.shockNotifyCheckBox = shockNotifyCheckBox;
        this.shockNotifyRangeBar = shockNotifyRangeBar;
        this.tiltAlarmCheckBox = tiltAlarmCheckBox;
        this.tiltAlarmRangeBar = tiltAlarmRangeBar;
        this.valueText = valueText;
        this.graduation8Value = graduation8Value;
        this.graduation9Value = graduation9Value;
        this.graduation9SecondValue = graduation9SecondValue;
    }

    @NonNull
    public static SensorSettingsBinding bind(@NonNull View rootView) {
        // The cast needs the layout's root to be a ScrollView, or bind throws ClassCastException.
        // The finds run in argument order, so the first id missing from the layout is the one
        // reported.
        return new SensorSettingsBinding((ScrollView) rootView,
                find(rootView, R.id.motionAlarmCheckBox),
                find(rootView, R.id.motionAlarmRangeBar),
                find(rootView, R.id.shockAlarmCheckBox),
                find(rootView, R.id.shockAlarmRangeBar),
                find(rootView, R.id.shockNotifyCheckBox),
                find(rootView, R.id.shockNotifyRangeBar),
                find(rootView, R.id.tiltAlarmCheckBox),
                find(rootView, R.id.tiltAlarmRangeBar),
                find(rootView, R.id.valueText),
                find(rootView, R.id.graduation8Value),
                find(rootView, R.id.graduation9Value),
                find(rootView, R.id.graduation9SecondValue));
    }

    /**
     * A missing view throws NullPointerException naming the resource. A layout and binding that
     * are out of step therefore fail at bind time, not at first use of a field.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(@NonNull View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Unchecked: T is inferred from the constructor parameter. A view of another class under
        // this id fails at the call in bind, as a ClassCastException.
        return (T) view;
    }
}
