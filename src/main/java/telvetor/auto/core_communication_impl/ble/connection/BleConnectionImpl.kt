/*
 * Drives a BLE link to one device through RxAndroidBle: it connects and reconnects, sends framed
 * command payloads, reassembles framed responses and runs a chunked firmware upload. The execute
 * and send methods build command payloads with JBBPOut (mostly little-endian) and pass them to
 * makeBleRequest, whose Collector thread puts them in a bounded deque. A single Producer thread
 * takes one request at a time, splits it into chunks of at most 20 bytes, writes each one, and
 * then waits on a semaphore until the response arrives or a 30-second timer fires. Indications on
 * the RX characteristic are reassembled by translateChunk and handled by translateReceived, which
 * numbers responses with requestId and drives the firmware steps: header, data packages, and an
 * optional offset query for resuming. Device-state notifications are routed by their first byte to
 * carStateListener; onCreate must run before any request is processed, and onDestroy stops the
 * producer, drops subscriptions and disconnects.
 */
package telvetor.auto.core_communication_impl.ble.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.os.PowerManager
import android.util.Log
import android.util.Pair
import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType
import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleCustomOperation
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.experimental.inv
import kotlin.math.min
import telvetor.auto.core_communication_api.ble.connection.Connection
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.ble.gatt.ClientProfile
import telvetor.auto.core_communication_api.ble.model.FwFileHdr
import telvetor.auto.core_communication_api.ble.model.FwUpdateDataOffset
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo.UpdateState
import telvetor.auto.core_communication_api.ble.model.Response
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.ble.model.TagProperties
import telvetor.auto.core_communication_api.utils.TimeUtils
import telvetor.auto.core_utils.data.toPositiveInt

/**
 * The peer is rxBleDevice. commandStateListener is told when each request starts sending and
 * receives every assembled response with its request number, status and raw bytes. wakeLock is
 * acquired when a firmware header is sent, and released when the upload ends, fails or is
 * cancelled, and in onDestroy.
 */
