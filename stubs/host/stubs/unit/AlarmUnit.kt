// Stand-in for the alarm unit: a simulated car alarm block that keeps its own state and answers the
// requests the app sends over Bluetooth LE (settings, states, diagnostics, commands, firmware, records).
// It runs beside the app under Robolectric; UnitRadio plugs it in below RxAndroidBle. Not app code.
package stubs.unit

import com.igormaznitsa.jbbp.io.JBBPBitNumber
import com.igormaznitsa.jbbp.io.JBBPBitOrder
import com.igormaznitsa.jbbp.io.JBBPByteOrder
import com.igormaznitsa.jbbp.io.JBBPOut
import java.nio.charset.Charset
import java.util.TreeMap
import telvetor.auto.core_communication_api.ble.model.BleSettings
import telvetor.auto.core_communication_api.ble.model.ModemStatusRecord
import telvetor.auto.core_communication_api.ble.model.Setting

/**
 * The unit's own state and protocol logic: [answer] takes one reassembled request `[cmd, args…]`
 * and returns the reply `[cmd, status, body…]`; [carState], [canValues] and [modemStatus] build the
 * unframed ACEB0304 pushes. Thread-safe: every entry point is synchronized.
 */
open class AlarmUnit(
    /** Advertised name (never one of the app's DFU names). */
    val name: String = "Alarm unit",
    val mac: String = "D4:5A:C0:00:00:0B",
    /** Device type code as the app's ScannedDevice reads it (11 has GSM). */
    val type: Int = 11,
    val serial: Long = 12345678L,
    /** 1 = connection mode, 2 = configurator mode. */
    val mode: Int = 2,
    val rssi: Int = -52
) {
    companion object {
        const val STATUS_OK = 0
        const val STATUS_ERROR = 4
        const val STATUS_NOT_SUPPORTED = 0xFF
        /** Status that ends the app's SMS/USSD chain: no record after the one asked for. */
        const val STATUS_NO_RECORD = 4
        /** The header type (`fwType`) of a CAN module file; the server's CAN files carry it. */
        const val FW_TYPE_CAN = 50

        const val GUARD_SERVICE = 2
        const val GUARD_DISARM = 3
        const val GUARD_HIJACK = 4
        const val GUARD_ARM = 5

        /** Settings the unit holds from the factory (id to LE value). Any other id reads as 2 zero bytes. */
        val FACTORY_SETTINGS: Map<Int, ByteArray> = TreeMap<Int, ByteArray>().apply {
            for (id in 1..64) put(id, le16(0))
            put(2, le16(30))      // e.g. a delay in seconds
            put(3, le16(1))
            // 1–9: the input pins' request settings (4 bytes: period, pull-ups, second phase).
            for (id in 1..9) put(id, get(id)!! + le16(0))
            // 11–50 and 95: the inputs' settings (1 byte: wire, invert flag in the top bit); wire 127 is unassigned.
            for (id in (11..50) + 95) put(id, byteArrayOf(127))
            // 94 and 96–156: the output polarity mask and the outputs' wire masks (4 bytes each, no wire).
            for (id in listOf(94) + (96..156)) put(id, le32(0))
            // 676–683: the four phones' SMS and call event masks (32 bits, one per notification event): none.
            for (id in 676..683) put(id, le32(0))
            put(586, byteArrayOf(3))   // manual start attempts (1–5, the autostart screen's list)
            // 640–643: the sensors' levels (bit 7 clear: on) on their bars' lists, 1–8 (motion, shock) and 1–9.
            put(640, byteArrayOf(4)); put(641, byteArrayOf(3)); put(642, byteArrayOf(5)); put(643, byteArrayOf(5))
            put(714, byteArrayOf(1))   // date synchronisation mode (a spinner index)
            put(715, le16(0))
            // Pulse sequences (16 bytes: multiplier, then pulse/pause steps): each a 50 × 10 ms pulse.
            for (id in 160..299) put(id, byteArrayOf(10, 50) + ByteArray(14))
            // Autostart timers (time LE16 with flags, day mask): every slot free (deleted flag 0x8000).
            for (id in 606..619) put(id, byteArrayOf(0, 0x80.toByte(), 0))
        }

        fun le16(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
        fun le32(v: Long) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())
        private fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)
        private fun u32(b: ByteArray, at: Int) = u16(b, at).toLong() or (u16(b, at + 2).toLong() shl 16)
    }

    data class LogEntry(val timestamp: Long, val event: Int, val param: Int)
    /** type 0 = USSD (pdu = dcs + body), otherwise an SMS PDU. */
    class SmsEntry(val timestamp: Long, val index: Int, val type: Int, val pdu: ByteArray)

    // ---- state -------------------------------------------------------------------------------
    val settings = TreeMap<Int, ByteArray>(FACTORY_SETTINGS)
    /** Settings the unit refuses to write: it keeps their value and answers result 1 for them. */
    val refused = mutableSetOf<Int>()
    /** physical[4] logical[8] each. */
    val inputs = ByteArray(12).also { it[0] = 0x05; it[4] = 0x01 }
    val outputs = ByteArray(12).also { it[0] = 0x02 }
    var vin = "XW8ZZZ61ZKG000001"
    /** OBD2 codes as the two raw bytes each (P0171, C0300). */
    val obdErrors = mutableListOf(byteArrayOf(0x01, 0x71), byteArrayOf(0x43, 0x00))
    var guardMode = GUARD_DISARM
    var locked = false
    var engineRuns = false
    /** Switching it on lets the unit record the immobiliser exchange, unless it holds one already. */
    var ignition = false
        set(on) {
            if (on && !field && immoData.isEmpty()) immoData = immoExchange.copyOf()
            field = on
        }
    var odometer = 1234567L          // tenths of km
    var rpm = 0
    var voltage = 126                 // tenths of V
    var internalTemp = 21
    var externalTemp = 12
    var speed = 0
    var coolant = 20
    var fuel = 55
    /** The modem's status as the app's ModemStatusRecord reads it: on, registered and connected to the server. */
    var modem = ModemStatusRecord(rssi = 20, statPowerOn = true, statePowerUp = true, stateAT = true, statePIN = true,
        stateSetup = true, stateGSM = true, stateHomeGSM = 1, stateGPRS = true, stateHomeGPRS = true, stateProfileCreated = true,
        stateProfileActivated = true, stateBearerOpened = true, stateSocketOpened = true, stateSession = true)
    val logs = mutableListOf(LogEntry(760_000_000L, 3, 5), LogEntry(760_000_100L, 5, 5))
    val smsRecords = mutableListOf(
        SmsEntry(760_000_200L, 0, 0, byteArrayOf(0x0F) + "Balance 100.00".toByteArray(Charsets.UTF_8))
    )
    /** Seconds since 2000-01-01 UTC as last set by 0xBC, and when; the clock runs on from there. */
    private var clockSet = 760_000_000L
    private var clockSetAt = System.currentTimeMillis()
    val clock: Long get() = clockSet + (System.currentTimeMillis() - clockSetAt) / 1000
    /** The raw zone offset in minutes, as last set by 0xBC. */
    var zoneMinutes = 0
    var tagProperties = ByteArray(0)
    var keyFobTarget = 0
    var keyFobCount = 0
    /** What the car's immobiliser and ECU exchange when the ignition is switched on (all zeros: a silent immobiliser). */
    var immoExchange: ByteArray = java.security.MessageDigest.getInstance("MD5").digest("$vin:$serial".toByteArray()).copyOf(8)
    /** The recorded exchange (the learn data), read with 0x61 and cleared with 0x62. */
    var immoData = ByteArray(0)
    var idleLearned = false
    var fwVersion = 3
    var fwBuild = 412
    var fwHeader: ByteArray? = null
    var fwReceived = 0L
    /** The unit's CAN module: its firmware's name (B3's text), version and build; a file of type [FW_TYPE_CAN] replaces them. */
    var canText = "CAN 2.1"
    var canVersion = 3
    var canBuild = 412
    /** The first bytes of the file being received (a CAN file starts with its name). */
    private var fwStart = ByteArray(0)
    /** Set when a change should be pushed as a car state on ACEB0304. */
    @Volatile var stateChanged = true
    /** Set by `55 06` (apply firmware / reset): the unit restarts, dropping the link, once the reply is out. */
    @Volatile var restartPending = false

    @Synchronized
    fun resetToDefaults() {
        settings.clear()
        settings.putAll(FACTORY_SETTINGS)
    }

    /** One request `[cmd, args…]` in, the reply `[cmd, status, body…]` out. */
    @Synchronized
    open fun answer(request: ByteArray): ByteArray {
        if (request.isEmpty()) return byteArrayOf(0, STATUS_NOT_SUPPORTED.toByte())
        val cmd = request[0].toInt() and 0xFF
        val args = request.copyOfRange(1, request.size)
        return when (cmd) {
            0xBC -> { clockSet = u32(args, 0); clockSetAt = System.currentTimeMillis(); zoneMinutes = u16(args, 4).toShort().toInt(); ok(cmd) }
            0xC1 -> ok(cmd, readSettings(args))
            0xC2 -> ok(cmd, writeSettings(args))
            0x86 -> ok(cmd, "Setting ${((args[0].toInt() and 0xFF) shl 8) or (args[1].toInt() and 0xFF)}"
                .toByteArray(Charset.forName("windows-1251")))
            0x31 -> ok(cmd, inputs.copyOf())
            0x40 -> ok(cmd, outputs.copyOf())
            0x42 -> ok(cmd, canValBulk())
            0x41 -> ok(cmd, vin.toByteArray(Charsets.US_ASCII).copyOf(17))
            0x46 -> ok(cmd, byteArrayOf(1, 1, 1, 1, 1, (-67).toByte(), 0, 0))
            0x43 -> ok(cmd, obdErrors.fold(ByteArray(0)) { all, e -> all + e })
            0xB7 -> { obdErrors.clear(); ok(cmd) }
            0xB0 -> ok(cmd, stateInfo())
            0xB1 -> ok(cmd, bootInfo())
            0xB2 -> ok(cmd, coreInfo("core"))
            0xB3 -> ok(cmd, coreInfo(canText, canVersion, canBuild))
            0xBF -> ok(cmd, applicationInfo())
            0xC0 -> ok(cmd, ByteArray(12) { (0x30 + it).toByte() })
            0x61 -> ok(cmd, immoData.copyOf())
            0x62 -> { immoData = ByteArray(0); ok(cmd) }
            0x90 -> { idleLearned = true; ok(cmd) }
            0x37 -> keyFobs(args)
            0xA0 -> ok(cmd, logRecords())
            0xA1 -> command(if (args.isEmpty()) 0 else args[0].toInt() and 0xFF)
            0xC3 -> sms(u32(args, 0), args[4].toInt() and 0xFF)
            0xC4 -> ok(cmd)
            0xC5 -> reply(cmd, STATUS_NOT_SUPPORTED)
            0x84 -> { resetToDefaults(); ok(cmd) }
            0x20, 0x25 -> ok(cmd)
            0xDB -> ok(cmd, "boot ok; can ok".toByteArray(Charsets.US_ASCII))
            0x55 -> firmware(args)
            else -> reply(cmd, STATUS_NOT_SUPPORTED)
        }
    }

    private fun reply(cmd: Int, status: Int, body: ByteArray = ByteArray(0)) =
        byteArrayOf(cmd.toByte(), status.toByte()) + body

    private fun ok(cmd: Int, body: ByteArray = ByteArray(0)) = reply(cmd, STATUS_OK, body)

    /** `C1 id<u16>…` → `{id<u16> len<u8> val[len]}*`, built with the app's Setting. */
    private fun readSettings(args: ByteArray): ByteArray {
        var out = ByteArray(0)
        var i = 0
        while (i + 1 < args.size) {
            val id = u16(args, i)
            val value = settings.getOrPut(id) { le16(0) }
            out += Setting(id, value).toByteArray()
            i += 2
        }
        return out
    }

    /** `C2 {id<u16> len val}*` (parsed with the app's BleSettings template) → `{id<u16> res<u8>}*` (0 written, 1 refused). */
    private fun writeSettings(args: ByteArray): ByteArray {
        val out = JBBPOut.BeginBin().ByteOrder(JBBPByteOrder.LITTLE_ENDIAN)
        BleSettings.from(args).settings?.forEach { s ->
            if (s.id !in refused) settings[s.id] = s.value.copyOf()
            out.Short(s.id).Byte(if (s.id in refused) 1 else 0)
        }
        return out.End().toByteArray()
    }

    /** The app's CanValBulk template: found bits, correct bits, eleven LE ints. */
    private fun canValBulk(): ByteArray {
        val data = intArrayOf(rpm, speed, odometer.toInt(), 0, 0, 0, fuel, 85, coolant, 1, fuel * 6 / 10)
        val out = JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN, JBBPBitOrder.LSB0)
        repeat(2) {
            for (k in 0 until 11) out.Bits(JBBPBitNumber.BITS_1, if (k in 3..5) 0 else 1)
            out.Bits(JBBPBitNumber.BITS_5, 0).Short(0)
        }
        return out.Int(*data).End().toByteArray()
    }

    /** StateInfo is read in MSB0: core and CAN firmware present, nothing else set. */
    private fun stateInfo(): ByteArray =
        JBBPOut.BeginBin(JBBPBitOrder.MSB0)
            .Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_4, 0)
            .Bits(JBBPBitNumber.BITS_1, 1).Bits(JBBPBitNumber.BITS_1, 1)
            .Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_4, 0)
            .Bits(JBBPBitNumber.BITS_1, if (immoData.isNotEmpty()) 1 else 0).Bits(JBBPBitNumber.BITS_1, 0)
            .End().toByteArray()

    private fun date(out: JBBPOut) = out.Byte(14).Byte(5).Byte(24)

    /** `d m y ver build<u16> hwVer model serial<u32> res<u32>` */
    private fun bootInfo(): ByteArray = JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN).also { date(it) }
        .Byte(1).Short(101).Byte(2).Byte(type).Int(serial.toInt()).Int(0).End().toByteArray()

    /** `d m y ver build<u16> res<u16> crc<u32> res<u32> text…` */
    private fun coreInfo(text: String, version: Int = fwVersion, build: Int = fwBuild): ByteArray = JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN).also { date(it) }
        .Byte(version).Short(build).Short(0).Int(0x1234ABCD).Int(0)
        .Byte(text.toByteArray(Charsets.US_ASCII)).End().toByteArray()

    /** BF by type: 7 (remote), 11–13, or the older blocks. */
    private fun applicationInfo(): ByteArray {
        val out = JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN)
        when (type) {
            7 -> {
                out.Short(0x0101)
                repeat(2) { out.Int(1); date(out); out.Byte(fwVersion).Short(fwBuild).Byte(1).Byte(type) }
            }
            11, 12, 13 -> { out.Byte(type).Byte(1).Short(0x0101).Int(1); date(out); out.Byte(fwVersion).Short(fwBuild).Byte(1).Byte(type) }
            else -> { out.Short(1); date(out); out.Byte(fwVersion).Short(fwBuild).Byte(1).Byte(type) }
        }
        return out.End().toByteArray()
    }

    /** `[37 n]` opens a session for n fobs; each `[37]` poll reports one more fob learned. */
    private fun keyFobs(args: ByteArray): ByteArray {
        if (args.isNotEmpty()) {
            keyFobTarget = args[0].toInt()
            keyFobCount = 0
        } else if (keyFobCount < keyFobTarget) {
            keyFobCount++
        }
        return ok(0x37, byteArrayOf(keyFobCount.toByte()))
    }

    private fun logRecords(): ByteArray {
        val out = JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN)
        logs.forEach { out.Int(it.timestamp.toInt()).Byte(it.event).Byte(it.param) }
        return out.End().toByteArray()
    }

    /** `A1 p` with p from the app's CommandUtils: 3 disarm, 5 arm, 25/26 lock/unlock, 27/28 engine stop/start, 32 cancel pairing. */
    private fun command(p: Int): ByteArray {
        when (p) {
            3 -> guardMode = GUARD_DISARM
            5 -> guardMode = GUARD_ARM
            25 -> locked = true
            26 -> locked = false
            27 -> { engineRuns = false; rpm = 0 }
            28 -> { engineRuns = true; rpm = 850 }
        }
        // Guard changes go to the event log (GE_ARM / GE_DISARM, source BLE).
        if (p == 3 || p == 5) logs.add(LogEntry(clock, p, 5))
        stateChanged = true
        return ok(0xA1)
    }

    /** `C3 ts idx` → the first record after (ts, idx): `type ts<u32> idx pdu…`; none left ends the chain. */
    private fun sms(ts: Long, idx: Int): ByteArray {
        val next = smsRecords.sortedWith(compareBy({ it.timestamp }, { it.index }))
            .firstOrNull { it.timestamp > ts || (it.timestamp == ts && it.index > idx) }
            ?: return reply(0xC3, STATUS_NO_RECORD)
        return ok(0xC3, byteArrayOf(next.type.toByte()) + le32(next.timestamp) + byteArrayOf(next.index.toByte()) + next.pdu)
    }

    /** `55 40 hdr32` / `55 42 data` / `55 43` / `55 06 …`; replies carry the inverted parameter. */
    private fun firmware(args: ByteArray): ByteArray {
        val param = args[0].toInt() and 0xFF
        val echo = byteArrayOf(param.inv().toByte())
        return when (param) {
            0x40 -> { fwHeader = args.copyOfRange(1, args.size); fwReceived = 0; fwStart = ByteArray(0); ok(0x55, echo) }
            0x42 -> {
                if (fwHeader == null) return reply(0x55, STATUS_ERROR, echo)
                fwReceived += args.size - 1
                if (fwStart.size < 64) fwStart += args.copyOfRange(1, args.size)
                ok(0x55, echo)
            }
            0x43 -> {
                val hdr = fwHeader
                val build = if (hdr != null && hdr.size >= 16) u16(hdr, 12) else 0
                val length = if (hdr != null && hdr.size >= 20) u32(hdr, 16) else 0L
                val st = if (hdr != null && fwReceived >= length) 0 else 1
                ok(0x55, echo + byteArrayOf(st.toByte()) + le16(build) + le32(fwReceived))
            }
            0x06 -> {
                fwHeader?.let {
                    if (it.size >= 16 && u32(it, 4) == FW_TYPE_CAN.toLong()) {
                        canVersion = u16(it, 8); canBuild = u16(it, 12)
                        canText = String(fwStart.copyOf(64), Charsets.US_ASCII).substringBefore('\u0000')
                    } else if (it.size >= 16) fwBuild = u16(it, 12)
                }
                fwHeader = null
                fwReceived = 0
                restartPending = true
                ok(0x55, echo)
            }
            else -> reply(0x55, STATUS_NOT_SUPPORTED, echo)
        }
    }

    // ---- ACEB0304 pushes ---------------------------------------------------------------------

    /** Kind 0: the 17-byte (v3) CarStateMobicar body in the parser's exact LSB0 bit sequence. */
    @Synchronized
    fun carState(): ByteArray {
        val out = JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN, JBBPBitOrder.LSB0)
            .Bits(JBBPBitNumber.BITS_4, guardMode).Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_1, 0)
            .Bits(JBBPBitNumber.BITS_1, if (locked) 1 else 0).Bits(JBBPBitNumber.BITS_1, if (locked) 0 else 1)
        repeat(4) { zone ->
            // disabled, history, alarm, active; only "active ign" follows the engine.
            out.Bits(JBBPBitNumber.BITS_1, if (zone == 3 && (ignition || engineRuns)) 1 else 0)
            repeat(15) { out.Bits(JBBPBitNumber.BITS_1, 0) }
            out.Bits(JBBPBitNumber.BITS_6, 0).Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_1, 0)
        }
        out.Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_1, 0).Bits(JBBPBitNumber.BITS_1, 0)
            .Bits(JBBPBitNumber.BITS_1, if (engineRuns) 1 else 0)
        repeat(7) { out.Bits(JBBPBitNumber.BITS_1, 0) }
        out.Bits(JBBPBitNumber.BITS_2, 0).Bits(JBBPBitNumber.BITS_4, 0)
            .Bits(JBBPBitNumber.BITS_4, 0).Bits(JBBPBitNumber.BITS_3, 0)
            .Bits(JBBPBitNumber.BITS_8, 0)
        return byteArrayOf(0) + out.End().toByteArray().copyOf(17)
    }

    /** Kind 2: the 15-byte CANData body. */
    @Synchronized
    fun canValues(): ByteArray = byteArrayOf(2) + JBBPOut.BeginBin(JBBPByteOrder.LITTLE_ENDIAN)
        .Int(odometer.toInt()).Short(if (engineRuns) 12 else 0).Short(rpm)
        .Byte(voltage).Byte(internalTemp).Byte(externalTemp).Byte(speed).Byte(coolant + 40).Byte(fuel).Byte(rssi)
        .End().toByteArray()

    /** Kind 3: the 11-byte modem status in ModemStatusRecord's layout (its int big-endian, its flags LSB0). */
    @Synchronized
    fun modemStatus(): ByteArray = with(modem) {
        val out = JBBPOut.BeginBin(JBBPByteOrder.BIG_ENDIAN, JBBPBitOrder.LSB0)
            .Int(lastPDUTimeStamp.toInt()).Byte(lastPDUIndex).Byte(rssi).Byte(voiceLine)
        listOf(statPowerOn, statePowerUp, stateProductID == 1, stateAT, statePIN, stateSetup, stateGSM, stateHomeGSM == 1,
            stateLostGSM, stateAlertSubscriber, stateGPRS, stateHomeGPRS, stateLostGPRS, stateProfileCreated,
            stateProfileActivated, stateBearerOpened, stateSocketOpened, stateSession
        ).forEach { out.Bits(JBBPBitNumber.BITS_1, if (it) 1 else 0) }
        byteArrayOf(3) + out.Bits(JBBPBitNumber.BITS_6, reserved1).Bits(JBBPBitNumber.BITS_8, reserved2).End().toByteArray()
    }

    private var logsPushed = logs.size

    /** Kind 1: the log records added since the last call, one push each. */
    @Synchronized
    fun newLogs(): List<ByteArray> = logs.drop(logsPushed).map {
        byteArrayOf(1) + le32(it.timestamp) + byteArrayOf(it.event.toByte(), it.param.toByte())
    }.also { logsPushed = logs.size }

    /** `FF 80 03 type mode serial<u32>` as one AD structure, after flags and the complete local name. */
    fun advertisement(): ByteArray {
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        val manufacturer = byteArrayOf(0x80.toByte(), 0x03, type.toByte(), mode.toByte()) + le32(serial)
        return byteArrayOf(2, 0x01, 0x06) +
            byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes +
            byteArrayOf((manufacturer.size + 1).toByte(), 0xFF.toByte()) + manufacturer
    }
}
