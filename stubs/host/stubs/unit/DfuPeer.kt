// Stand-in for a remote or tag in DFU mode (its Nordic Secure DFU bootloader): puts it on the air under
// Robolectric's Bluetooth shadows as `SK RC DFU` / `SK TAG DFU`, offers the DFU service 0xFE59 with its
// control point and packet characteristics, answers the Secure DFU commands the Nordic DFU library sends
// (PRN, select, create, CRC32 checksum, execute) for the init packet and the image, and restarts into
// the new image (drops the link, goes off the air) once the upload has ended. Not app code.
package stubs.unit

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

/**
 * A remote ([name] `SK RC DFU`) or tag (`SK TAG DFU`) whose bootloader waits for an image at [mac] (the
 * device's own address plus one). [install] puts it on the air next to the unit; [image] and [initPacket]
 * hold what it has received and executed. Its bootloader knows the upload has ended when nothing follows
 * an executed data object for [END_MS]; it then takes the image, restarts and leaves the air.
 */
class DfuPeer private constructor(val name: String, val mac: String, private val context: Context) {
    companion object {
        val SERVICE: UUID = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB")
        val CONTROL_POINT: UUID = UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50")
        val PACKET: UUID = UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val ACK_MS = 2L
        const val END_MS = 300L
        /** Largest command (init packet) and data object the bootloader takes. */
        val MAX_SIZE = intArrayOf(0, 256, 4096)

        fun install(context: Context, name: String = "SK TAG DFU", mac: String = "D4:5A:C0:00:00:21"): DfuPeer =
            DfuPeer(name, mac, context.applicationContext).also { it.start() }
    }

