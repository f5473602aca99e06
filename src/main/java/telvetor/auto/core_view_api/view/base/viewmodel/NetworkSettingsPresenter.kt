/*
 * Settings presenter base fixed to eleven setting ids; the getter is final, so subclasses cannot
 * change the set.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

abstract class NetworkSettingsPresenter<ViewType : SettingsView>
    : SettingsBasePresenter<ViewType>() {
    final override val requestedSettings get() = setOf<Short>(
        320,
        321,
        322,
        323,
        330,
        324,
        328,
        354,
        366,
        352,
        353
    )
}
