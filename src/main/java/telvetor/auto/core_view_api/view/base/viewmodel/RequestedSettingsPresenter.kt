/*
 * Fixes the setting identifiers requested by every subclass presenter to 600 and 606 through 619,
 * which subclasses cannot override.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

/**
 * @param ViewType interface of presenter's output
 */
abstract class RequestedSettingsPresenter<ViewType : SettingsView> : SettingsBasePresenter<ViewType>() {
	final override val requestedSettings: Set<Short>
		get() = setOf<Short>(600,
			606,
			607,
			608,
			609,
			610,
			611,
			612,
			613,
			614,
			615,
			616,
			617,
			618,
			619)
}
