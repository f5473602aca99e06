/*
 * Implements the socket interface as a stand-still connection that always reports OPENED: the
 * observable emits OPENED once, and connect and disconnect do nothing.
 */
package telvetor.auto.core_communication_impl.ws

import io.reactivex.Observable

import telvetor.auto.core_communication_api.ws.WebSocketApi

class BleWebSocket : WebSocketApi {

    override val state: WebSocketApi.WSState
        get() = WebSocketApi.WSState.OPENED
    override val stateObservable: Observable<WebSocketApi.WSState>
        get() = Observable.just(WebSocketApi.WSState.OPENED)

    override fun connect() {}
    override fun disconnect() {}
}
