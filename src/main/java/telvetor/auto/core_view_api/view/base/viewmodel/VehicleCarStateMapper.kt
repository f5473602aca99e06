/*
 * Maps a vehicle id to that vehicle's car-state stream, dropping states whose coordSrc matches the
 * one before.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import io.reactivex.Observable

import telvetor.auto.core_communication_api.ws.model.NetWSState

internal class VehicleCarStateMapper(val presenter: ApproximatePositionBasePresenter<*>) :
    (Long) -> Observable<NetWSState> {
    override fun invoke(vehicleId: Long): Observable<NetWSState> {
        return presenter.stateMonitor.getCarStateObservable(vehicleId)
            .distinctUntilChanged(CoordSrcComparator)
    }
}