@SuppressLint("CheckResult", "LogNotTimber")
class BleConnectionImpl(
    private val rxBleDevice: RxBleDevice,
    private val commandStateListener: Connection.CommandStateListener,
    private val wakeLock: PowerManager.WakeLock
) : Connection {
    companion object {
        /**
         * Firmware image layout used by the upload: the body sent in data packages starts at byte
         * 128, and the 32-byte header sent first is copied from byte 96. One data package carries
         * at most 226 body bytes, which with its 0x55 and parameter prefix makes a 228-byte
         * request.
         */
        private const val FIRMWARE_PACKAGE_DATA_OFFSET = 128
        private const val FIRMWARE_PACKAGE_HEADER_LENGTH = 32
        private const val FIRMWARE_PACKAGE_HEADER_OFFSET = 96
        private const val FIRMWARE_PACKAGE_MAX_LENGTH = 226
        private const val PACKAGE_HEADER_ECHO = 0xE1
        /**
         * How long the Producer may wait for a response before the timer from
         * getQueueReleaseTimeoutSubscription releases it.
         */
        private const val PACKAGE_RECEIVE_MAX_INTERVAL = 30000L // ms
        /**
         * Second byte of an 0x55 request. The response carries it bitwise inverted in byte 2, and
         * translateReceived inverts it back to pick the upload step.
         */
        private const val PARAMETER_FLASH_MODE_GET_DATA_OFFSET = 0x43
        private const val PARAMETER_FLASH_MODE_WRITE_DATA = 0x42
        private const val PARAMETER_FLASH_MODE_WRITE_HEADER = 0x40
        private const val TAG = "ConnectionImpl"
        private const val TAG_CHUNK_ASSEMBLY = "ChunkAssembly"
    }

    /**
     * Loop flag of the Producer thread. It is volatile because onDestroy clears it from another
     * thread, and the producer checks it before each take.
     */
    @Volatile
    private var qStarted = false
    private var producerThread: Thread? = null
    private var autoConnect = false
    /**
     * Progress of the outgoing request being chunked: its total payload length from the starter
     * chunk, and how many payload bytes have been dispatched so far. They feed the mismatch log
     * line and, for write-data packages, the firmware counter.
     */
    private var blePackageBytesLength = 0
    private var blePackageBytesSent = 0
    /**
     * Command and parameter bytes of the request most recently dispatched. dispatchChunk uses them
     * to count firmware bytes and to spot a reset. translateReceived reads the parameter to tell a
     * failed offset query apart from other 0x55 failures.
     */
    private var currentPackageHeader = 0x00
    private var currentPackageParameter = 0x00
    /**
     * Buffer for the response being assembled, sized from the starter chunk's length; every
     * starter chunk replaces it.
     */
    private lateinit var dataPackage: ByteArray
    /**
     * Response bytes assembled so far. A value of 0 means no response is in progress, so
     * continuation chunks arriving then are dropped.
     */
    private var byteReceived = 0
    private var connectionObservable: Observable<RxBleConnection>? = null
    override var carStateListener: Connection.CarStateListener? = null
    /**
     * Firmware body bytes sent. They are counted in dispatchChunk as data chunks go out, not when
     * the device acknowledges them, and writeCore uses the count as the offset of the next
     * package. The header acknowledgement and the offset answer overwrite it.
     */
    private var fwDataBytesSent = 0
    /**
     * While false, a write-data acknowledgement ends the upload as cancelled instead of sending
     * the next package. It is cleared by an abort, by any connection state change and by a failed
     * connection.
     */
    private var flashMode = false
    /**
     * Timer that releases a waiting Producer when no response arrives in time; every nextPackage
     * call replaces it.
     */
    private var intervalSubscription: Disposable? = null
    private var restartSubscription: Disposable? = null
    /**
     * Reconnect delay in ms. It grows by 1000 per failed attempt up to 5000, and returns to 0 on a
     * good connection or an explicit disconnect.
     */
    private var restartInterval = 0L
    /**
     * Set when a chunk write fails or the queue is cleared. The Producer then stops chunking the
     * current request and does not wait for its response. It is reset when the next request is
     * taken.
     */
    private var skipTask = false
    private var updateInfo: FwUpdateInfo? = null

    /**
     * Assigning new properties writes them to the device at once when a connection observable
     * exists, and that write then triggers a time sync.
     */
    override var tagProperties = TagProperties()
        set(value) {
            field = value
            saveLocalProperties()
        }

    /**
     * Emitting here ends the connection observable through takeUntil, which completes it and makes
     * RxAndroidBle drop the GATT connection.
     */
    private val disconnectTriggerSubject = PublishSubject.create<Boolean>()
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Pending requests as (characteristic UUID, payload) pairs. The deque holds at most 1000, so
     * putFirst and putLast block when it is full; this is why Collector runs them on its own
     * thread. Urgent commands go to the front.
     */
    private val taskQueue: BlockingDeque<Pair<UUID, ByteArray>> = LinkedBlockingDeque(1000)
    /**
     * Starts with no permits. The Producer blocks on it after each chunk write until the write
     * completes, and after the last chunk until a full response or the timeout releases it.
     */
    private val semaphore = Semaphore(0)
    /**
     * Guards the flash-state fields where callers on different threads change them together.
     */
    private val lock = Any()

    /**
     * Firmware image being uploaded; it is emptied when the state becomes DISCONNECTING or
     * DISCONNECTED.
     */
    private var coreData: ByteArray = ByteArray(0)

    private val connectionStateListener = mutableSetOf<Connection.ConnectionStateListener>()
    private val fwUpdateListener = mutableSetOf<Connection.FwUpdateListener>()

    /**
     * Number given to the next complete response. It starts at 1, goes up by one after each
     * response, and also goes up when a request cannot be queued.
     */
    private var requestId = 1
    private var _connectionState = BleConnectionState.DISCONNECTED

    override var connectionState: BleConnectionState
        get() = _connectionState
        /**
         * Only a real change does anything. Both disconnect states drop the upload progress and
         * the firmware image before listeners are told, so isNowFlashing and isNeedDeviceReset
         * read false afterwards.
         */
        private set(v) {
            if (_connectionState != v) {
                _connectionState = v
                if (_connectionState == BleConnectionState.DISCONNECTING || _connectionState == BleConnectionState.DISCONNECTED) {
                    updateInfo = null
                    coreData = ByteArray(0)
                }
                connectionStateListener.forEach { it.onConnectionStateChanged(connectionState) }
            }
        }

    override val isConnected: Boolean
        get() = _connectionState == BleConnectionState.CONNECTED

    override fun addConnectionStateListener(connectionStateListener: Connection.ConnectionStateListener) {
        this.connectionStateListener.add(connectionStateListener)
    }

    override fun addFwUpdateListener(fwUpdateListener: Connection.FwUpdateListener) {
        this.fwUpdateListener.add(fwUpdateListener)
    }

    /**
     * Drops queued requests only; a request the Producer is already sending carries on.
     */
    override fun clearCommandQueue() {
        taskQueue.clear()
    }

    /**
     * The flag is kept for restartConnection, which retries only when it is true. Nothing new is
     * built if a connection observable already exists.
     */
    override fun connect(autoConnect: Boolean) {
        this.autoConnect = autoConnect
        Log.i(TAG, "Setup connection")
        establishConnection()
    }

    /**
     * Cancels any pending reconnect and ends the live connection through the trigger subject. The
     * state then passes through DISCONNECTING and DISCONNECTED in turn, so listeners hear both
     * even before RxAndroidBle reports its own change.
     */
    override fun disconnect() {
        clearRestartSubscription()
        connectionObservable?.let {
            restartInterval = 0L
            disconnectTriggerSubject.onNext(true)
        }
        connectionState = BleConnectionState.DISCONNECTING
        connectionState = BleConnectionState.DISCONNECTED
    }

    /**
     * Builds a one- or two-byte payload: the command byte, then the parameter byte only when it is
     * nonzero, so a parameter of 0 cannot be sent. For example, (0x10, 0) gives 10 and (0x10, 3)
     * gives 10 03. The request goes to the front of the queue.
     */
    override fun executeCommand(i: Int, i2: Int) {
        Log.i(TAG, "executeCommand commandId:$i param:$i2")
        try {
            val pp =
                JBBPOut.BeginBin().ByteOrder(JBBPByteOrder.LITTLE_ENDIAN).Byte(i)

            if (i2 != 0) {
                pp.Byte(i2)
            }

            val payload = pp.End().toByteArray()

            makeBleRequest(payload, true)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sends 55 06 00 00 to the front of the queue and stops any upload from continuing.
     * dispatchChunk aborts again when this payload is actually written.
     */
    override fun executeDeviceReset() {
        Log.i(TAG, "executeDeviceReset")
        try {
            val payload = JBBPOut
                .BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0x55)
                .Byte(0x06)
                .Short(0)
                .End()
                .toByteArray()
            makeBleRequest(payload, true)
            abortTransferFirmwareToDevice()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sends C1 followed by each id as a little-endian short, so [1, 0x0203] gives C1 01 00 03 02.
     * The returned value is the number the next complete response will get, which matches this
     * request only when nothing else is queued or pending ahead of it. A null list throws inside
     * the try and 0 is returned.
     */
    override fun executeSettingsRequest(list: ShortArray?): Int {
        Log.i(TAG, "executeSettingsRequest")
        try {

            val payload = JBBPOut.BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0xC1)
                .Short(list!!)
                .End()
                .toByteArray()
            return makeBleRequest(payload, true)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Returns 0 when the request could not be made.
        return 0
    }

    /**
     * Appended to the back of the queue: C3, the timestamp cut to its low 32 bits, then the index
     * byte, six bytes in all.
     */
    override fun executeSmsRequest(l1: Long, i: Int) {
        Log.i(TAG, "executeSmsRequest timestamp:$l1 index:$i")

        try {
            val payload = JBBPOut.BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0xC3)
                .Int(l1.toInt())
                .Byte(i)
                .End()
                .toByteArray()

            Log.i(TAG, "SMS Request - ${getLogStringFromBytes(payload)}")

            makeBleRequest(payload, false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * Front-of-queue time update, seven bytes: BC, a 32-bit UTC second count since 2000, and the
     * zone offset in minutes as a short.
     */
    override fun executeTimeUpdate() {
        Log.i(TAG, "executeTimeUpdate")

        try {
            // Raw offset in minutes, without daylight saving. For example, UTC+3 gives 10 800 000
            // ms, then 10 800 s, then 180.
            val zoneOffset = ((TimeZone.getDefault().rawOffset / 1000) / 60)

            val payload = JBBPOut
                .BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0xBC)
                .Int(TimeUtils.getUtcTimeInSecondsFrom01012000())
                .Short(zoneOffset)
                .End()
                .toByteArray()

            makeBleRequest(payload, true)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * A null array sends nothing, and serialization errors are caught and dropped.
     */
    override fun executeWriteSettings(settings: Array<Setting>?) {
        Log.i(TAG, "executeWriteSettings")

        settings?.let {
            try {
                val payload = settings.toByteArray()
                makeBleRequest(payload, true)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * True once every firmware body byte has been counted as sent; a 1000-byte image is complete
     * at fwDataBytesSent 872. With no image loaded it is false.
     */
    override val isNeedDeviceReset: Boolean
        get() = coreData.size == fwDataBytesSent + FIRMWARE_PACKAGE_DATA_OFFSET

    /**
     * Flashing means the last progress update was START or PERFORMED. END, CANCELLED, ERROR or no
     * update at all read false.
     */
    override val isNowFlashing: Boolean
        get() = (updateInfo?.updateState ?: null) == UpdateState.UPDATE_STATE_START || (updateInfo?.updateState
            ?: null) == UpdateState.UPDATE_STATE_PERFORMED

    /**
     * Starts the single Producer thread unless it is already running, then tracks RxAndroidBle's
     * connection state, skipping repeated values. Requests queued before this call wait in the
     * deque.
     */
    override fun onCreate() {
        Log.i("ChunkAssembly", "onCreate qStarted - $qStarted")

        if (!qStarted) {
            qStarted = true
            producerThread = Thread(Producer()).apply { start() }
        }

        subscriptions.add(
            rxBleDevice
                .observeConnectionStateChanges()
                .distinctUntilChanged()
                .subscribe { state ->
                    onConnectionStateChange(state)
                })
    }

    /**
     * Teardown order: the reconnect timer and all subscriptions go first so no callback restarts
     * the link, then disconnect runs, then the producer loop is stopped and interrupted out of
     * take or acquire. clear, unlike dispose, leaves the composite usable for a later onCreate.
     */
    override fun onDestroy() {
        restartSubscription?.dispose()
        subscriptions.clear()
        disconnect()
        qStarted = false
        producerThread?.interrupt()
        producerThread = null
        releaseWakeLock()
    }

    override fun removeConnectionStateListener(connectionStateListener: Connection.ConnectionStateListener) {
        this.connectionStateListener.remove(connectionStateListener)
    }

    override fun removeFwUpdateListener(fwUpdateListener: Connection.FwUpdateListener) {
        this.fwUpdateListener.remove(fwUpdateListener)
    }

    /**
     * Unlike the other commands this payload is big-endian, so id 0x0102 gives 86 01 02. It goes
     * to the front of the queue.
     */
    override fun requestSettingDescription(i: Int) {
        Log.i(TAG, "requestSettingDescription settingId:$i")

        try {
            val payload = JBBPOut.BeginBin()
                .ByteOrder(JBBPByteOrder.BIG_ENDIAN)
                .Byte(0x86)
                .Short(i)
                .End()
                .toByteArray()

            makeBleRequest(payload, true)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Back-of-queue 16-byte location report. It holds C5, latitude and longitude times 1 000 000
     * as ints, and seconds since 2000-01-01 UTC. Three bytes follow: accuracy divided by 10 (or FF
     * when it truncates to 0), speed times 3.6, and bearing halved so that 359 fits as 179. For
     * example, 55.751244 becomes 55751244 and a speed of 10 becomes 36.
     */
    override fun sendLocation(
        d: Double,
        d1: Double,
        l1: Long,
        f1: Float,
        f2: Float,
        f3: Float
    ) {
        Log.i(TAG, "Post location\nlat:$d lng:$d1 timeInUTC:$l1 accuracy:$f1 speed:$f2 bearing:$f3")
        try {
            val timeInv01012000 = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                set(2000, 0, 1, 0, 0, 0)
            }
            val payload = JBBPOut.BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0xC5)
                .Int(*intArrayOf((d * 1_000_000).toInt(), (d1 * 1_000_000).toInt()))
                .Int(((l1 - timeInv01012000.timeInMillis) / 1000).toInt())
                .Byte(if (f1.toInt() == 0) 0xFF else (f1 / 10).toInt())
                .Byte(((3600 * f2) / 1000).toInt())
                .Byte(f3.toInt() / 2)
                .End()
                .toByteArray()

            makeBleRequest(payload, false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Stores the image and the starting offset under the lock. A fresh upload then sends the
     * header; a nonzero offset first asks the device how much it already holds. The
     * acknowledgement of either step starts the data packages in translateReceived.
     */
    override fun transferFirmwareToDevice(core: ByteArray, fwDataBytesSent: Int) {
        synchronized(lock) {
            coreData = core
            this.fwDataBytesSent = fwDataBytesSent
            flashMode = true
        }

        when (fwDataBytesSent) {
            0 -> sendCoreHeader()
            else -> postedFwBytesOffsetRequest()
        }
    }

    /**
     * Only clears flashMode. The package in flight still goes out, and its acknowledgement then
     * reports CANCELLED unless it was the last one.
     */
    override fun abortTransferFirmwareToDevice() {
        synchronized(lock) {
            flashMode = false
        }
    }


    /**
     * Also called with null, which clears the stored progress without notifying listeners.
     */
    override fun updateProgressNotification(updateInfo: FwUpdateInfo?) {
        this.updateInfo = updateInfo
        updateInfo?.let {
            fwUpdateListener.forEach { it.onFwUpdate(updateInfo) }
        }
    }

    /**
     * Uses a 30-minute timeout and does not acquire again while the lock is already held.
     */
    private fun acquireWakeLock() {
        if (!wakeLock.isHeld) {
            wakeLock.acquire(30L * 60L * 1000L /*30 mins*/)
        }
    }

    /**
     * Runs when the connection fails. It drops queued requests, resets the upload counters and
     * sets skipTask, then frees a Producer blocked on the semaphore so it can return to take.
     */
    private fun clearChunksQueue() {
        Log.i(TAG, "Clear Chunks Queue XXX")
        synchronized(lock) {
            taskQueue.clear()
            flashMode = false
            fwDataBytesSent = 0
            blePackageBytesLength = 0
            blePackageBytesSent = 0
            skipTask = true
            semaphoreRelease()
        }
    }

    private fun clearRestartSubscription() {
        Log.i(TAG, "Clear Connection Subscription")
        restartSubscription?.dispose()
    }

    /**
     * Keeps the outgoing bookkeeping for one chunk, then writes it. A chunk whose first byte is 0
     * starts a request: bytes 1-2 hold its little-endian length, and bytes 3 and 4 its command and
     * parameter. For 0x55 0x42 data packages the firmware counter grows by the payload bytes minus
     * the 2-byte prefix.
     */
    private fun dispatchChunk(pair: Pair<UUID, ByteArray>) {
        if (pair.second[0].toInt() == 0x00) {
            if (blePackageBytesLength != blePackageBytesSent) {
                Log.i(
                    TAG_CHUNK_ASSEMBLY,
                    "Wrong Chunk!!! Old - $currentPackageHeader ( sent $blePackageBytesSent of $blePackageBytesLength ) New - ${pair.second[3].toPositiveInt()}"
                )
            } else {
                Log.i(TAG_CHUNK_ASSEMBLY, "WriteChunk full")
            }

            // Example: a 228-byte write-data request starts with 00 E4 00 55 42 and 15 body bytes,
            // so the counter grows by 15. The next 11 chunks add 19 each and the last adds 2,
            // giving 226 in all.
            blePackageBytesLength = (pair.second[2].toPositiveInt() shl 8) + pair.second[1].toPositiveInt()
            blePackageBytesSent = pair.second.size - 3
            currentPackageHeader = pair.second[3].toPositiveInt()
            currentPackageParameter =
                if (pair.second.size > 4) pair.second[4].toPositiveInt() else 0x00

            if (currentPackageHeader == 0x55 && currentPackageParameter == PARAMETER_FLASH_MODE_WRITE_DATA) {
                fwDataBytesSent += (blePackageBytesSent - 2)
            }
        } else {
            Log.i(TAG_CHUNK_ASSEMBLY, "Chank - $currentPackageHeader - ${pair.second[0]}")
            blePackageBytesSent += (pair.second.size - 1)

            if (currentPackageHeader == 0x55 && currentPackageParameter == PARAMETER_FLASH_MODE_WRITE_DATA) {
                fwDataBytesSent += (pair.second.size - 1)
            }
        }

        writeChunk(pair)

        // When a reset request (55 06) is written, the upload is stopped as well. This is skipped
        // when the write failed or the queue was cleared.
        if (!skipTask) {
            if (currentPackageHeader == 0x55 && currentPackageParameter == 0x06) {
                abortTransferFirmwareToDevice()
            }
        }
    }

    // connection
    private fun establishConnection() {
        // Does nothing while a connection observable exists. Successful service discovery runs
        // onConnectionReceived. An error clears the observable and may schedule a retry, and
        // completion after a disconnect trigger clears it as well.
        if (connectionObservable == null) {
            connectionState = BleConnectionState.CONNECTING
            prepareConnectionObservable(autoConnect).also {
                // Kept before subscribing: a failure that comes at once (already connected) clears it again.
                connectionObservable = it
                val subscription = it
                    .flatMapSingle { connection -> connection.discoverServices() }
                    .subscribe(
                        { onConnectionReceived() },
                        { throwable -> onConnectionFailure(throwable) },
                        { onConnectionFinished() },
                    )

                subscriptions.add(subscription)
            }
        }
    }

    /**
     * Copies at most maxLength bytes from offset. The chunking loop keeps offset within the array,
     * and it asks for an empty chunk only when the data itself is empty.
     */
    private fun getDataChunk(data: ByteArray, offset: Int, maxLength: Int): ByteArray {
        val left = data.size - offset
        val bytes = min(left, maxLength)
        val chunk = ByteArray(bytes)
        System.arraycopy(data, offset, chunk, 0, bytes)

        return chunk
    }

    private fun getLogStringFromBytes(data: ByteArray) =
        buildString { data.forEach { append(String.format("%02x ", it)) } }

    /**
     * Fires once after 30 s on the computation scheduler, then calls nextPackage on an io thread.
     * That call releases a waiting Producer and arms the next timer.
     */
    private fun getQueueReleaseTimeoutSubscription(): Disposable =
        Observable.timer(PACKAGE_RECEIVE_MAX_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe {
                Log.i(TAG_CHUNK_ASSEMBLY, "Write next Package resolution by timeout")
                nextPackage()
            }

    /**
     * The state notification is set up before the RX indication. Both subscribe to the shared
     * connection, so ReplayingShare hands them the same link.
     */
    private fun init() {
        setupStateIndication()
        setupServiceIndication()
    }

    /**
     * Splits a payload into chunks of at most 20 bytes. The first chunk is 00, the total length as
     * a little-endian short, and up to 17 bytes; each later chunk is its counter byte and up to 19
     * bytes. For example, 40 bytes give chunks of 20, 20 and 5 bytes, carrying 17, 19 and 4
     * payload bytes. An empty payload still gives one 3-byte starter chunk.
     */
    private fun makeBleDataChunks(data: ByteArray): MutableList<ByteArray> {
        var offset = 0
        var counter = 0
        var maxLength = 17

        val list = mutableListOf<ByteArray>()

        try {
            do {
                var chunk = getDataChunk(data, offset, maxLength)

                val dataOut = if (counter == 0) {
                    JBBPOut
                        .BeginBin()
                        .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                        .Byte(counter)
                        .Short(data.size)
                        .Byte(chunk)
                        .End().toByteArray()
                } else {
                    JBBPOut
                        .BeginBin()
                        .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                        .Byte(counter)
                        .Byte(chunk)
                        .End()
                        .toByteArray()
                }

                list.add(dataOut)
                offset += maxLength
                counter++
                maxLength = 19
            } while (offset < data.size)
        } catch (e: IOException) {
        }

        return list
    }

    /**
     * Starts a Collector thread to queue the payload for the TX characteristic, and returns the
     * current requestId without waiting. Each call has its own thread, so two calls made back to
     * back are not guaranteed to reach the queue in call order.
     */
    @Synchronized
    private fun makeBleRequest(request: ByteArray, putFirst: Boolean = false): Int {
        Collector(ClientProfile.UUID_SERVICE_TX, request, putFirst).apply { Thread(this).start() }

        return requestId
    }

    /**
     * Releases the Producer only if it is waiting. A new timeout is armed only after such a
     * release, so the timer covers the wait for the following response.
     */
    private fun nextPackage() {
        intervalSubscription?.dispose()
        if (semaphoreRelease()) {
            intervalSubscription = getQueueReleaseTimeoutSubscription()
        }
    }

    private fun onCanData(data: ByteArray) {
        carStateListener?.onCanDataReceived(data)
    }

    private fun onCarState(data: ByteArray) {
        carStateListener?.onCarStateReceived(data)
    }

    /**
     * Order matters here. The observable is cleared first so establishConnection can build a new
     * one; then the queue and producer are freed and the state is set. Only after that is a retry
     * scheduled.
     */
    private fun onConnectionFailure(throwable: Throwable) {
        Log.i(TAG, "Connection Failure : $throwable")

        connectionObservable = null
        clearChunksQueue()
        connectionState = BleConnectionState.DISCONNECTED

        restartConnection()
    }

    /**
     * Reached when the disconnect trigger completes the observable; no retry follows.
     */
    private fun onConnectionFinished() {
        Log.i(TAG, "Connection Finished")
        connectionObservable = null
    }

    /**
     * Resetting the delay makes the next failure wait 1 s again.
     */
    private fun onConnectionReceived() {
        Log.i(TAG, "Connection Received")
        restartInterval = 0
        init()
    }

    /**
     * Any state change halts a running upload. RxAndroidBle's CONNECTED is reported here as
     * CONNECTING, because CONNECTED is set only when the shared connection reaches
     * setupServiceIndication after service discovery.
     */
    private fun onConnectionStateChange(rxBleConnectionState: RxBleConnectionState) {
        Log.i(TAG, "Connection state - $rxBleConnectionState")
        abortTransferFirmwareToDevice()
        connectionState = when (rxBleConnectionState) {
            RxBleConnectionState.CONNECTING -> BleConnectionState.CONNECTING
            RxBleConnectionState.CONNECTED -> BleConnectionState.CONNECTING
            RxBleConnectionState.DISCONNECTING -> BleConnectionState.DISCONNECTING
            RxBleConnectionState.DISCONNECTED -> BleConnectionState.DISCONNECTED
        }
    }

    private fun onLogRecord(data: ByteArray) {
        carStateListener?.onLogRecordReceived(data)
    }

    private fun onModemStatus(data: ByteArray) {
        carStateListener?.onModemStatusReceived(data)
    }

    /**
     * Only a missing characteristic gets handling. The GATT cache is refreshed on the live
     * connection, then the link is dropped through the trigger. Refresh errors are ignored, and
     * other failures are only logged.
     */
    private fun onNotificationSetupFailure(notificationSetupFailure: Throwable) {
        Log.i(TAG, "Notification characteristic failure: $notificationSetupFailure")

        if (notificationSetupFailure is BleCharacteristicNotFoundException) {
            connectionObservable
                ?.let { connection ->
                    connection
                        .flatMap { it.queue(CustomGattRefreshOperation()) }
                        .observeOn(Schedulers.io())
                        .subscribe(
                            { disconnectTriggerSubject.onNext(true) },
                            { }
                        ).let {
                            subscriptions.add(it)
                        }

                }
        }
    }

    private fun onPeersRssi(data: ByteArray) {
        carStateListener?.onPeersRSSIReceived(data)
    }

    private fun onSetDeviceFuturesFailure(exception: Throwable) {
        Log.i(TAG, "Set futures failure: $exception")
    }

    /**
     * Notifies on an io thread so that the Producer does not run the listener before writing.
     */
    private fun onStartSend(data: ByteArray) {
        subscriptions.add(
            Observable
                .just(data)
                .observeOn(Schedulers.io())
                .subscribe { commandStateListener.onConnectionStartSend(it) }
        )
    }

    private fun onWriteCharacteristicFailure(throwable: Throwable) {
        Log.i(TAG, "Write Characteristic Failure: $throwable")
    }

    /**
     * Asks the device how much of the image it holds (55 43). Its answer resumes, finishes or
     * rejects the upload in translateReceived.
     */
    private fun postedFwBytesOffsetRequest() {
        Log.i(TAG, "postedFwBytesOffsetRequest")
        try {
            val payload = JBBPOut
                .BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0x55)
                .Byte(PARAMETER_FLASH_MODE_GET_DATA_OFFSET)
                .End()
                .toByteArray()
            makeBleRequest(payload)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * ReplayingShare shares one connection and replays the latest one to every later subscriber,
     * such as writes and reads. takeUntil lets disconnect end it.
     */
    private fun prepareConnectionObservable(autoConnect: Boolean): Observable<RxBleConnection> {
        return rxBleDevice
            .establishConnection(autoConnect)
            .takeUntil(disconnectTriggerSubject)
            .compose(ReplayingShare.instance())
    }

    private fun releaseWakeLock() {
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * Retries only with autoConnect. The delay grows 1000, 2000 … 5000 ms and then stays at 5000.
     * The timer reads the adapter state and reconnects only when Bluetooth is on; a missing
     * adapter reads as 0.
     */
    private fun restartConnection() {
        if (autoConnect) {
            Log.i(TAG, "Restarting... ")

            if (restartInterval < 5000L) {
                restartInterval += 1000
            }

            clearRestartSubscription()

            restartSubscription =
                Observable
                    .timer(restartInterval, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .map { BluetoothAdapter.getDefaultAdapter()?.state ?: 0 }
                    // 0x0C is BluetoothAdapter.STATE_ON
                    .subscribe { if (it == 0x0C) {
                        Log.i(TAG, "Restart")
                        establishConnection()
            } }
        }
    }

    /**
     * Writes tagProperties to UUID_DEVICE_FUTURES over the current connection, then sends a time
     * sync. With no connection observable nothing happens.
     */
    @SuppressLint("CheckResult")
    private fun saveLocalProperties() {
        connectionObservable
            ?.firstOrError()
            ?.flatMap { it.writeCharacteristic(ClientProfile.UUID_DEVICE_FUTURES, tagProperties.toByteArray()) }
            ?.subscribe(
                { timeSync() },
                { onSetDeviceFuturesFailure(it) })
            ?.let { subscriptions.add(it) }
    }

    /**
     * Gives a permit only to a thread that is already waiting. A release with no waiter is not
     * stored, so it cannot satisfy a later wait.
     */
    private fun semaphoreRelease(): Boolean {
        if (semaphore.hasQueuedThreads()) {
            Log.i(TAG, "Semaphore release ----")
            semaphore.release()
            return true
        }

        return false
    }

    /**
     * First upload step: 55 40 plus the 32 header bytes at 96-127, 34 bytes in all, sent to the
     * back of the queue. The image needs at least 128 bytes, because the copy runs before the try.
     */
    private fun sendCoreHeader() {
        Log.i(TAG, "sendCoreHeader")
        acquireWakeLock()
        val header = ByteArray(FIRMWARE_PACKAGE_HEADER_LENGTH)
        System.arraycopy(coreData, FIRMWARE_PACKAGE_HEADER_OFFSET, header, 0, header.size)

        try {
            val payload = JBBPOut
                .BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0x55)
                .Byte(PARAMETER_FLASH_MODE_WRITE_HEADER)
                .Byte(header)
                .End()
                .toByteArray()

            makeBleRequest(payload)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun sendLogRecords(data: ByteArray) {
        carStateListener?.onLogRecordsReceived(data)
    }

    /**
     * Marks the link CONNECTED when the shared connection reaches this chain, then subscribes to
     * RX indications. Every value goes to translate on an io thread.
     */
    private fun setupServiceIndication() {
        connectionObservable
            ?.let { connection ->
                connection
                    .doOnNext { connectionState = BleConnectionState.CONNECTED }
                    .flatMap { it.setupIndication(ClientProfile.UUID_SERVICE_RX) }
                    .flatMap { it }
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { translate(it) },
                        { onNotificationSetupFailure(it) }
                    )
                    .let {
                        subscriptions.add(it)
                    }
            }
    }

    /**
     * Once the state notification is set up, it triggers stateRequest. Every later notification
     * value is routed by translateNotificationValue.
     */
    private fun setupStateIndication() {
        connectionObservable
            ?.let { connection ->
                connection
                    .flatMap { it.setupNotification(ClientProfile.UUID_DEVICE_STATE) }
                    .doOnNext { stateRequest() }
                    .flatMap { it }
                    .subscribe(
                        { translateNotificationValue(it) },
                        { onNotificationSetupFailure(it) }
                    )
                    .let {
                        subscriptions.add(it)
                    }

            }
    }

    /**
     * Reads the state characteristic once; the value read is not used. Success continues the
     * start-up with saveLocalProperties and then timeSync.
     */
    private fun stateRequest() {
        connectionObservable
            ?.firstOrError()
            ?.flatMap { it.readCharacteristic(ClientProfile.UUID_DEVICE_STATE) }
            ?.subscribe(
                { saveLocalProperties() },
                { onWriteCharacteristicFailure(it) })
            ?.let { subscriptions.add(it) }
    }

    /**
     * Uses the same BC layout as executeTimeUpdate, built from local seconds minus the raw offset.
     * At UTC+2, 7200 s are subtracted and 120 minutes are sent. The request goes to the back of
     * the queue.
     */
    private fun timeSync() {
        Log.i(TAG, "timeSync")
        try {
            val utcOffset = (TimeZone.getDefault().rawOffset / 1000)
            val utcTime = TimeUtils.getLocalTimeInSecondsFrom01012000() - utcOffset
            val payload = JBBPOut
                .BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0xBC)
                .Int(utcTime)
                .Short(utcOffset / 60)
                .End()
                .toByteArray()

            makeBleRequest(payload)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sized as C2 plus 3 bytes and the value for each setting, so each Setting.toByteArray must
     * give exactly 3 + value.size bytes. For example, values of 2 and 4 bytes make 1 + 5 + 7 = 13.
     */
    @Throws(IOException::class)
    private fun Array<out Setting>.toByteArray(): ByteArray {
        val payloadSize = fold(1) { acc, setting -> acc + 3 + setting.value.size }
        val payload = ByteArray(payloadSize)
        var payloadOffset = 1
        payload[0] = JBBPOut.BeginBin()
            .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
            .Byte(0xC2)
            .End()
            .toByteArray()[0]

        forEach { setting: Setting ->
            val chunk = setting.toByteArray()

            System.arraycopy(chunk, 0, payload, payloadOffset, chunk.size)
            payloadOffset += chunk.size
        }

        return payload
    }

    /**
     * A malformed chunk drops the partly assembled response and is logged. The Producer stays
     * blocked until the timeout.
     */
    private fun translate(data: ByteArray) {
        try {
            translateChunk(data)
        } catch (exception: IOException) {
            byteReceived = 0
            exception.printStackTrace()
        }
    }

    /**
     * Reassembles one response from indication chunks. Counter 0 starts a response, and any other
     * counter appends at byteReceived. A chunk that overruns the announced length resets the
     * assembly and throws. When byteReceived reaches the length, the response goes to
     * translateReceived numbered with requestId, and the Producer is released.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun translateChunk(data: ByteArray) {
        if (Counter.fromBytes(data) == 0) {
            val chunk = StarterChunk.fromBytes(data)
            // The length is parsed as a signed little-endian short, so the mask restores the range
            // 0-65535; bytes 2C 01 give 300.
            val packetLength = chunk.packetLength.toInt() and 0xFFFF
            if (chunk.data0.size > packetLength) {
                byteReceived = 0
                throw IOException("Chunk data exceeds packet length")
            }
            dataPackage = ByteArray(packetLength)

            chunk.data0.let {
                System.arraycopy(it, 0, dataPackage, 0, it.size)
                byteReceived = it.size
                Log.i(TAG_CHUNK_ASSEMBLY, "Received First")
            }
        } else if (byteReceived != 0) {
            val chunk = Chunk.fromBytes(data)
            val offset = byteReceived
            if (chunk.data.size > dataPackage.size - offset) {
                byteReceived = 0
                throw IOException("Chunk data exceeds packet length")
            }
            chunk.data.let {
                System.arraycopy(it, 0, dataPackage, offset, it.size)
                byteReceived += it.size
                Log.i(TAG_CHUNK_ASSEMBLY, "Received Next - $byteReceived")
            }
        }

        // The isInitialized check guards the first call. A 25-byte response arrives as 17 bytes in
        // the starter chunk, then 8 bytes in chunk 1, and completes at 25. A starter announcing 0
        // bytes completes at once.
        if (::dataPackage.isInitialized && byteReceived == dataPackage.size) {
            byteReceived = 0

            Log.i(TAG, "Response - ${getLogStringFromBytes(dataPackage)}")

            try {
                // A failure while handling the response still advances requestId and releases the
                // queue.
                translateReceived(requestId, dataPackage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            requestId++
            nextPackage()
        }
    }

    /**
     * The first byte selects the listener and the rest is passed on, so 02 AA BB gives AA BB to
     * onCanDataReceived. Other selectors are dropped.
     */
    private fun translateNotificationValue(dataReceived: ByteArray) {
        val data = dataReceived.copyOfRange(1, dataReceived.size)
        when (dataReceived[0].toPositiveInt()) {
            0 -> onCarState(data)
            1 -> onLogRecord(data)
            2 -> onCanData(data)
            3 -> onModemStatus(data)
            4 -> onPeersRssi(data)
        }
    }

    /**
     * Every response goes to commandStateListener first. Only 0x55 (firmware) and 0xA0 (log
     * records) are acted on here. An 0x55 success drives the next upload step and always ends with
     * a progress update, which is null if the parameter was unknown.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun translateReceived(requestId: Int, data: ByteArray) {
        val response = Response.from(data)
        commandStateListener.onDataReceived(requestId, response.commandId, response.status, data)

        if (response.status == 0) {
            Log.i(TAG, "Command ID - ${response.commandId}")

            when (response.commandId) {
                0x55 -> {
                    var fwUpdateInfo: FwUpdateInfo? = null

                    // The parameter is stored inverted in byte 2, so a byte of BD gives 42, which
                    // is write data.
                    when ((data[2].inv()).toPositiveInt()) {
                        // Header accepted: the upload starts from body byte 0 and the first data
                        // package is sent.
                        PARAMETER_FLASH_MODE_WRITE_HEADER -> {
                            Log.i(TAG, "Write Header")
                            fwDataBytesSent = 0
                            fwUpdateInfo = FwUpdateInfo(
                                rxBleDevice.macAddress,
                                UpdateState.UPDATE_STATE_START,
                                coreData.size - FIRMWARE_PACKAGE_DATA_OFFSET,
                                fwDataBytesSent
                            )
                            writeCore()
                        }

                        // fwDataBytesSent already includes the acknowledged package. An 872-byte
                        // body ends after three 226-byte packages and one of 194. Any earlier
                        // acknowledgement sends the next package unless flashMode was cleared.
                        PARAMETER_FLASH_MODE_WRITE_DATA -> {
                            val corePackageSize = coreData.size - FIRMWARE_PACKAGE_DATA_OFFSET
                            Log.i(TAG, "Bytes sent: $fwDataBytesSent of $corePackageSize")
                            if (fwDataBytesSent == corePackageSize) {
                                fwUpdateInfo = FwUpdateInfo(
                                    rxBleDevice.macAddress,
                                    UpdateState.UPDATE_STATE_END,
                                    corePackageSize,
                                    fwDataBytesSent
                                )
                                releaseWakeLock()
                            } else {
                                if (flashMode) {
                                    fwUpdateInfo = FwUpdateInfo(
                                        rxBleDevice.macAddress,
                                        UpdateState.UPDATE_STATE_PERFORMED,
                                        corePackageSize,
                                        fwDataBytesSent
                                    )
                                    writeCore()
                                } else {
                                    fwUpdateInfo = FwUpdateInfo(
                                        rxBleDevice.macAddress,
                                        UpdateState.UPDATE_STATE_CANCELLED,
                                        corePackageSize,
                                        fwDataBytesSent
                                    )
                                    releaseWakeLock()
                                }
                            }
                        }

                        // Answers of 3 bytes or fewer resume from the offset the caller gave.
                        // Otherwise, status 0 is taken as done and reported as END. Any other
                        // status resumes from bytesTransferred only when the device's build
                        // matches the image header; a mismatch or a missing header ends in ERROR.
                        PARAMETER_FLASH_MODE_GET_DATA_OFFSET -> {
                            if (data.size > 3) {
                                val flashOffset = FwUpdateDataOffset.from(data)
                                if (flashOffset.status == 0) {
                                    fwDataBytesSent = coreData.size - FIRMWARE_PACKAGE_DATA_OFFSET

                                    fwUpdateInfo = FwUpdateInfo(
                                        rxBleDevice.macAddress,
                                        UpdateState.UPDATE_STATE_END,
                                        coreData.size - FIRMWARE_PACKAGE_DATA_OFFSET,
                                        fwDataBytesSent
                                    )

                                    releaseWakeLock()
                                } else {
                                    val header = FwFileHdr.from(coreData).fwHdr

                                    if (header == null || flashOffset.build != header.fwBuild) {
                                        synchronized(lock) {
                                            fwDataBytesSent = 0
                                            flashMode = false
                                        }

                                        fwUpdateInfo = FwUpdateInfo(
                                            rxBleDevice.macAddress,
                                            UpdateState.UPDATE_STATE_ERROR,
                                            0,
                                            0
                                        )

                                        releaseWakeLock()
                                    } else {
                                        fwDataBytesSent = flashOffset.bytesTransferred
                                        writeCore()
                                    }
                                }
                            } else {
                                writeCore()
                            }
                        }
                    }
                    updateProgressNotification(fwUpdateInfo)
                }
                0xA0 -> {
                    sendLogRecords(data)
                }
            }
        } else {
            Log.i(TAG, "Command Error - ${response.commandId}")

            // Failed 0x55 request: if the offset query got status FF, the data upload starts from
            // the current offset instead. Any other failure resets the counter and reports ERROR.
            if (response.commandId == 0x55) {
                if (currentPackageParameter == PARAMETER_FLASH_MODE_GET_DATA_OFFSET && response.status == 0xFF) {
                    Log.i(TAG, "Not support flash offset command")
                    writeCore()
                } else {
                    fwDataBytesSent = 0
                    val fwUpdateInfo =
                        FwUpdateInfo(rxBleDevice.macAddress, UpdateState.UPDATE_STATE_ERROR, 0, 0)
                    updateProgressNotification(fwUpdateInfo)
                    releaseWakeLock()
                }
            }
        }
    }

    /**
     * Writes one chunk over the shared connection and blocks the calling Producer until the write
     * succeeds or fails. A failure sets skipTask, so the rest of the request is skipped. Without a
     * connection observable nothing is written and the call returns at once.
     */
    private fun writeChunk(pair: Pair<UUID, ByteArray>) {
        connectionObservable
            ?.let { connection ->
                Observable
                    .zip(
                        connection,
                        Observable.just(pair),
                        BiFunction { rxBleConnection: RxBleConnection, chunk: Pair<UUID, ByteArray> ->
                            rxBleConnection.writeCharacteristic(chunk.first, chunk.second)
                        }
                    )
                    .flatMapSingle { it }
                    .subscribeOn(Schedulers.io())
                    // Each write gives one permit even before this thread waits: an acknowledgement
                    // that comes first must not be lost, or the queue stalls until the 30 s timeout.
                    .subscribe(
                        { Log.i(TAG, "Chunk write bytes - ${getLogStringFromBytes(it)}"); semaphore.release() },
                        { Log.i(TAG, "Chunk write error"); skipTask = true; semaphore.release() }
                    )
                    .let { subscriptions.add(it) }

                try {
                    Log.i(TAG, "Chunk write (acquire)")
                    semaphore.acquire()
                } catch (ex: InterruptedException) {
                    ex.printStackTrace()
                }
            }
    }

    /**
     * Sends the next data package from body offset fwDataBytesSent: 55 42 and up to 226 bytes
     * starting at image byte 128 + offset. For example, offset 678 in a 1000-byte image leaves 194
     * bytes.
     */
    private fun writeCore() {
        Log.i(TAG, "writeCore")

        val offset = fwDataBytesSent
        val bytes = min(coreData.size - FIRMWARE_PACKAGE_DATA_OFFSET - offset, FIRMWARE_PACKAGE_MAX_LENGTH)
        val chunk = ByteArray(bytes)

        System.arraycopy(coreData, FIRMWARE_PACKAGE_DATA_OFFSET + offset, chunk, 0, chunk.size)

        try {
            val payload = JBBPOut
                .BeginBin()
                .ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
                .Byte(0x55)
                .Byte(PARAMETER_FLASH_MODE_WRITE_DATA)
                .Byte(chunk)
                .End()
                .toByteArray()

            makeBleRequest(payload)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * One continuation chunk of a response: an unsigned counter byte, then the remaining bytes as
     * data. equals and hashCode compare the array by content.
     */
    data class Chunk(
        @Bin(type = BinType.UBYTE) var counter: Int = 0,
        @Bin var data: ByteArray = ByteArray(0)
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Chunk

            if (counter != other.counter) return false
            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = counter
            result = 31 * result + data.contentHashCode()
            return result
        }

        companion object {
            @Throws(IOException::class)
            fun fromBytes(bytes: ByteArray): Chunk {
                return JBBPParser.prepare("ubyte counter;byte [_] data;", JBBPBitOrder.LSB0)
                    .parse(bytes).mapTo(Chunk())
            }
        }
    }

    /**
     * Queues one request on its own thread, so a full deque blocks that thread rather than the
     * caller. If putting fails, the error is printed and requestId is advanced.
     */
    inner class Collector(
        private val uuid: UUID,
        private val data: ByteArray,
        private val putFirst: Boolean = false
    ) :
        Runnable {
        override fun run() {
            try {
                if (putFirst) {
                    taskQueue.putFirst(Pair(uuid, data))
                } else {
                    taskQueue.putLast(Pair(uuid, data))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                ++requestId
            }
        }
    }

    /**
     * Reads only the first byte, unsigned, so translateChunk can tell a starter chunk (0) from a
     * continuation.
     */
    data class Counter(
        @Bin(type = BinType.UBYTE) var counter: Int = 0
    ) {
        companion object {
            @Throws(IOException::class)
            fun fromBytes(bytes: ByteArray): Int {
                val parser = JBBPParser.prepare("ubyte counter;", JBBPBitOrder.LSB0)
                return (parser.parse(bytes).mapTo(Counter()) as Counter).counter
            }
        }
    }

    /**
     * Queued on the connection. It calls BluetoothGatt's refresh method through reflection to drop
     * the cached services and logs the result. It then emits 1 after 500 ms, whether the refresh
     * worked or not.
     */
    class CustomGattRefreshOperation : RxBleCustomOperation<Int> {
        override fun asObservable(
            bluetoothGatt: BluetoothGatt,
            rxBleGattCallback: RxBleGattCallback,
            scheduler: Scheduler
        ): Observable<Int> =
            Observable.fromCallable { refreshDeviceCache(bluetoothGatt) }
                .delay(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(scheduler)

        private fun refreshDeviceCache(gatt: BluetoothGatt): Int {
            try {
                // getMethod throws rather than returning null when refresh is absent, so that case
                // ends in the catch.
                val localMethod = gatt.javaClass.getMethod("refresh")
                localMethod?.let { Log.i(TAG, "Gatt cache refresh successful: ${localMethod.invoke(gatt) as Boolean}") }
            } catch (localException: Exception) {
                Log.i(TAG, "An exception occured while refreshing device")
            }
            return 1
        }
    }

    /**
     * The only consumer of taskQueue. It takes one request, reports its start and dispatches its
     * chunks. Unless a write failed or the queue was cleared, it then waits for the response
     * release before taking the next request. An interrupt from onDestroy ends the thread.
     */
    inner class Producer : Runnable {
        override fun run() {
            try {
                while (qStarted) {
                    val request = taskQueue.take()

                    skipTask = false
                    Log.i(TAG, "Request - ${getLogStringFromBytes(request.second)}")

                    onStartSend(request.second)

                    for (chunk in makeBleDataChunks(request.second)) {
                        if (skipTask) {
                            Log.i(TAG, "Skip task")
                            break
                        }

                        dispatchChunk(Pair(request.first, chunk))
                    }

                    if (!skipTask) {
                        Log.i(TAG, "Semaphore acquire ++++")
                        semaphore.acquire()
                    }
                }
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Starter chunk of a response: counter 0, the total response length as a little-endian short,
     * then the first data bytes. equals and hashCode compare the array by content.
     */
    data class StarterChunk(
        @Bin(type = BinType.UBYTE) var counter: Int = 0,
        @Bin var packetLength: Short = 0,
        @Bin var data0: ByteArray = ByteArray(0)
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StarterChunk

            if (counter != other.counter) return false
            if (packetLength != other.packetLength) return false
            if (!data0.contentEquals(other.data0)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = counter
            result = 31 * result + packetLength
            result = 31 * result + data0.contentHashCode()
            return result
        }

        companion object {
            @Throws(IOException::class)
            fun fromBytes(bytes: ByteArray): StarterChunk {
                return JBBPParser.prepare("ubyte counter;<short packetLength;byte [_] data0;", JBBPBitOrder.LSB0)
                    .parse(bytes).mapTo(StarterChunk())
            }
        }
    }
}
