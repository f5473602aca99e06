/*
 * Decodes a binary record into an SMS or USSD entry. from splits an 8-byte header from the
 * trailing PDU using a JBBP script sized to the input. When type is 0, the PDU is parsed again
 * into a nested UssdRecord that holds a coding-scheme byte and a body. The date and the Android
 * SmsMessage are built on first read and then cached. getMessage turns the USSD body into text
 * according to its coding scheme.
 */
package telvetor.auto.core_communication_api.ble.model

import android.os.Build
import android.telephony.SmsMessage

import com.igormaznitsa.jbbp.JBBPParser
import com.igormaznitsa.jbbp.mapper.Bin
import com.igormaznitsa.jbbp.mapper.BinType

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.BitSet
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.experimental.or

class SmsRecord {

    companion object {
        private const val RECORD_TYPE_USSD = 0
        /**
         * The header fields take 1+1+1+4+1 = 8 bytes, and the '<' makes timestamp little-endian.
         * %d is filled with the remaining length, so pdu takes everything after the header.
         */
        private const val PARSED_TEMPLATE =
            "ubyte requestId;ubyte errorCode;ubyte type;<int timestamp; ubyte index;byte [%d] pdu;"

        @JvmStatic
        fun from(bytes: ByteArray): SmsRecord? {
            // At least one PDU byte is required, so a 9-byte input gives a 1-byte pdu.
            if (bytes.size <= 8) return null
            var result :SmsRecord? = null
            try {
                val parsed = JBBPParser.prepare(String.format(Locale.US,
                PARSED_TEMPLATE, bytes.size - 8))
                // Only properties annotated with @Bin receive values; requestId is parsed but has
                // no matching property in this class.
                result = parsed.parse(bytes).mapTo(SmsRecord())
                if (result.isUssd()) {
                    result.ussdRecord = UssdRecord.fromBytes(
                        result.pdu!!
                    )
                }
            } catch (e: IOException) {
                // A parse failure is printed and leaves result null, so the caller gets null
                // rather than a partial record.
                e.printStackTrace()
            }
            return result
        }
    }


    @Bin(type = BinType.UBYTE)
    var index = 0

    @Bin(type = BinType.UBYTE)
    var errorCode = 0
    @Bin(type = BinType.UBYTE)
    var type = 0

    fun isUssd() = type == RECORD_TYPE_USSD
    @Bin
    var pdu: ByteArray? = null
    var ussdRecord: UssdRecord? = null
        get
        private set
    private var date: Date? = null
    fun getDate(): Date? {
        // Seconds are cut down to whole minutes, so timestamp 3725 gives 62 minutes, which is
        // 01:02 on 2000-01-01 in the device's default time zone. The value is cached, so later
        // changes to timestamp are not reflected.
        if (date == null) {
            // The timestamp counts seconds from 2000-01-01 00:00
            val instance = Calendar.getInstance()
            instance[2000, 0, 1, 0, 0] = 0
            instance.add(Calendar.MINUTE, (timestamp / 60).toInt())
            date = instance.time
        }
        return date
    }

    @Bin(type = BinType.INT)
    var timestamp = 0L
    var smsMessage: SmsMessage? = null
        get() {
        // Built once from pdu, read as a 3GPP PDU on API 23 and above; older versions use the
        // overload without a format.
        if (field == null) {
            field = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SmsMessage.createFromPdu(pdu, SmsMessage.FORMAT_3GPP)
            } else {
                SmsMessage.createFromPdu(pdu)
            }
        }
        return field
    }
        private set

    class UssdRecord {
        companion object {

            const val RECORD_TYPE_7BIT = 64
            const val RECORD_TYPE_8BIT = 68
            const val RECORD_TYPE_UNICODE = 72

            private const val PARSED_TEMPLATE = "ubyte ussdCodingScheme;byte [%d] body;"

            /**
             * The first byte becomes ussdCodingScheme and the rest becomes body. An input of one
             * byte or less gives null, and so does a parse failure.
             */
            fun fromBytes(bytes: ByteArray): UssdRecord? {
                if (bytes.size <= 1) return null
                var result: UssdRecord? = null
                try {
                    val parsed =
                        JBBPParser.prepare(String.format(Locale.US,
                            PARSED_TEMPLATE, bytes.size - 1))
                    result = parsed.parse(bytes).mapTo(UssdRecord())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return result
            }
        }

        @Bin
        var body: ByteArray? = null

        @Bin(type = BinType.UBYTE)
        var ussdCodingScheme = 0

        fun getMessage(): String {
            var result = ""
            if (body != null) {
                // Masking with 0xCC keeps only bits 2, 3, 6 and 7. So 0x48 selects UTF-16BE and
                // 0x40 the septet path, while 0x44 or any other value falls through to UTF-8.
                when (ussdCodingScheme and 0xCC) {
                    RECORD_TYPE_7BIT -> {
                        // Unpack 7-bit septets, least significant bit first
                        val bitset = BitSet.valueOf(body)
                        // n bytes hold n*8/7 septets, so 7 bytes give 8 characters. Septet i takes
                        // bits i*7 to i*7+6 of the little-endian bit set.
                        val ussdText = ByteArray(body!!.size * 8 / 7)
                        for (i in ussdText.indices) {
                            for (j in 0..6) {
                                if (bitset[i * 7 + j]) {
                                    ussdText[i] = ussdText[i] or (1 shl j).toByte()
                                }
                            }
                        }
                        // Each septet becomes one byte below 128, which is then decoded as UTF-8.
                        result = String(ussdText, StandardCharsets.UTF_8)
                    }
                    RECORD_TYPE_UNICODE -> {
                        result = String(body!!, StandardCharsets.UTF_16BE)
                    }
                    else -> {
                        result = String(body!!, StandardCharsets.UTF_8)
                    }
                }
            }
            return result
        }
    }
}
