/*
 * Feeds canned socket messages from bundled JSON assets into the state bus, so car state and route
 * data appear without a server. At construction it loads two asset files, reads each message's
 * type and passes the parsed model to the bus. connect and disconnect only flip the state relay,
 * and disconnect also posts null command objects.
 */
package telvetor.auto.core_communication_impl.ws

import android.content.Context

import io.reactivex.Observable

import com.google.gson.Gson

import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.ws.WebSocketApi
import telvetor.auto.core_communication_api.ws.model.NetWSCmd
import telvetor.auto.core_communication_api.ws.model.NetWSData
import telvetor.auto.core_communication_api.ws.model.NetWSObject
import telvetor.auto.core_communication_api.ws.model.NetWSRoute
import telvetor.auto.core_communication_api.ws.model.NetWSState
import telvetor.auto.core_utils.data.MixUtils

class DemoWebSocket(
    context: Context,
    private val gson: Gson,
    private val stateBus: StateBus
) : WebSocketApi {

    /**
     * Starts CLOSED, and a BehaviorRelay replays its latest value, so each new subscriber gets a
     * current state at once.
     */
    private val stateBehaviorRelay: com.jakewharton.rxrelay2.BehaviorRelay<WebSocketApi.WSState> =
        com.jakewharton.rxrelay2.BehaviorRelay.createDefault(WebSocketApi.WSState.CLOSED)

    init {
        // The state asset is handled before the route asset, and an asset that loads as null is
        // skipped.
        MixUtils.loadFromAsset(context, "demo_api/ws/ws_state_data.json")?.let { translateWsMessage(it) }
        MixUtils.loadFromAsset(context, "demo_api/ws/ws_route_data.json")?.let { translateWsMessage(it) }
    }

    override val state: WebSocketApi.WSState?
        get() {
            return stateBehaviorRelay.value
        }

    override val stateObservable: Observable<WebSocketApi.WSState>
        get() {
            return stateBehaviorRelay
        }

    override fun connect() {
        stateBehaviorRelay.accept(WebSocketApi.WSState.OPENED)
    }

    override fun disconnect() {
        stateBehaviorRelay.accept(WebSocketApi.WSState.CLOSED)
        stateBus.postNullObjects(NetWSCmd::class.java)
    }




    /**
     * A null carId fails the non-null assertion, and that error or a parse error is caught and
     * printed, so one bad demo message is dropped instead of breaking construction.
     */
    private fun <T : Any> acceptData(carId: Long?, postClass: Class<T>, text: String) {
        try {
            stateBus.acceptData(carId!!, gson.fromJson(text, postClass))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the text first as the generic envelope for type and carId, then again as the concrete
     * model; unknown types are ignored.
     */
    private fun translateWsMessage(text: String) {
        val wsObject = gson.fromJson(text, NetWSObject::class.java) as NetWSObject?
        if (wsObject!!.type != null) {
            when (wsObject.type) {
                "cmd" -> acceptData(wsObject.carId, NetWSCmd::class.java, text)
                "data" -> acceptData(wsObject.carId, NetWSData::class.java, text)
                "route" -> acceptData(wsObject.carId, NetWSRoute::class.java, text)
                "state" -> {
                    val state = gson.fromJson(text, NetWSState::class.java) as NetWSState?
                    val data = state!!.data
                    if (data != null) {
                        // Demo state is always marked online, whatever the asset says.
                        data.isOnline = true
                    }
                    stateBus.acceptData(wsObject.carId!!, state)
                }
            }
        }
    }
}
