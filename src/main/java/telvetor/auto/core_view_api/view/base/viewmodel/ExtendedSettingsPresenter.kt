/*
 * Settings presenter base whose requested setting ids are fixed here, so subclasses cannot
 * override them.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

abstract class ExtendedSettingsPresenter<ViewType : SettingsView>
    : SettingsBasePresenter<ViewType>() {

    final override val requestedSettings get() = setOf<Short>(644, 418,
        419, 428, 426, 427, 425, 386,
        389, 387, 388, 390, 391, 393,
        512, 424, 420, 623, 394, 430,
        431, 450, 157, 656, 657, 658, 659)
}
