/*
 * Treats two car states as equal when their coordSrc values are identical (===), which includes
 * both being null.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import telvetor.auto.core_communication_api.ws.model.NetWSState

internal object CoordSrcComparator : (NetWSState, NetWSState) -> Boolean {
    override fun invoke(oldState: NetWSState, newState: NetWSState): Boolean {
        return oldState.data?.coordSrc === newState.data?.coordSrc
    }
}
