/*
 * Keeps direct references to eleven check boxes and one spinner of a lights-and-sound indication
 * settings screen, stored exactly as passed to the constructor with no lookup. Each numbered field
 * has a getter named after a layout id, and both return the same view.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;

import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox;
import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner;

public final class CheckBoxBinding {

    /**
     * By the getters, checkBox01 to checkBox03 cover lights on alarm, arm and disarm.
     */
    @NonNull public final SettingsBleCheckBox checkBox01;
    @NonNull public final SettingsBleCheckBox checkBox02;
    @NonNull public final SettingsBleCheckBox checkBox03;
    /**
     * checkBox04 and checkBox05 are the illumination mode on arm and on disarm.
     */
    @NonNull public final SettingsBleCheckBox checkBox04;
    @NonNull public final SettingsBleCheckBox checkBox05;
    /**
     * checkBox06 is lights on shock notify and checkBox07 lights on trunk lock.
     */
    @NonNull public final SettingsBleCheckBox checkBox06;
    @NonNull public final SettingsBleCheckBox checkBox07;
    @NonNull public final SettingsBleCheckBox checkBox08;
    /**
     * checkBox08 is the plain notify option, checkBox09 and checkBox10 are sound on arm and
     * disarm, and checkBox11 turns sounds off.
     */
    @NonNull public final SettingsBleCheckBox checkBox09;
    @NonNull public final SettingsBleCheckBox checkBox10;
    @NonNull public final SettingsBleCheckBox checkBox11;
    /**
     * The only spinner, the lights auto-start mode.
     */
    @NonNull public final SettingsBleSpinner spinner;

    /**
     * All eleven check boxes share one type, so a swapped argument compiles yet pairs a getter
     * with the wrong box; keep the order aligned with the fields.
     */
    public CheckBoxBinding(@NonNull ScrollView rootView,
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
                           @NonNull SettingsBleSpinner spinner) {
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
        this.spinner = spinner;
    }

    // The same views under the ids of fragment_settings_ble_lights_indication, in field order.
    @NonNull public SettingsBleCheckBox getScbLightsAlarm() { return checkBox01; }
    @NonNull public SettingsBleCheckBox getScbLightsArm() { return checkBox02; }
    @NonNull public SettingsBleCheckBox getScbLightsDisarm() { return checkBox03; }
    @NonNull public SettingsBleCheckBox getScbLightsIlluminationModeArm() { return checkBox04; }
    @NonNull public SettingsBleCheckBox getScbLightsIlluminationModeDisarm() { return checkBox05; }
    @NonNull public SettingsBleCheckBox getScbLightsShockNotify() { return checkBox06; }
    @NonNull public SettingsBleCheckBox getScbLightsTrunkLock() { return checkBox07; }
    /**
     * Returns checkBox08, the one check box whose getter name has no Lights or Sound part.
     */
    @NonNull public SettingsBleCheckBox getScbNotify() { return checkBox08; }
    @NonNull public SettingsBleCheckBox getScbSoundArm() { return checkBox09; }
    @NonNull public SettingsBleCheckBox getScbSoundDisarm() { return checkBox10; }
    @NonNull public SettingsBleCheckBox getScbSoundsDisable() { return checkBox11; }
    @NonNull public SettingsBleSpinner getSpnLightsAutoStartMode() { return spinner; }

}
