package telvetor.auto.core_view_api.view.base.viewmodel

import java.util.ArrayList

import telvetor.auto.core_view_api.view.base.model.HistoryEventDetail

/**
 * History screen view. It also receives the GPS transmit state.
 */
interface HistoryView : GpsTransmitView {
    fun onViewRequestUpdate()
    /**
     * onSetItems, onFutureItems and onPastItems all take an f5.b_2.
     */
    fun onSetItems(eventDetails: f5.b_2)
    fun onFutureItems(eventDetails: f5.b_2)
    fun onPastItems(eventDetails: f5.b_2)
    fun onEventsObtained(items: ArrayList<HistoryEventDetail>)
    fun onError(throwable: Throwable)
}
