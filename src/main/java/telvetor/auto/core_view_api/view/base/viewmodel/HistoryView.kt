/*
 * History screen contract that also receives GPS transmit state; event pages arrive as a full set
 * or as future or past batches, and errors come separately.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import java.util.ArrayList

import paging.HistoryPage

import telvetor.auto.core_view_api.view.base.model.HistoryEventDetail

interface HistoryView : GpsTransmitView {
    fun onViewRequestUpdate()
    /**
     * onSetItems, onFutureItems and onPastItems all take a HistoryPage.
     */
    fun onSetItems(eventDetails: HistoryPage)
    fun onFutureItems(eventDetails: HistoryPage)
    fun onPastItems(eventDetails: HistoryPage)
    fun onEventsObtained(items: ArrayList<HistoryEventDetail>)
    fun onError(throwable: Throwable)
}
