/*
 * Connects the views of the autostart-parameters settings layout to typed fields. inflate builds
 * the layout, optionally adds it to a parent and passes its root to bind; bind looks up sixty-two
 * views by id through find and hands them, with the root, to the constructor, which stores them. A
 * missing id stops binding with a NullPointerException, a view of the wrong class with a
 * ClassCastException. Each numbered field also has a getter named after its layout id, and getRoot
 * returns the ScrollView the layout was inflated as.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox;
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar;
import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner;
import telvetor.auto.core_view_api.view.base.view.SettingsSSTypeBleSpinner;

public final class SettingsBinding {

    /**
     * The layout's root ScrollView itself, not one of its descendants; it is the only private
     * field.
     */
    @NonNull private final ScrollView root;

    /**
     * Buttons come in minus/plus pairs: each odd number is a minus button and the next even number
     * its plus. iconButton01 and iconButton02 are bound to ibtnAutostartTimeMinus and
     * ibtnAutostartTimePlus.
     */
    @NonNull public final AppCompatImageButton iconButton01;
    @NonNull public final AppCompatImageButton iconButton02;
    /**
     * Cold setting, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton03;
    @NonNull public final AppCompatImageButton iconButton04;
    /**
     * Crank delay seconds, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton05;
    @NonNull public final AppCompatImageButton iconButton06;
    /**
     * Engine run percent, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton07;
    @NonNull public final AppCompatImageButton iconButton08;
    /**
     * Engine start percent, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton09;
    @NonNull public final AppCompatImageButton iconButton10;
    /**
     * External heaters temperature, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton11;
    @NonNull public final AppCompatImageButton iconButton12;
    /**
     * Hot setting, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton13;
    @NonNull public final AppCompatImageButton iconButton14;
    /**
     * Pre-heater minutes, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton15;
    @NonNull public final AppCompatImageButton iconButton16;
    /**
     * Turbo timer percent, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton17;
    @NonNull public final AppCompatImageButton iconButton18;
    /**
     * Voltage, minus then plus.
     */
    @NonNull public final AppCompatImageButton iconButton19;
    @NonNull public final AppCompatImageButton iconButton20;
    /**
     * Range bars follow the button pairs: rangeBarN goes with iconButton(2N-1) and iconButton(2N).
     * For example, rangeBar03 is crank delay seconds, stepped by iconButton05 and iconButton06.
     */
    @NonNull public final SettingsBleRangeBar rangeBar01;
    @NonNull public final SettingsBleRangeBar rangeBar02;
    @NonNull public final SettingsBleRangeBar rangeBar03;
    @NonNull public final SettingsBleRangeBar rangeBar04;
    @NonNull public final SettingsBleRangeBar rangeBar05;
    /**
     * rangeBar06 is external heaters temperature and rangeBar07 the Hot bar; rangeBar08 to
     * rangeBar10 are pre-heater minutes, turbo timer percent and voltage.
     */
    @NonNull public final SettingsBleRangeBar rangeBar06;
    @NonNull public final SettingsBleRangeBar rangeBar07;
    @NonNull public final SettingsBleRangeBar rangeBar08;
    @NonNull public final SettingsBleRangeBar rangeBar09;
    @NonNull public final SettingsBleRangeBar rangeBar10;
    /**
     * checkBox01 to checkBox04 are bound to scbAutostartShockEnable, scbClrReadyMode,
     * scbCrankAuxIgnOff and scbExternalHeatersEnable.
     */
    @NonNull public final SettingsBleCheckBox checkBox01;
    @NonNull public final SettingsBleCheckBox checkBox02;
    @NonNull public final SettingsBleCheckBox checkBox03;
    @NonNull public final SettingsBleCheckBox checkBox04;
    /**
     * checkBox05 to checkBox09 are bound to scbExternalHeatersTemperature,
     * scbReadyDisableImmBypass, scbSlaveStartStop, scbStopByDisarm and scbSupportImmBypassOff.
     */
    @NonNull public final SettingsBleCheckBox checkBox05;
    @NonNull public final SettingsBleCheckBox checkBox06;
    @NonNull public final SettingsBleCheckBox checkBox07;
    @NonNull public final SettingsBleCheckBox checkBox08;
    @NonNull public final SettingsBleCheckBox checkBox09;
    /**
     * checkBox10 to checkBox12 are bound to scbTemperatureCold, scbTemperatureHot and scbVoltage,
     * the same three settings that have rangeBar02, rangeBar07 and rangeBar10; checkBox05 likewise
     * shares its setting with rangeBar06.
     */
    @NonNull public final SettingsBleCheckBox checkBox10;
    @NonNull public final SettingsBleCheckBox checkBox11;
    @NonNull public final SettingsBleCheckBox checkBox12;
    /**
     * spinner01 to spinner05 are bound to spnAutomaticsLimitIndex, spnAutomaticsPeriodIndex,
     * spnManualAttempts, spnPitStop and spnPrestartSSB.
     */
    @NonNull public final SettingsBleSpinner spinner01;
    @NonNull public final SettingsBleSpinner spinner02;
    @NonNull public final SettingsBleSpinner spinner03;
    @NonNull public final SettingsBleSpinner spinner04;
    @NonNull public final SettingsBleSpinner spinner05;
    /**
     * The one spinner of type SettingsSSTypeBleSpinner, bound to spnSSType; it is sixth among the
     * spinner ids, so the SettingsBleSpinner numbering skips it and spinner06 is the seventh
     * spinner bound.
     */
    @NonNull public final SettingsSSTypeBleSpinner ssTypeSpinner;
    /**
     * spinner06 to spinner09 are bound to spnSetReadyMode, spnStopSSB, spnSupportMinutes and
     * spnTurboTimer.
     */
    @NonNull public final SettingsBleSpinner spinner06;
    @NonNull public final SettingsBleSpinner spinner07;
    @NonNull public final SettingsBleSpinner spinner08;
    @NonNull public final SettingsBleSpinner spinner09;
    /**
     * Labels do not follow range-bar numbering: label02 is tvCrankDelaySeconds while rangeBar02 is
     * Cold, whose label is label04 (tvTemperatureColdText).
     */
    @NonNull public final TextView label01;
    @NonNull public final TextView label02;
    /**
     * label03 is tvEngineRunPercent, which goes with rangeBar04; from label05 on, labelN again
     * matches rangeBarN, and label01 matches rangeBar01.
     */
    @NonNull public final TextView label03;
    @NonNull public final TextView label04;
    @NonNull public final TextView label05;
    @NonNull public final TextView label06;
    @NonNull public final TextView label07;
    @NonNull public final TextView label08;
    @NonNull public final TextView label09;
    @NonNull public final TextView label10;

    /**
     * Takes the root, then all sixty-two views in field order. bind passes its arguments in
     * exactly this order, and many parameters share a type, so a change here must be mirrored in
     * bind or views end up behind the wrong getters without any compile error.
     */
    public SettingsBinding(@NonNull ScrollView rootView,
                           @NonNull AppCompatImageButton iconButton01,
                           @NonNull AppCompatImageButton iconButton02,
                           @NonNull AppCompatImageButton iconButton03,
                           @NonNull AppCompatImageButton iconButton04,
                           @NonNull AppCompatImageButton iconButton05,
                           @NonNull AppCompatImageButton iconButton06,
                           @NonNull AppCompatImageButton iconButton07,
                           @NonNull AppCompatImageButton iconButton08,
                           @NonNull AppCompatImageButton iconButton09,
                           @NonNull AppCompatImageButton iconButton10,
                           @NonNull AppCompatImageButton iconButton11,
                           @NonNull AppCompatImageButton iconButton12,
                           @NonNull AppCompatImageButton iconButton13,
                           @NonNull AppCompatImageButton iconButton14,
                           @NonNull AppCompatImageButton iconButton15,
                           @NonNull AppCompatImageButton iconButton16,
                           @NonNull AppCompatImageButton iconButton17,
                           @NonNull AppCompatImageButton iconButton18,
                           @NonNull AppCompatImageButton iconButton19,
                           @NonNull AppCompatImageButton iconButton20,
                           @NonNull SettingsBleRangeBar rangeBar01,
                           @NonNull SettingsBleRangeBar rangeBar02,
                           @NonNull SettingsBleRangeBar rangeBar03,
                           @NonNull SettingsBleRangeBar rangeBar04,
                           @NonNull SettingsBleRangeBar rangeBar05,
                           @NonNull SettingsBleRangeBar rangeBar06,
                           @NonNull SettingsBleRangeBar rangeBar07,
                           @NonNull SettingsBleRangeBar rangeBar08,
                           @NonNull SettingsBleRangeBar rangeBar09,
                           @NonNull SettingsBleRangeBar rangeBar10,
                           @NonNull SettingsBleCheckBox checkBox01,
                           @NonNull SettingsBleCheckBox checkBox02,
                           @NonNull SettingsBleCheckBox checkBox03,
                           @NonNull SettingsBleCheckBox checkBox04,
                           @NonNull SettingsBleCheckBox checkBox05,
                           @NonNull SettingsBleCheckBox checkBox06,
                           @NonNull SettingsBleCheckBox checkBox07,
                           @NonNull SettingsBleCheckBox checkBox08,
                           @NonNull SettingsBleCheckBox checkBox09,
                           @NonNull SettingsBleCheckBox checkBox10,
                           @NonNull SettingsBleCheckBox checkBox11,
                           @NonNull SettingsBleCheckBox checkBox12,
                           @NonNull SettingsBleSpinner spinner01,
                           @NonNull SettingsBleSpinner spinner02,
                           @NonNull SettingsBleSpinner spinner03,
                           @NonNull SettingsBleSpinner spinner04,
                           @NonNull SettingsBleSpinner spinner05,
                           @NonNull SettingsSSTypeBleSpinner ssTypeSpinner,
                           @NonNull SettingsBleSpinner spinner06,
                           @NonNull SettingsBleSpinner spinner07,
                           @NonNull SettingsBleSpinner spinner08,
                           @NonNull SettingsBleSpinner spinner09,
                           @NonNull TextView label01,
                           @NonNull TextView label02,
                           @NonNull TextView label03,
                           @NonNull TextView label04,
                           @NonNull TextView label05,
                           @NonNull TextView label06,
                           @NonNull TextView label07,
                           @NonNull TextView label08,
                           @NonNull TextView label09,
                           @NonNull TextView label10) {
        // Stored first so getRoot returns the very view bind was given.
        this.root = rootView;
        this.iconButton01 = iconButton01;
        this.iconButton02 = iconButton02;
        this.iconButton03 = iconButton03;
        this.iconButton04 = iconButton04;
        this.iconButton05 = iconButton05;
        this.iconButton06 = iconButton06;
        this.iconButton07 = iconButton07;
        this.iconButton08 = iconButton08;
        this.iconButton09 = iconButton09;
        this.iconButton10 = iconButton10;
        this.iconButton11 = iconButton11;
        this.iconButton12 = iconButton12;
        this.iconButton13 = iconButton13;
        this.iconButton14 = iconButton14;
        this.iconButton15 = iconButton15;
        this.iconButton16 = iconButton16;
        this.iconButton17 = iconButton17;
        this.iconButton18 = iconButton18;
        this.iconButton19 = iconButton19;
        this.iconButton20 = iconButton20;
        this.rangeBar01 = rangeBar01;
        this.rangeBar02 = rangeBar02;
        this.rangeBar03 = rangeBar03;
        this.rangeBar04 = rangeBar04;
        this.rangeBar05 = rangeBar05;
        this.rangeBar06 = rangeBar06;
        this.rangeBar07 = rangeBar07;
        this.rangeBar08 = rangeBar08;
        this.rangeBar09 = rangeBar09;
        this.rangeBar10 = rangeBar10;
        this.checkBox01 = checkBox01;
        this.checkBox02 = checkBox02;
        this.checkBox03 = checkBox03;
        this.checkBox04 = checkBox04;
        this.checkBox05 = checkBox05;
        this.checkBox06 = checkBox06;
        this.checkBox07 = checkBox07;
        this.checkBox08 = checkBox08;
        this.checkBox09 = checkBox09;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.checkBox12 = checkBox12;
        this.spinner01 = spinner01;
        this.spinner02 = spinner02;
        this.spinner03 = spinner03;
        this.spinner04 = spinner04;
        this.spinner05 = spinner05;
        this.ssTypeSpinner = ssTypeSpinner;
        this.spinner06 = spinner06;
        this.spinner07 = spinner07;
        this.spinner08 = spinner08;
        this.spinner09 = spinner09;
        this.label01 = label01;
        this.label02 = label02;
        this.label03 = label03;
        this.label04 = label04;
        this.label05 = label05;
        this.label06 = label06;
        this.label07 = label07;
        this.label08 = label08;
        this.label09 = label09;
        this.label10 = label10;
    }

    /**
     * The layout's root, kept so fragments can return it from onCreateView.
     */
    @NonNull public ScrollView getRoot() { return root; }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own ScrollView
        // rather than the parent, which bind needs for its cast; a non-null parent still supplies
        // the layout parameters.
        View root = inflater.inflate(R.layout.fragment_settings_ble_autostart_parameters, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same binding is returned whether or not the view was added to the parent.
        return bind(root);
    }

    /**
     * Looks the views up by the ids of fragment_settings_ble_autostart_parameters, in constructor
     * order (the ids sorted by name).
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first missing id throws and the later ones
        // are never looked up. The cast needs the root to be a ScrollView, and each find result is
        // checked against its parameter's type, so an id whose view has another class fails here
        // with a ClassCastException rather than inside find.
        return new SettingsBinding((ScrollView) rootView,
                find(rootView, R.id.ibtnAutostartTimeMinus),
                find(rootView, R.id.ibtnAutostartTimePlus),
                find(rootView, R.id.ibtnColdMinus),
                find(rootView, R.id.ibtnColdPlus),
                find(rootView, R.id.ibtnCrankDelaySecondsMinus),
                find(rootView, R.id.ibtnCrankDelaySecondsPlus),
                find(rootView, R.id.ibtnEngineRunPercentMinus),
                find(rootView, R.id.ibtnEngineRunPercentPlus),
                find(rootView, R.id.ibtnEngineStartPercentMinus),
                find(rootView, R.id.ibtnEngineStartPercentPlus),
                find(rootView, R.id.ibtnExternalHeatersTemperatureMinus),
                find(rootView, R.id.ibtnExternalHeatersTemperaturePlus),
                find(rootView, R.id.ibtnHotMinus),
                find(rootView, R.id.ibtnHotPlus),
                find(rootView, R.id.ibtnPreHeaterMinutesMinus),
                find(rootView, R.id.ibtnPreHeaterMinutesPlus),
                find(rootView, R.id.ibtnTurboTimerPercentMinus),
                find(rootView, R.id.ibtnTurboTimerPercentPlus),
                find(rootView, R.id.ibtnVoltageMinus),
                find(rootView, R.id.ibtnVoltagePlus),
                find(rootView, R.id.rangeBarAutostartTime),
                find(rootView, R.id.rangeBarCold),
                find(rootView, R.id.rangeBarCrankDelaySeconds),
                find(rootView, R.id.rangeBarEngineRunPercent),
                find(rootView, R.id.rangeBarEngineStartPercent),
                find(rootView, R.id.rangeBarExternalHeatersTemperature),
                find(rootView, R.id.rangeBarHot),
                find(rootView, R.id.rangeBarPreHeaterMinutes),
                find(rootView, R.id.rangeBarTurboTimerPercent),
                find(rootView, R.id.rangeBarVoltage),
                find(rootView, R.id.scbAutostartShockEnable),
                find(rootView, R.id.scbClrReadyMode),
                find(rootView, R.id.scbCrankAuxIgnOff),
                find(rootView, R.id.scbExternalHeatersEnable),
                find(rootView, R.id.scbExternalHeatersTemperature),
                find(rootView, R.id.scbReadyDisableImmBypass),
                find(rootView, R.id.scbSlaveStartStop),
                find(rootView, R.id.scbStopByDisarm),
                find(rootView, R.id.scbSupportImmBypassOff),
                find(rootView, R.id.scbTemperatureCold),
                find(rootView, R.id.scbTemperatureHot),
                find(rootView, R.id.scbVoltage),
                find(rootView, R.id.spnAutomaticsLimitIndex),
                find(rootView, R.id.spnAutomaticsPeriodIndex),
                find(rootView, R.id.spnManualAttempts),
                find(rootView, R.id.spnPitStop),
                find(rootView, R.id.spnPrestartSSB),
                find(rootView, R.id.spnSSType),
                find(rootView, R.id.spnSetReadyMode),
                find(rootView, R.id.spnStopSSB),
                find(rootView, R.id.spnSupportMinutes),
                find(rootView, R.id.spnTurboTimer),
                find(rootView, R.id.tvAutostartTimeTitle),
                find(rootView, R.id.tvCrankDelaySeconds),
                find(rootView, R.id.tvEngineRunPercent),
                find(rootView, R.id.tvTemperatureColdText),
                find(rootView, R.id.tvEngineStartPercent),
                find(rootView, R.id.tvExternalHeatersTemperatureText),
                find(rootView, R.id.tvTemperatureHotText),
                find(rootView, R.id.tvPreHeaterMinutes),
                find(rootView, R.id.tvTurboTimerPercent),
                find(rootView, R.id.tvVoltageText));
    }

    /**
     * Returns the view with the given id below rootView, typed as whatever class the caller
     * expects; the cast inside is unchecked, so the real type check happens where the result is
     * used.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(@NonNull View rootView, @IdRes int id) {
        // Searches only rootView's descendants, so an id placed on rootView itself is not found by
        // this lookup.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the id by its full resource name, of the form
            // package:id/rangeBarCold, so a layout mismatch points at the exact view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    // The same views under the ids of the layout.
    @NonNull public AppCompatImageButton getIbtnAutostartTimeMinus() { return iconButton01; }
    @NonNull public AppCompatImageButton getIbtnAutostartTimePlus() { return iconButton02; }
    @NonNull public AppCompatImageButton getIbtnColdMinus() { return iconButton03; }
    @NonNull public AppCompatImageButton getIbtnColdPlus() { return iconButton04; }
    @NonNull public AppCompatImageButton getIbtnCrankDelaySecondsMinus() { return iconButton05; }
    @NonNull public AppCompatImageButton getIbtnCrankDelaySecondsPlus() { return iconButton06; }
    @NonNull public AppCompatImageButton getIbtnEngineRunPercentMinus() { return iconButton07; }
    @NonNull public AppCompatImageButton getIbtnEngineRunPercentPlus() { return iconButton08; }
    @NonNull public AppCompatImageButton getIbtnEngineStartPercentMinus() { return iconButton09; }
    @NonNull public AppCompatImageButton getIbtnEngineStartPercentPlus() { return iconButton10; }
    @NonNull public AppCompatImageButton getIbtnExternalHeatersTemperatureMinus() { return iconButton11; }
    @NonNull public AppCompatImageButton getIbtnExternalHeatersTemperaturePlus() { return iconButton12; }
    @NonNull public AppCompatImageButton getIbtnHotMinus() { return iconButton13; }
    @NonNull public AppCompatImageButton getIbtnHotPlus() { return iconButton14; }
    @NonNull public AppCompatImageButton getIbtnPreHeaterMinutesMinus() { return iconButton15; }
    @NonNull public AppCompatImageButton getIbtnPreHeaterMinutesPlus() { return iconButton16; }
    @NonNull public AppCompatImageButton getIbtnTurboTimerPercentMinus() { return iconButton17; }
    @NonNull public AppCompatImageButton getIbtnTurboTimerPercentPlus() { return iconButton18; }
    @NonNull public AppCompatImageButton getIbtnVoltageMinus() { return iconButton19; }
    @NonNull public AppCompatImageButton getIbtnVoltagePlus() { return iconButton20; }
    /**
     * Range-bar getters return rangeBar01 to rangeBar10 in the same order as the rangeBar ids.
     */
    @NonNull public SettingsBleRangeBar getRangeBarAutostartTime() { return rangeBar01; }
    @NonNull public SettingsBleRangeBar getRangeBarCold() { return rangeBar02; }
    @NonNull public SettingsBleRangeBar getRangeBarCrankDelaySeconds() { return rangeBar03; }
    @NonNull public SettingsBleRangeBar getRangeBarEngineRunPercent() { return rangeBar04; }
    @NonNull public SettingsBleRangeBar getRangeBarEngineStartPercent() { return rangeBar05; }
    @NonNull public SettingsBleRangeBar getRangeBarExternalHeatersTemperature() { return rangeBar06; }
    @NonNull public SettingsBleRangeBar getRangeBarHot() { return rangeBar07; }
    @NonNull public SettingsBleRangeBar getRangeBarPreHeaterMinutes() { return rangeBar08; }
    @NonNull public SettingsBleRangeBar getRangeBarTurboTimerPercent() { return rangeBar09; }
    @NonNull public SettingsBleRangeBar getRangeBarVoltage() { return rangeBar10; }
    /**
     * Check-box getters map to checkBox01 to checkBox12 in id order.
     */
    @NonNull public SettingsBleCheckBox getScbAutostartShockEnable() { return checkBox01; }
    @NonNull public SettingsBleCheckBox getScbClrReadyMode() { return checkBox02; }
    @NonNull public SettingsBleCheckBox getScbCrankAuxIgnOff() { return checkBox03; }
    @NonNull public SettingsBleCheckBox getScbExternalHeatersEnable() { return checkBox04; }
    @NonNull public SettingsBleCheckBox getScbExternalHeatersTemperature() { return checkBox05; }
    @NonNull public SettingsBleCheckBox getScbReadyDisableImmBypass() { return checkBox06; }
    @NonNull public SettingsBleCheckBox getScbSlaveStartStop() { return checkBox07; }
    @NonNull public SettingsBleCheckBox getScbStopByDisarm() { return checkBox08; }
    @NonNull public SettingsBleCheckBox getScbSupportImmBypassOff() { return checkBox09; }
    @NonNull public SettingsBleCheckBox getScbTemperatureCold() { return checkBox10; }
    @NonNull public SettingsBleCheckBox getScbTemperatureHot() { return checkBox11; }
    @NonNull public SettingsBleCheckBox getScbVoltage() { return checkBox12; }
    @NonNull public SettingsBleSpinner getSpnAutomaticsLimitIndex() { return spinner01; }
    @NonNull public SettingsBleSpinner getSpnAutomaticsPeriodIndex() { return spinner02; }
    @NonNull public SettingsBleSpinner getSpnManualAttempts() { return spinner03; }
    @NonNull public SettingsBleSpinner getSpnPitStop() { return spinner04; }
    @NonNull public SettingsBleSpinner getSpnPrestartSSB() { return spinner05; }
    /**
     * Typed as SettingsSSTypeBleSpinner, unlike its neighbours; getSpnSetReadyMode after it
     * returns spinner06.
     */
    @NonNull public SettingsSSTypeBleSpinner getSpnSSType() { return ssTypeSpinner; }
    @NonNull public SettingsBleSpinner getSpnSetReadyMode() { return spinner06; }
    @NonNull public SettingsBleSpinner getSpnStopSSB() { return spinner07; }
    @NonNull public SettingsBleSpinner getSpnSupportMinutes() { return spinner08; }
    @NonNull public SettingsBleSpinner getSpnTurboTimer() { return spinner09; }
    /**
     * Label getters keep the label field order, which is not the range-bar order;
     * getTvTemperatureColdText, for instance, returns label04.
     */
    @NonNull public TextView getTvAutostartTimeTitle() { return label01; }
    @NonNull public TextView getTvCrankDelaySeconds() { return label02; }
    @NonNull public TextView getTvEngineRunPercent() { return label03; }
    @NonNull public TextView getTvTemperatureColdText() { return label04; }
    @NonNull public TextView getTvEngineStartPercent() { return label05; }
    @NonNull public TextView getTvExternalHeatersTemperatureText() { return label06; }
    @NonNull public TextView getTvTemperatureHotText() { return label07; }
    @NonNull public TextView getTvPreHeaterMinutes() { return label08; }
    @NonNull public TextView getTvTurboTimerPercent() { return label09; }
    @NonNull public TextView getTvVoltageText() { return label10; }

}
