package telvetor.auto.core_view_api.view.base.viewmodel

/**
 * Settings presenter base fixed to four setting ids, which subclasses cannot override.
 */
abstract class LightSettingsPresenter<ViewType : SettingsView> : SettingsBasePresenter<ViewType>() {

    final override val requestedSettings get() = setOf<Short>(
        640, 641, 642, 643
    )
}
