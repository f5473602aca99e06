/*
 * Copies the base presenter's dependencies out of the current session component and its
 * application component. When App.sessionComponent is null, setupComponent assigns nothing and the
 * fields keep what the base class holds.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import android.content.Context
import app.di.SessionComponent
import telvetor.auto.core_view_api.view.base.viewmodel.HistoryEventsListFragmentBasePresenter
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.additional.view.HistoryEventsListFragment

class HistoryEventsListPresenter : HistoryEventsListFragmentBasePresenter<HistoryEventsListFragment>() {
    override fun setupComponent(context: Context) {
        App.appComponent.let {
            App.sessionComponent?.let {
                // The cast throws if the session component is not a SessionComponent; inside the
                // next block, it means the session's appComponent.
                val sessCmp = it as SessionComponent
                sessCmp.appComponent.let {
                    this.stateMonitor = it.stateBusProvider.get()
                    this.vehicleManager = it.settingsProvider.get()
                    this.deviceManager = it.deviceManagerProvider.get()
                    this.context = it.contextProvider.get()

                    // serverApi is the only dependency taken from the session component itself
                    // rather than its appComponent.
                    this.serverApi = sessCmp.serverApiProvider.get()
                    this.rxSharedPreferences = it.rxSharedPreferencesProvider.get()
                }
            }
        }
    }
}
