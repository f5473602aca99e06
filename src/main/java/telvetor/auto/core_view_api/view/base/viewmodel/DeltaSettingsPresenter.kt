/*
 * Settings presenter base whose requested setting ids are fixed here, so subclasses can't change
 * them.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

abstract class DeltaSettingsPresenter<ViewType : SettingsView> : SettingsBasePresenter<ViewType>() {

    /**
     * The getter builds a new set on every access.
     */
    final override val requestedSettings get() = setOf<Short>(
        578, 597, 596, 576,
        579, 590, 583, 577,
        591, 587, 589, 588,
        592, 595, 580, 603,
        604, 605, 586, 581,
        585, 593, 594, 620,
        621, 622, 602, 601
    )
}
