@file:JvmName("CheckBoxBindingFactory")

package app.ui.binding

import android.widget.ScrollView

import telvetor.auto.core_view_api.view.base.view.SettingsBleCheckBox
import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner

/**
 * Builds a [CheckBoxBinding] from the views of fragment_settings_ble_lights_indication named by
 * their ids (Kotlin callers pass them by name; the Java constructor takes them in this order).
 */
fun CheckBoxBinding(
    scbLightsAlarm: SettingsBleCheckBox,
    scbLightsArm: SettingsBleCheckBox,
    scbLightsDisarm: SettingsBleCheckBox,
    scbLightsIlluminationModeArm: SettingsBleCheckBox,
    scbLightsIlluminationModeDisarm: SettingsBleCheckBox,
    scbLightsShockNotify: SettingsBleCheckBox,
    scbLightsTrunkLock: SettingsBleCheckBox,
    scbNotify: SettingsBleCheckBox,
    scbSoundArm: SettingsBleCheckBox,
    scbSoundDisarm: SettingsBleCheckBox,
    scbSoundsDisable: SettingsBleCheckBox,
    spnLightsAutoStartMode: SettingsBleSpinner,
    root: ScrollView
): CheckBoxBinding = CheckBoxBinding(
    root, scbLightsAlarm, scbLightsArm, scbLightsDisarm, scbLightsIlluminationModeArm,
    scbLightsIlluminationModeDisarm, scbLightsShockNotify, scbLightsTrunkLock, scbNotify, scbSoundArm,
    scbSoundDisarm, scbSoundsDisable, spnLightsAutoStartMode
)
