/*
 * Keeps an OkHttp WebSocket to the state server and routes each incoming message to the state bus
 * or to the vehicle's BLE devices. connect starts an Rx chain on the state relay that calls
 * processConnect every two seconds while CLOSED. The listener's onOpen flips the relay to OPENED
 * and sends the session request body. onClosed and onFailure release the socket and flip back to
 * CLOSED, which restarts the retry ticks. The webSocket field is shared between the Rx io thread
 * and OkHttp callback threads, and it is set and released under synchronized(this).
 */
package telvetor.auto.core_communication_impl.ws

import android.content.Context
import android.util.Log

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import com.google.gson.Gson

import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.ws.WebSocketApi
import telvetor.auto.core_communication_api.ws.model.NetWSCmd
import telvetor.auto.core_communication_api.ws.model.NetWSData
import telvetor.auto.core_communication_api.ws.model.NetWSObject
import telvetor.auto.core_communication_api.ws.model.NetWSRequestBody
import telvetor.auto.core_communication_api.ws.model.NetWSRoute
import telvetor.auto.core_communication_api.ws.model.NetWSState
import telvetor.auto.core_communication_impl.net.UserAgentInterceptor
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.di.AppId
import telvetor.auto.core_utils.di.AppVersion
import telvetor.auto.core_utils.di.ApplicationContext
import telvetor.auto.core_vehicle_manager_api.SessionProvider

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import telvetor.auto.core_communication_api.BuildConfig

