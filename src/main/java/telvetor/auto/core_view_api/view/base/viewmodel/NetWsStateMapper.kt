/*
 * Turns each car state into a one-item Observable that runs NetWsStateCallable with the presenter
 * on the io scheduler.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import io.reactivex.Observable

import telvetor.auto.core_communication_api.ws.model.NetWSState

internal class NetWsStateMapper(val presenter: ApproximatePositionBasePresenter<*>) :
    (NetWSState) -> Observable<*> {
    override fun invoke(netWsState: NetWSState): Observable<*> {
        return Observable.fromCallable(NetWsStateCallable(netWsState, presenter))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
