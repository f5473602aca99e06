/*
 * Connection contract where connect and disconnect drive the link, and state or stateObservable
 * report OPENED or CLOSED.
 */
package telvetor.auto.core_communication_api.ws

import io.reactivex.Observable

interface WebSocketApi {
    val state: WSState?
    val stateObservable: Observable<WSState>

    enum class WSState {
        OPENED, CLOSED
    }

    fun connect()
    fun disconnect()
}
