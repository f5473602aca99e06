/*
 * Declares the history events list screen; its behavior comes from the base fragment, with the
 * presenter chosen through RequiresPresenter.
 */
package ru.renbenia.configurator.ui.additional.view

import telvetor.auto.core_view_api.view.base.view.HistoryEventsListBaseFragment
import telvetor.nucleus5.factory.RequiresPresenter
import ru.renbenia.configurator.ui.additional.viewmodel.HistoryEventsListPresenter

@RequiresPresenter(HistoryEventsListPresenter::class)
class HistoryEventsListFragment : HistoryEventsListBaseFragment<HistoryEventsListPresenter>()