    private val executor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "dfu-$mac").apply { isDaemon = true } }
    private var advertTask: ScheduledFuture<*>? = null
    private var endTask: ScheduledFuture<*>? = null

    /** The executed init packet and the image the bootloader took at its restart. */
    @Volatile var initPacket: ByteArray? = null
        private set
    @Volatile var image: ByteArray? = null
        private set

    /** Bytes received per object type (1 command, 2 data): executed objects, then the current one. */
    private val received = arrayOf(ByteArrayOutputStream(), ByteArrayOutputStream(), ByteArrayOutputStream())
    private val executed = IntArray(3)
    private var current = 0
    private var prn = 0
    private var packets = 0

    private fun adapter(): BluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter ?: BluetoothAdapter.getDefaultAdapter()

    private fun start() {
        val device = adapter().getRemoteDevice(mac)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> onNewGatt(gatt) }
        // The bootloader's advert: flags and its complete local name.
        val nameBytes = name.toByteArray()
        val bytes = byteArrayOf(2, 1, 6, (nameBytes.size + 1).toByte(), 9) + nameBytes
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        val result = ScanResult(device, record, -60, SystemClock.elapsedRealtimeNanos())
        val scanner = adapter().bluetoothLeScanner?.let { Shadow.extract<ShadowBluetoothLeScanner>(it) }
        advertTask = executor.scheduleWithFixedDelay({
            runCatching { scanner?.scanCallbacks?.toList()?.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) } }
        }, 0, 300, TimeUnit.MILLISECONDS)
    }

    private fun onNewGatt(gatt: BluetoothGatt) {
        if (executor.isShutdown) return
        val shadowGatt: ShadowBluetoothGatt = shadowOf(gatt)
        val link = Link(gatt, shadowGatt, shadowGatt.gattCallback)
        shadowGatt.setGattCallback(link)
        shadowGatt.addDiscoverableService(link.service)
        shadowGatt.allowCharacteristicNotification(link.controlPoint)
        executor.schedule({ shadowGatt.notifyConnection(mac) }, ACK_MS, TimeUnit.MILLISECONDS)
    }

    private fun crc(type: Int) = CRC32().apply { update(received[type].toByteArray()) }.value.toInt()

    private fun le32(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())

    private fun int32(b: ByteArray, at: Int) =
        (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8) or ((b[at + 2].toInt() and 0xFF) shl 16) or (b[at + 3].toInt() shl 24)

    /** Answers a control point command with `60 op status …`. */
    private fun command(c: ByteArray): ByteArray {
        val op = c[0].toInt()
        val ok = byteArrayOf(0x60, op.toByte(), 1)
        return when (op) {
            0x02 -> { prn = (c[1].toInt() and 0xFF) or ((c[2].toInt() and 0xFF) shl 8); ok }
            0x06 -> { val type = c[1].toInt(); ok + le32(MAX_SIZE[type]) + le32(received[type].size()) + le32(crc(type)) }
            // The object size in the create command is ignored in this stub. Nordic's Secure DFU
            // bootloader checks it against the largest object size and answers an error when it is
            // larger.
            0x01 -> {
                current = c[1].toInt()
                // A new object replaces what was received of one not executed.
                val kept = received[current].toByteArray().copyOf(executed[current])
                received[current].reset()
                received[current].write(kept)
                if (current == 1) { received[1].reset(); executed[1] = 0 }
                packets = 0
                ok
            }
            0x03 -> ok + le32(received[current].size()) + le32(crc(current))
            // Execute accepts any init packet in this stub. Nordic's bootloader validates the init
            // packet before taking it and fails the execute when it does not pass.
            0x04 -> {
                executed[current] = received[current].size()
                if (current == 1) initPacket = received[1].toByteArray()
                ok
            }
            else -> byteArrayOf(0x60, op.toByte(), 2)   // op code not supported
        }
    }

    private inner class Link(val gatt: BluetoothGatt, val shadowGatt: ShadowBluetoothGatt, val app: BluetoothGattCallback) :
        BluetoothGattCallback() {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val controlPoint = BluetoothGattCharacteristic(CONTROL_POINT,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
            addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        val packet = BluetoothGattCharacteristic(PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE)
        var notify = false
        var connected = false

        init {
            service.addCharacteristic(controlPoint)
            service.addCharacteristic(packet)
        }

        private fun later(block: () -> Unit) {
            if (!executor.isShutdown) executor.schedule(block, ACK_MS, TimeUnit.MILLISECONDS)
        }

        private fun notifyApp(value: ByteArray) {
            if (!connected || !notify) return
            controlPoint.value = value
            @Suppress("DEPRECATION")
            app.onCharacteristicChanged(gatt, controlPoint)
        }

        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            connected = newState == BluetoothProfile.STATE_CONNECTED
            if (!connected) notify = false
            app.onConnectionStateChange(g, status, newState)
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = later { app.onServicesDiscovered(g, status) }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            val value = d.value?.copyOf() ?: ByteArray(0)
            later {
                notify = value.isNotEmpty() && value[0].toInt() != 0
                d.value = value
                app.onDescriptorWrite(g, d, status)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val value = c.value?.copyOf() ?: ByteArray(0)
            later {
                endTask?.cancel(false)
                if (c.uuid == PACKET) {
                    received[current].write(value)
                    packets++
                }
                c.value = value
                @Suppress("DEPRECATION")
                app.onCharacteristicWrite(g, c, status)
                if (c.uuid == PACKET && prn > 0 && packets % prn == 0) {
                    notifyApp(byteArrayOf(0x60, 0x03, 1) + le32(received[current].size()) + le32(crc(current)))
                }
                if (c.uuid == CONTROL_POINT && value.isNotEmpty()) {
                    notifyApp(command(value))
                    // The upload counts as ended only when no write follows this data execute for
                    // END_MS. Nordic's Secure DFU bootloader instead ends it when the received
                    // bytes reach the image size given in the init packet.
                    if (value[0].toInt() == 0x04 && current == 2) {
                        endTask = executor.schedule({ restart() }, END_MS, TimeUnit.MILLISECONDS)
                    }
                }
            }
        }

        /** The bootloader takes the executed image, restarts into it and leaves the air. */
        fun restart() {
            image = received[2].toByteArray().copyOf(executed[2])
            advertTask?.cancel(false)
            if (connected) shadowGatt.notifyDisconnection(mac)
            executor.shutdown()
        }
    }
}
