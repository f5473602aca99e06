package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import telvetor.auto.core_view_api.view.base.view.SettingsBleEditor;
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar;

/**
 * Holds the views of fragment_settings_ble_notifications, in the order SettingsBleNotificationsBaseFragment
 * passes them: the two sections, the four phone editors, the low battery voltage bar with its buttons and
 * label, then the e-mail, push and per-phone call and SMS buttons.
 */
public final class SettingsBleNotificationsBinding {

    /**
     * This class has no bind method and keeps no root, and it does not implement ViewBinding. Only
     * the listed children are reachable through it.
     */
    @NonNull public final LinearLayout llInternet;
    @NonNull public final LinearLayout llMobicar;
    /**
     * Each phone editor pairs by number with its call and SMS texts below. For example, sbePhone2
     * goes with tvPhone2Call and tvPhone2Sms.
     */
    @NonNull public final SettingsBleEditor sbePhone1;
    @NonNull public final SettingsBleEditor sbePhone2;
    @NonNull public final SettingsBleEditor sbePhone3;
    @NonNull public final SettingsBleEditor sbePhone4;
    @NonNull public final SettingsBleRangeBar sbrbLowBatteryVoltage;
    /**
     * The minus and plus buttons are separate views from the bar they sit by. The bar's value and
     * tvLowBatteryVoltage are only tied together by the code that uses them.
     */
    @NonNull public final AppCompatImageButton sbrbLowBatteryVoltageMinus;
    @NonNull public final AppCompatImageButton sbrbLowBatteryVoltagePlus;
    @NonNull public final TextView tvLowBatteryVoltage;
    @NonNull public final AppCompatTextView tvNotifyEmail;
    @NonNull public final AppCompatTextView tvNotifyPush;
    @NonNull public final AppCompatTextView tvPhone1Call;
    @NonNull public final AppCompatTextView tvPhone1Sms;
    @NonNull public final AppCompatTextView tvPhone2Call;
    @NonNull public final AppCompatTextView tvPhone2Sms;
    @NonNull public final AppCompatTextView tvPhone3Call;
    @NonNull public final AppCompatTextView tvPhone3Sms;
    @NonNull public final AppCompatTextView tvPhone4Call;
    @NonNull public final AppCompatTextView tvPhone4Sms;

    /**
     * The views are taken as given, with no lookup or null check. Several parameters share a type,
     * so two of them swapped still compiles and binds the wrong view. Keep the order the class
     * comment lists.
     */
    public SettingsBleNotificationsBinding(@NonNull ScrollView rootView,
                                           @NonNull LinearLayout llInternet,
                                           @NonNull LinearLayout llMobicar,
                                           @NonNull SettingsBleEditor sbePhone1,
                                           @NonNull SettingsBleEditor sbePhone2,
                                           @NonNull SettingsBleEditor sbePhone3,
                                           @NonNull SettingsBleEditor sbePhone4,
                                           @NonNull SettingsBleRangeBar sbrbLowBatteryVoltage,
                                           @NonNull AppCompatImageButton sbrbLowBatteryVoltageMinus,
                                           @NonNull AppCompatImageButton sbrbLowBatteryVoltagePlus,
                                           @NonNull TextView tvLowBatteryVoltage,
                                           @NonNull AppCompatTextView tvNotifyEmail,
                                           @NonNull AppCompatTextView tvNotifyPush,
                                           @NonNull AppCompatTextView tvPhone1Call,
                                           @NonNull AppCompatTextView tvPhone1Sms,
                                           @NonNull AppCompatTextView tvPhone2Call,
                                           @NonNull AppCompatTextView tvPhone2Sms,
                                           @NonNull AppCompatTextView tvPhone3Call,
                                           @NonNull AppCompatTextView tvPhone3Sms,
                                           @NonNull AppCompatTextView tvPhone4Call,
                                           @NonNull AppCompatTextView tvPhone4Sms) {
        // The root ScrollView is not stored, as in BleSettingsBinding.
        this.llInternet = llInternet;
        this.llMobicar = llMobicar;
        this.sbePhone1 = sbePhone1;
        this.sbePhone2 = sbePhone2;
        this.sbePhone3 = sbePhone3;
        this.sbePhone4 = sbePhone4;
        this.sbrbLowBatteryVoltage = sbrbLowBatteryVoltage;
        this.sbrbLowBatteryVoltageMinus = sbrbLowBatteryVoltageMinus;
        this.sbrbLowBatteryVoltagePlus = sbrbLowBatteryVoltagePlus;
        this.tvLowBatteryVoltage = tvLowBatteryVoltage;
        this.tvNotifyEmail = tvNotifyEmail;
        this.tvNotifyPush = tvNotifyPush;
        this.tvPhone1Call = tvPhone1Call;
        this.tvPhone1Sms = tvPhone1Sms;
        this.tvPhone2Call = tvPhone2Call;
        this.tvPhone2Sms = tvPhone2Sms;
        this.tvPhone3Call = tvPhone3Call;
        this.tvPhone3Sms = tvPhone3Sms;
        this.tvPhone4Call = tvPhone4Call;
        this.tvPhone4Sms = tvPhone4Sms;
    }

}
