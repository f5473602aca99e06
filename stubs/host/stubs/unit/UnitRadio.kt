// Stand-in for the alarm unit's radio: puts an AlarmUnit on the air under Robolectric, below
// RxAndroidBle, through Robolectric's Bluetooth shadows (advert, GATT connection, characteristics
// ACEB0301–ACEB0304, chunked requests and replies framed as the app frames them). Not app code.
package stubs.unit

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import telvetor.auto.core_communication_api.ble.gatt.ClientProfile

/**
 * The unit on the air. [install] switches the shadow adapter on, grants the Bluetooth and location
 * permissions RxAndroidBle checks, enables location, advertises the unit and hooks every GATT
 * connection the app opens to its MAC. Everything the unit does to the app goes through the GATT
 * callback from the unit's own thread, a few milliseconds after the app's call.
 */
class UnitRadio private constructor(val unit: AlarmUnit, private val context: Context) {
    companion object {
        val SERVICE: UUID = UUID.fromString("ACEB0300-8BB0-4AC3-9B55-05D7052A89C5")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** Delay of a write/read/descriptor acknowledgement. */
        const val ACK_MS = 8L
        /** Delay between the last request chunk's acknowledgement and the first reply chunk. */
        const val REPLY_MS = 30L
        /** Gap between two reply chunks. */
        const val CHUNK_MS = 4L
        /** CAN and modem status push period while notifications are on (the diagnostics screen takes a 1 s gap as a loss). */
        const val CAN_PERIOD_MS = 500L
        const val ADVERT_PERIOD_MS = 300L
        /** A restarting unit drops the link this long after its last reply chunk. */
        const val RESTART_MS = 100L

        /** The unit on the air now; a new [install] takes the one before it off the air. */
        @Volatile
        @JvmStatic
        var current: UnitRadio? = null
            private set

        /** Puts [unit] on the air for the app running in [context] (the Robolectric application). */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun install(context: Context, unit: AlarmUnit = AlarmUnit()): UnitRadio {
            // The unit before belongs to an earlier test's app, which is gone: it just goes quiet.
            current?.executor?.shutdownNow()
            return UnitRadio(unit, context.applicationContext).also { it.start(); current = it }
        }
    }

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "alarm-unit-${unit.mac}").apply { isDaemon = true }
    }
    private var advertTask: ScheduledFuture<*>? = null
    @Volatile private var link: Link? = null

    /** While set, the unit pushes no modem status. */
    @Volatile var modemQuiet = false

    /** The connection currently open, if any. */
    val isConnected: Boolean get() = link?.connected == true

    private fun start() {
        val permissions = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // RxAndroidBle reads the requested permissions from the package; a manifest without them is
        // given the ones a Bluetooth LE app asks for.
        val packageInfo = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        if (packageInfo.requestedPermissions == null) {
            packageInfo.requestedPermissions = permissions
            packageInfo.requestedPermissionsFlags = IntArray(permissions.size)
        }
        shadowOf(context.applicationContext as android.app.Application).grantPermissions(*permissions)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        val adapter = adapter()
        val shadowAdapter: ShadowBluetoothAdapter = shadowOf(adapter)
        shadowAdapter.setEnabled(true)
        shadowAdapter.setState(BluetoothAdapter.STATE_ON)

        val device = adapter.getRemoteDevice(unit.mac)
        val shadowDevice: ShadowBluetoothDevice = shadowOf(device)
        shadowDevice.setName(unit.name)
        shadowDevice.setGattConnectionInterceptor { gatt -> onNewGatt(gatt) }

        val result = scanResult(device)
        // Found once here: the advert thread must not look the adapter up, which takes locks that the main
        // thread holds while the next test's app is created.
        val scanner = scanner()
        scanner?.addScanResult(result)
        advertTask = executor.scheduleWithFixedDelay({ advertise(scanner, result) }, 0, ADVERT_PERIOD_MS, TimeUnit.MILLISECONDS)
    }

    /** Takes the unit off the air and drops the link (the app sees a disconnection). */
    fun stop() {
        if (executor.isShutdown) return
        advertTask?.cancel(false)
        try {
            executor.submit { link?.drop() }.get()
        } catch (e: Exception) {
            // The sandbox of an earlier test is gone; there is no link left to drop.
        }
        executor.shutdownNow()
        if (current === this) current = null
    }

    /** Drops the current link from the unit's side, as when the unit goes out of range. */
    fun dropLink() {
        executor.submit { link?.drop() }.get()
    }

    /** Runs [change] on the unit's state, then pushes the car state to the app when notifications are on. */
    fun change(change: AlarmUnit.() -> Unit) {
        synchronized(unit) { unit.change() }
        unit.stateChanged = true
        executor.execute { link?.pushState() }
    }

    private fun adapter(): BluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            ?: BluetoothAdapter.getDefaultAdapter()

    private fun scanner(): ShadowBluetoothLeScanner? =
        adapter().bluetoothLeScanner?.let { Shadow.extract<ShadowBluetoothLeScanner>(it) }

    private fun scanResult(device: BluetoothDevice): ScanResult {
        val bytes = unit.advertisement()
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, bytes) as ScanRecord
        return ScanResult(device, record, unit.rssi, SystemClock.elapsedRealtimeNanos())
    }

    /** New adverts reach scans that are already running; scans started later get it from the shadow. */
    private fun advertise(scanner: ShadowBluetoothLeScanner?, result: ScanResult) {
        try {
            scanner?.scanCallbacks?.toList()?.forEach {
                it.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        } catch (e: Exception) {
            // A scan stopped meanwhile; the next advert goes to the scans running then.
        }
    }

    private fun onNewGatt(gatt: BluetoothGatt) {
        // A unit taken off the air never answers; the app's connection attempt times out.
        if (executor.isShutdown) return
        val shadowGatt: ShadowBluetoothGatt = shadowOf(gatt)
        val appCallback = shadowGatt.gattCallback
        val newLink = Link(gatt, shadowGatt, appCallback)
        shadowGatt.setGattCallback(newLink)
        shadowGatt.addDiscoverableService(newLink.service)
        shadowGatt.allowCharacteristicNotification(newLink.rx)
        shadowGatt.allowCharacteristicNotification(newLink.state)
        executor.execute {
            link?.drop()
            link = newLink
        }
        // The unit accepts the connection shortly after connectGatt returns.
        executor.schedule({ if (link === newLink) shadowGatt.notifyConnection(unit.mac) }, ACK_MS, TimeUnit.MILLISECONDS)
    }

    /**
     * One GATT connection: the callback the shadow calls (delaying each acknowledgement onto the
     * unit's thread before passing it to RxAndroidBle's callback), the unit's characteristics,
     * the request reassembly and the reply chunking.
     */
    private inner class Link(
        val gatt: BluetoothGatt,
        val shadowGatt: ShadowBluetoothGatt,
        val app: BluetoothGattCallback
    ) : BluetoothGattCallback() {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val rx = characteristic(ClientProfile.UUID_SERVICE_RX,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_INDICATE, byteArrayOf(0))
        val tx = characteristic(ClientProfile.UUID_SERVICE_TX, BluetoothGattCharacteristic.PROPERTY_WRITE, null)
        val futures = characteristic(ClientProfile.UUID_DEVICE_FUTURES, BluetoothGattCharacteristic.PROPERTY_WRITE, null)
        // Written [FF] is taken as a state request too (the app reads it for that).
        val state = characteristic(ClientProfile.UUID_DEVICE_STATE,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                BluetoothGattCharacteristic.PROPERTY_WRITE, byteArrayOf(0))

        @Volatile var connected = false
        var rxOn = false
        var stateOn = false
        private var request: ByteArray? = null
        private var received = 0
        private var canTask: ScheduledFuture<*>? = null
        /** When the reply chunks already queued will have gone out; keeps replies in sequence. */
        private var replyFreeAt = 0L

        private fun characteristic(uuid: UUID, properties: Int, value: ByteArray?): BluetoothGattCharacteristic {
            val c = BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            if (properties and (BluetoothGattCharacteristic.PROPERTY_INDICATE or BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                c.addDescriptor(BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            }
            value?.let { c.value = it }
            service.addCharacteristic(c)
            return c
        }

        private fun later(ms: Long, block: () -> Unit) {
            if (!executor.isShutdown) executor.schedule({ if (link === this) block() }, ms, TimeUnit.MILLISECONDS)
        }

        // ---- the shadow calls these -----------------------------------------------------------

        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            connected = newState == BluetoothProfile.STATE_CONNECTED
            if (!connected) {
                canTask?.cancel(false)
                rxOn = false
                stateOn = false
                request = null
            }
            app.onConnectionStateChange(g, status, newState)
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            later(ACK_MS) { app.onServicesDiscovered(g, status) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val value = c.value?.copyOf() ?: ByteArray(0)
            later(ACK_MS) {
                c.value = value
                app.onCharacteristicWrite(g, c, status)
                when (c.uuid) {
                    ClientProfile.UUID_SERVICE_TX -> onRequestChunk(value)
                    ClientProfile.UUID_DEVICE_FUTURES -> synchronized(unit) { unit.tagProperties = value }
                    ClientProfile.UUID_DEVICE_STATE -> { unit.stateChanged = true; pushState() }
                }
            }
        }

        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            val copy = value.copyOf()
            later(ACK_MS) {
                c.value = copy
                app.onCharacteristicRead(g, c, copy, status)
                // A read of the state characteristic asks for a state push.
                if (c.uuid == ClientProfile.UUID_DEVICE_STATE) { unit.stateChanged = true; pushState() }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            onCharacteristicRead(g, c, c.value ?: ByteArray(0), status)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            val value = d.value?.copyOf() ?: ByteArray(0)
            later(ACK_MS) {
                d.value = value
                val on = value.isNotEmpty() && value[0].toInt() != 0
                when (d.characteristic.uuid) {
                    ClientProfile.UUID_SERVICE_RX -> rxOn = on
                    ClientProfile.UUID_DEVICE_STATE -> {
                        stateOn = on
                        canTask?.cancel(false)
                        if (on) {
                            canTask = executor.scheduleWithFixedDelay({ if (link === this) runCatching { pushCan() } },
                                CAN_PERIOD_MS / 2, CAN_PERIOD_MS, TimeUnit.MILLISECONDS)
                        }
                    }
                }
                app.onDescriptorWrite(g, d, status)
            }
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
        override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(g, rssi, status)
        override fun onPhyRead(g: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyRead(g, txPhy, rxPhy, status)
        override fun onPhyUpdate(g: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyUpdate(g, txPhy, rxPhy, status)

        // ---- the unit's side ------------------------------------------------------------------

        /** Counter 0 starts a request and carries its LE16 length; later chunks append after the counter. */
        private fun onRequestChunk(chunk: ByteArray) {
            if (chunk.isEmpty()) return
            if (chunk[0].toInt() == 0 && chunk.size >= 3) {
                val length = (chunk[1].toInt() and 0xFF) or ((chunk[2].toInt() and 0xFF) shl 8)
                request = ByteArray(length)
                received = 0
                append(chunk, 3)
            } else if (request != null) {
                append(chunk, 1)
            }
            val full = request ?: return
            if (received == full.size) {
                request = null
                val reply = unit.answer(full)
                val start = maxOf(System.currentTimeMillis() + REPLY_MS, replyFreeAt)
                val chunks = chunks(reply)
                replyFreeAt = start + chunks.size * CHUNK_MS
                chunks.forEachIndexed { i, c ->
                    later(start - System.currentTimeMillis() + i * CHUNK_MS) { indicate(rx, c) }
                }
                if (unit.stateChanged) later(start - System.currentTimeMillis() + chunks.size * CHUNK_MS) { pushState() }
                if (unit.restartPending) {
                    unit.restartPending = false
                    later(start - System.currentTimeMillis() + chunks.size * CHUNK_MS + RESTART_MS) { drop() }
                }
            }
        }

        private fun append(chunk: ByteArray, from: Int) {
            val full = request ?: return
            val n = minOf(chunk.size - from, full.size - received)
            if (n > 0) System.arraycopy(chunk, from, full, received, n)
            received += maxOf(n, 0)
        }

        /** The app's framing: `[00 lenLo lenHi data≤17]`, then `[counter data≤19]`. */
        private fun chunks(data: ByteArray): List<ByteArray> {
            val list = mutableListOf<ByteArray>()
            var offset = 0
            var counter = 0
            var max = 17
            do {
                val part = data.copyOfRange(offset, minOf(data.size, offset + max))
                list += if (counter == 0) byteArrayOf(0, data.size.toByte(), (data.size shr 8).toByte()) + part
                else byteArrayOf(counter.toByte()) + part
                offset += max
                counter++
                max = 19
            } while (offset < data.size)
            return list
        }

        private fun indicate(c: BluetoothGattCharacteristic, value: ByteArray) {
            if (!connected) return
            if (c === rx && !rxOn || c === state && !stateOn) return
            c.value = value
            app.onCharacteristicChanged(gatt, c, value)
        }

        fun pushState() {
            if (!stateOn || !unit.stateChanged) return
            unit.stateChanged = false
            indicate(state, unit.carState())
            if (!modemQuiet) indicate(state, unit.modemStatus())
            unit.newLogs().forEach { indicate(state, it) }
        }

        private fun pushCan() {
            indicate(state, unit.canValues())
            if (!modemQuiet) indicate(state, unit.modemStatus())
        }

        /** The unit ends the link. */
        fun drop() {
            if (!connected) return
            // The shadow reports the disconnection through onConnectionStateChange above.
            shadowGatt.notifyDisconnection(unit.mac)
        }
    }
}
