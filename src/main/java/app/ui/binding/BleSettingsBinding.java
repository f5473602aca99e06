/*
 * Keeps direct references to the twenty views of a communication-parameters settings screen: four
 * text editors, two range bars each with a minus button, a plus button and a label, five check
 * boxes and three spinners. The constructor only stores what it is given and performs no lookup,
 * so the caller must supply every view in parameter order. Each numbered field also has a getter
 * named after a layout id, and both routes return the same object.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox;
import telvetor.auto.core_view_api.view.base.view.SettingsBleEditor;
import telvetor.auto.core_view_api.view.base.view.SettingsBleRangeBar;
import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner;

public final class BleSettingsBinding {

    /**
     * Going by the getters, the four editors hold modem APN, modem login, modem password and USSD,
     * in that order.
     */
    @NonNull public final SettingsBleEditor editor01;
    @NonNull public final SettingsBleEditor editor02;
    @NonNull public final SettingsBleEditor editor03;
    @NonNull public final SettingsBleEditor editor04;
    /**
     * Call-end timeout bar; by the getter names, button01 is its minus button, button02 its plus
     * button and label01 its text.
     */
    @NonNull public final SettingsBleRangeBar rangeBar01;
    @NonNull public final AppCompatImageButton button01;
    @NonNull public final AppCompatImageButton button02;
    /**
     * Wait-answer timeout bar, served by button03 as minus, button04 as plus and label02 as its
     * text.
     */
    @NonNull public final SettingsBleRangeBar rangeBar02;
    @NonNull public final AppCompatImageButton button03;
    @NonNull public final AppCompatImageButton button04;
    /**
     * checkBox01 is the disable-GSM option, checkBox02 to checkBox04 enable GPRS, GSM and SMS
     * roaming, and checkBox05 is the PRO version flag, per the getters.
     */
    @NonNull public final SettingsBleCheckBox checkBox01;
    @NonNull public final SettingsBleCheckBox checkBox02;
    @NonNull public final SettingsBleCheckBox checkBox03;
    @NonNull public final SettingsBleCheckBox checkBox04;
    @NonNull public final SettingsBleCheckBox checkBox05;
    /**
     * Spinners for date sync mode, time zone and time-zone sync mode, in that order.
     */
    @NonNull public final SettingsBleSpinner spinner01;
    @NonNull public final SettingsBleSpinner spinner02;
    @NonNull public final SettingsBleSpinner spinner03;
    @NonNull public final TextView label01;
    @NonNull public final TextView label02;

    /**
     * Many parameters share a type, so swapping two of them compiles yet silently cross-wires
     * fields and getters; keep this list in step with the field order.
     */
    public BleSettingsBinding(@NonNull ScrollView rootView,
                              @NonNull SettingsBleEditor editor01,
                              @NonNull SettingsBleEditor editor02,
                              @NonNull SettingsBleEditor editor03,
                              @NonNull SettingsBleEditor editor04,
                              @NonNull SettingsBleRangeBar rangeBar01,
                              @NonNull AppCompatImageButton button01,
                              @NonNull AppCompatImageButton button02,
                              @NonNull SettingsBleRangeBar rangeBar02,
                              @NonNull AppCompatImageButton button03,
                              @NonNull AppCompatImageButton button04,
                              @NonNull SettingsBleCheckBox checkBox01,
                              @NonNull SettingsBleCheckBox checkBox02,
                              @NonNull SettingsBleCheckBox checkBox03,
                              @NonNull SettingsBleCheckBox checkBox04,
                              @NonNull SettingsBleCheckBox checkBox05,
                              @NonNull SettingsBleSpinner spinner01,
                              @NonNull SettingsBleSpinner spinner02,
                              @NonNull SettingsBleSpinner spinner03,
                              @NonNull TextView label01,
                              @NonNull TextView label02) {
        this.editor01 = editor01;
        this.editor02 = editor02;
        this.editor03 = editor03;
        this.editor04 = editor04;
        this.rangeBar01 = rangeBar01;
        this.button01 = button01;
        this.button02 = button02;
        this.rangeBar02 = rangeBar02;
        this.button03 = button03;
        this.button04 = button04;
        this.checkBox01 = checkBox01;
        this.checkBox02 = checkBox02;
        this.checkBox03 = checkBox03;
        this.checkBox04 = checkBox04;
        this.checkBox05 = checkBox05;
        this.spinner01 = spinner01;
        this.spinner02 = spinner02;
        this.spinner03 = spinner03;
        this.label01 = label01;
        this.label02 = label02;
    }

    // The same views under the ids of fragment_settings_ble_communication_parameters, in field order.
    @NonNull public SettingsBleEditor getSbeModemAPN() { return editor01; }
    @NonNull public SettingsBleEditor getSbeModemLogin() { return editor02; }
    @NonNull public SettingsBleEditor getSbeModemPassword() { return editor03; }
    @NonNull public SettingsBleEditor getSbeUssd() { return editor04; }
    @NonNull public SettingsBleRangeBar getSbrbCallEndTimeout() { return rangeBar01; }
    /**
     * Minus and plus buttons share the AppCompatImageButton type, so only the field index tells
     * them apart: button01 and button03 are minus, button02 and button04 plus.
     */
    @NonNull public AppCompatImageButton getSbrbCallEndTimeoutMinus() { return button01; }
    @NonNull public AppCompatImageButton getSbrbCallEndTimeoutPlus() { return button02; }
    @NonNull public SettingsBleRangeBar getSbrbWaitAnswerTimeout() { return rangeBar02; }
    @NonNull public AppCompatImageButton getSbrbWaitAnswerTimeoutMinus() { return button03; }
    @NonNull public AppCompatImageButton getSbrbWaitAnswerTimeoutPlus() { return button04; }
    @NonNull public SettingsBleCheckBox getScbDisableGSM() { return checkBox01; }
    @NonNull public SettingsBleCheckBox getScbGprsRoamEnable() { return checkBox02; }
    @NonNull public SettingsBleCheckBox getScbGsmRoamEnable() { return checkBox03; }
    @NonNull public SettingsBleCheckBox getScbSmsRoamEnable() { return checkBox04; }
    @NonNull public SettingsBleCheckBox getScbVersionPRO() { return checkBox05; }
    @NonNull public SettingsBleSpinner getSpnDateSyncMode() { return spinner01; }
    @NonNull public SettingsBleSpinner getSpnTimeZone() { return spinner02; }
    @NonNull public SettingsBleSpinner getSpnTimeZoneSyncMode() { return spinner03; }
    /**
     * Labels follow the range-bar order: label01 goes with rangeBar01 and label02 with rangeBar02.
     */
    @NonNull public TextView getTvCallEndTimeout() { return label01; }
    @NonNull public TextView getTvWaitAnswerTimeout() { return label02; }

}