class ServerWebSocket(
    @param:ApplicationContext private val context: Context,
    @AppId private val appId:String,
    @AppVersion private val appVersion: String,
    private val stateBus: StateBus,
    private val bleDeviceManager: DeviceManager,
    private val gson: Gson,
    private val sessionProvider: SessionProvider

) : WebSocketApi {

    /**
     * Built once from the build-time URL and reused by each connection attempt.
     */
    private val wsRequest: Request
    /**
     * Serialized once in init, so it carries the session token as it was at construction.
     */
    private val wsRequestBody: String?
    private val stateBehaviorRelay: com.jakewharton.rxrelay2.BehaviorRelay<WebSocketApi.WSState>
    /**
     * The retry chain started by connect; it is disposed on each connect and on disconnect, so at
     * most one chain runs.
     */
    private var wsSubscriptionState: io.reactivex.disposables.Disposable? = null
    /**
     * Written from the io thread and cleared from listener threads, so plain reads must see the
     * latest value.
     */
    @Volatile
    private var webSocket: WebSocket? = null
    /**
     * One listener serves every socket this class creates; releaseSocket tells the current socket
     * from stale ones.
     */
    private val wsListener = ControlWebSocketListener()

    override val state: WebSocketApi.WSState?
        get() = stateBehaviorRelay.value
    override val stateObservable: Observable<WebSocketApi.WSState>
        get() = stateBehaviorRelay

    init {
        wsRequest =  Request.Builder()
                .url(BuildConfig.WS_STATE_URL)
                .build()
        stateBehaviorRelay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(WebSocketApi.WSState.CLOSED)
        wsRequestBody = gson.toJson(NetWSRequestBody(sessionProvider.token, "Android v" + appVersion))
    }

    /**
     * A missing carId falls back to UNUSED_CAR_ID (0) instead of failing; parse or bus errors are
     * logged and the message is dropped.
     */
    private fun <T : Any> acceptData(carId: Long?, postClass: Class<T>, text: String) {
        try {
            stateBus.acceptData(carId ?: UNUSED_CAR_ID, gson.fromJson(text, postClass))
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }

    }

    /**
     * Data messages go to the bus with no car id, and the parse result is passed on as it is,
     * possibly null.
     */
    private fun acceptNetWSData(text: String) {
        try {
            stateBus.acceptData(
                gson.fromJson(text, NetWSData::class.java) as NetWSData?
            )
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }

    }

    private fun processConnect() {

        // Skips when already open, still connecting or offline; the reconnect ticker calls again
        // every two seconds while closed.
        if (stateBehaviorRelay.value != WebSocketApi.WSState.OPENED && webSocket == null && MixUtils.isOnline(context)) {
            Log.d(TAG, "processConnect")
            // A fresh client is built for each attempt; the 30-second ping interval lets OkHttp
            // detect a dead link and report it to onFailure, which releases the socket and resumes
            // retries.
            val client = OkHttpClient.Builder()
                    .addNetworkInterceptor(UserAgentInterceptor(appId, appVersion))
                .readTimeout(3, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                .pingInterval(30, TimeUnit.SECONDS)
                    .build()
            // Set under the lock so releaseSocket, running on listener threads, compares against
            // the newest socket.
            synchronized(this) {
                webSocket = client.newWebSocket(wsRequest, wsListener)
            }
            // Shuts down this throwaway client's dispatcher so its threads don't linger; tasks
            // already submitted, such as the connect call just enqueued, still run.
            client.dispatcher.executorService.shutdown()
            // Drops the idle pooled connections of this throwaway client.
            client.connectionPool.evictAll()

        }
    }

    /**
     * Sends only while OPENED; if webSocket was released in the meantime, the safe call sends
     * nothing.
     */
    private fun requestState() {
        if (stateBehaviorRelay.value == WebSocketApi.WSState.OPENED) {
            Log.d(TAG, "Opened")
            if (wsRequestBody != null) {
                webSocket?.send(wsRequestBody)
            }
        }
    }

    /**
     * Clears the field only when the callback's socket is the current one, so a late callback from
     * an old socket can't null out a newer socket or flip state; returns true when it cleared it.
     */
    private fun releaseSocket(socket: WebSocket): Boolean = synchronized(this) {
        if (webSocket !== socket) {
            false
        } else {
            webSocket = null
            true
        }
    }

    /**
     * The guard makes a repeated close or failure post null commands only once per transition; the
     * change to CLOSED restarts the retry ticks in connect.
     */
    private fun setCloseState() {
        if (stateBehaviorRelay.value != WebSocketApi.WSState.CLOSED) {
            stateBehaviorRelay.accept(WebSocketApi.WSState.CLOSED)
            stateBus.postNullObjects(NetWSCmd::class.java)
        }
    }

    /**
     * The request body is sent only on the change to OPENED, so a repeated onOpen doesn't resend
     * it.
     */
    private fun setOpenState() {
        if (stateBehaviorRelay.value != WebSocketApi.WSState.OPENED) {
            stateBehaviorRelay.accept(WebSocketApi.WSState.OPENED)
            requestState()
        }
    }

    /**
     * Parses the envelope for type and carId, then parses the full text as the concrete model;
     * unknown types are ignored.
     */
    private fun translateWsMessage(text: String) {
        val wsObject = gson.fromJson(text, NetWSObject::class.java) as NetWSObject?
        if (wsObject!!.type != null) {
            when (wsObject.type) {
                "cmd" -> acceptData(wsObject.carId, NetWSCmd::class.java, text)
                "data" -> acceptNetWSData(text)
                "route" -> acceptData(wsObject.carId, NetWSRoute::class.java, text)
                "state" -> if (wsObject.carId != null) {
                    try {
                        // If the vehicle has BLE devices, the state goes to each device and not to
                        // the bus; with none, it is posted to the bus.
                        val deviceList = bleDeviceManager.getDevicesByVehicleId(wsObject.carId!!)
                        if (deviceList.isEmpty()) {
                            val state = gson.fromJson(text, NetWSState::class.java) as NetWSState?
                            if (state != null) {
                                val data = state.data
                                if (data != null) {
                                    // The online flag copies the reported network connection flag.
                                    data.isOnline = data.isNetworkConnected
                                }
                                stateBus.acceptData(wsObject.carId!!, state)
                            }
                        } else {
                            val netWSState = gson.fromJson(text, NetWSState::class.java) as NetWSState?
                            if (netWSState != null) {
                                val data = netWSState.data
                                if (data != null) {
                                    data.isOnline = data.isNetworkConnected
                                    for (device in deviceList) {
                                        device.setExternalState(data)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }

                }
            }
        }
    }

    /**
     * Replaces any earlier retry chain. distinctUntilChanged passes only real transitions, and
     * switchMap drops the previous inner stream. For example, CLOSED starts ticks at 2 s, 4 s, 6
     * s, each calling processConnect, while OPENED switches to a single -1, which is ignored.
     */
    override fun connect() {
        if (wsSubscriptionState != null) wsSubscriptionState!!.dispose()
        wsSubscriptionState = stateObservable.distinctUntilChanged()
            // While closed, tick periodically to retry; -1 means no reconnect is needed
            .switchMap { state ->
                if (state == WebSocketApi.WSState.CLOSED) {
                    Observable.interval(
                        WEB_SOCKET_RESTART_PAUSE_SEC,
                        WEB_SOCKET_RESTART_PAUSE_SEC,
                        TimeUnit.SECONDS,
                        Schedulers.io()
                    )
                } else {
                    Observable.just(-1L)
                }
            }
            .observeOn(Schedulers.io()).subscribe { page ->
                if (page != -1L) {
                    processConnect()
                }
        }
    }

    /**
     * The retry chain is stopped before the cancel, so the resulting onFailure flips to CLOSED
     * without starting a new attempt.
     */
    override fun disconnect() {
        if (wsSubscriptionState != null) wsSubscriptionState!!.dispose()
        if (webSocket != null) webSocket!!.cancel()
    }

    inner class ControlWebSocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Log.d(TAG, "Socket Opened")
            setOpenState()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.d(TAG, "Receiving : $text")
            translateWsMessage(text)
        }

        /**
         * Close code 1008 (policy violation) is taken as an ended session and triggers logout;
         * closing still goes ahead.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Log.d(TAG, "Closing : $code / $reason")
            if (code == 1008) {
                Log.d(TAG, "Session close$code / $reason")
                sessionProvider.logout()
            }
        }

        /**
         * Only the closing of the current socket changes state.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.d(TAG, "Closed : $code / $reason")
            if (releaseSocket(webSocket)) setCloseState()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.d(TAG, "Error : " + t.message)
            if (releaseSocket(webSocket)) setCloseState()
        }

        /**
         * Binary frames are decoded as UTF-8 and handled like text.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Log.d(TAG, "Receiving bytes : " + bytes.utf8())
            translateWsMessage(bytes.utf8())
        }

    }

    companion object {
        private const val TAG = "ServerWebSocketApi"
        /**
         * Seconds before the first reconnect attempt and between later ones.
         */
        private const val WEB_SOCKET_RESTART_PAUSE_SEC: Long = 2
        /**
         * Car id used when a cmd or route message has none.
         */
        private const val UNUSED_CAR_ID = 0L
    }

}
