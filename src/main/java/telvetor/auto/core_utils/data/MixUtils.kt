/*
 * A stateless holder of Android helpers. It converts dp to pixels, draws vector drawables into
 * ARGB_8888 bitmaps and lays an icon over a marker bitmap, and lists short weekday names starting
 * on Monday. It copies Parcelables through a Parcel, scans advertising records for 0xFF data, and
 * reads HTTP bodies and assets into memory. It also escapes phone numbers, checks email text and
 * connectivity, and hashes to MD5 hex. The only shared state is the fixed weekday order; the
 * marker helper builds on getBitmapFromVector, and the list clone calls the single-item clone.
 */
package telvetor.auto.core_utils.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.util.Patterns
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import okhttp3.ResponseBody
import ru.renbenia.configurator.R
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

object MixUtils {

    const val TAG = "MixUtils"
    /**
     * Calendar day constants put in Monday-first order, so shortWeekDays can pick entries from
     * DateFormatSymbols.shortWeekdays, which is indexed by those constants.
     */
    private val dayIndices = intArrayOf(
        Calendar.MONDAY,
        Calendar.TUESDAY,
        Calendar.WEDNESDAY,
        Calendar.THURSDAY,
        Calendar.FRIDAY,
        Calendar.SATURDAY,
        Calendar.SUNDAY
    )

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        val r = context.resources
        // applyDimension multiplies by the display density and toInt truncates, so 10 dp at
        // density 1.5 gives 15 and 3 dp gives 4.5, which becomes 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
    }

    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        // The context and the drawable are both force-unwrapped, so a null for either throws
        // NullPointerException.
        var drawable = ContextCompat.getDrawable(context!!, drawableId)
        // The bitmap takes the drawable's intrinsic size; createBitmap rejects a width or height
        // of zero or less.
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw, since a drawable's default bounds are empty and it would
        // paint nothing.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    val shortWeekDays: Array<String>
        get() {
            val weekDays = DateFormatSymbols().shortWeekdays
            return Array(dayIndices.size) { i ->
                val wd = weekDays[dayIndices[i]]
                // Upper-cases the first letter and lower-cases the rest with root-locale rules, so
                // "mon" becomes "Mon"; names come from the default locale.
                wd.substring(0, 1).uppercase(Locale.ROOT).plus(wd.substring(1).lowercase(Locale.ROOT))
            }
        }

    /**
     * Because && binds tighter than ||, the brand and device clause matches only when both start
     * with "generic".
     */
    private fun isEmulator(): Boolean {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * Writes the object into a pooled Parcel, rewinds it and reads it back through parcelable with
     * the object's own class loader; finally recycles the Parcel even if reading throws.
     */
    fun <T : Parcelable> clone(objectToClone: T): T? =
        Parcel.obtain().let { p ->
            try {
                p.writeParcelable(objectToClone, 0)
                // Without rewinding, the read would start after the data just written.
                p.setDataPosition(0)
                parcelable(p, objectToClone.javaClass.classLoader)
            } finally {
                p.recycle()
            }
        }

    fun getBitmapFromVector(context: Context?, @DrawableRes vectorResId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context!!, vectorResId)
        drawable!!.setBounds(0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Searches for the manufacturer-specific data in the specified byte array.
     *
     * @param scanRecord The scan record as a byte array.
     *
     * @return The manufacturer-specific data as byte array or `null` if not specified.
     */
    fun getManufacturerSpecificData(scanRecord: ByteArray): ByteArray? {
        // Each structure is a length byte followed by that many bytes, the first being the type.
        // For 02 01 06 03 FF 4C 00 the first structure moves index to 3, the second has type 0xFF
        // and bytes 5..6 (4C 00) are returned.
        var index = 0
        while (index < scanRecord.size) {
            val length = scanRecord[index++].toPositiveInt()
            // Zero value indicates that we are done with the record now
            if (length == 0) break
            // A field running past the end of the record ends it as well
            if (length > scanRecord.size - index) break
            val type = scanRecord[index].toPositiveInt()
            // A zero type also ends the record
            if (type == 0) break
            // if the type is 0xFF, then the next `length - 1` bytes are the manufacturer specific data.
            if (type == 0xFF)
                // Only the first 0xFF structure is returned, without its type byte; a length of 1
                // gives an empty array.
                return scanRecord.copyOfRange(index + 1, index + length)
            index += length
        }
        // If the manufacturer data of interest was not found, return null.
        return null
    }

    /**
     * Null or blank input comes back unchanged; otherwise the default locale's country code guides
     * formatting, and formatNumber returns null for a number it cannot format.
     */
    fun getPhoneFormattedString(phoneNumber: String?): String? =
        if (phoneNumber.isNullOrBlank()) phoneNumber
        else PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country)

    fun getResponseBytes(body: ResponseBody) =
        try {
            val buf = ByteArray(4096)
            // A body of unknown length (-1, e.g. chunked) starts empty and grows as it is read.
            var bytes = ByteArray(body.contentLength().coerceAtLeast(0).toInt())
            body.source().inputStream().use { bis ->
                var offset = 0
                while (true) {
                    val read = bis.read(buf)
                    if (read == -1) break
                    // Grows the array to exactly what has been read so far: with length unknown,
                    // reads of 4096 and 100 bytes grow it to 4096, then 4196.
                    if (offset + read > bytes.size) bytes = bytes.copyOf(offset + read)
                    System.arraycopy(buf, 0, bytes, offset, read)
                    offset += read
                }
            }
            bytes
        } catch (e: IOException) {
            null
        }

    fun integerFromBytes(bytes: ByteArray): Int {
        var int = 0
        for (index in bytes.indices) {
            // Little-endian: byte i goes to bits 8*i, so [0x34, 0x12] gives 0x1234 and an empty
            // array gives 0.
            int = int or (bytes[index].toPositiveInt() shl 8 * index)
        }
        return int
    }

    /**
     * True for null, blank, or text that the platform EMAIL_ADDRESS pattern does not match in
     * full.
     */
    fun isNotValidEmail(target: CharSequence?): Boolean = ((target == null) || target.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(target).matches())

    fun isOnline(context: Context): Boolean =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
                // With no active network, or one neither connected nor connecting, the result
                // falls back to isEmulator, so an emulator reports online either way.
                when (activeNetworkInfo?.isConnectedOrConnecting != true) {
                    true -> isEmulator()
                    else -> true
                }
            }

    fun loadFromAsset(context: Context, fileName: String): String? =
        try {
            context.assets.open(fileName).use { it.run {
                // Sizes the buffer from available(), fills it with one read call and decodes it as
                // UTF-8.
                ByteArray(available()).apply { read(this) }
            }.let { String(it, StandardCharsets.UTF_8) }}
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

    /**
     * Trims control characters and spaces at both ends, then replaces each listed character with
     * its %XX code; "+" and "%" are kept, so "+7 (912)" becomes "+7%20%28912%29".
     */
    fun makeDialString(number: String) = number.trim { it <= ' ' }.replace(" ", "%20")
            .replace("&", "%26")
            .replace(",", "%2c")
            .replace("(", "%28")
            .replace(")", "%29")
            .replace("!", "%21")
            .replace("=", "%3D")
            .replace("<", "%3C")
            .replace(">", "%3E")
            .replace("#", "%23")
            .replace("$", "%24")
            .replace("'", "%27")
            .replace("*", "%2A")
            .replace("-", "%2D")
            .replace(".", "%2E")
            .replace("/", "%2F")
            .replace(":", "%3A")
            .replace(";", "%3B")
            .replace("?", "%3F")
            .replace("@", "%40")
            .replace("[", "%5B")
            .replace("\\", "%5C")
            .replace("]", "%5D")
            .replace("_", "%5F")
            .replace("`", "%60")
            .replace("{", "%7B")
            .replace("|", "%7C")
            .replace("}", "%7D")

    /** Returns the map marker bitmap with the given icon drawn inside it. */
    fun makeMapMarkerBitmapFromVectorInside(context: Context?, @DrawableRes iconId: Int): Bitmap =
        getBitmapFromVector(context, R.drawable.ic_history_event_map_mark_l).let { bitmapMarker ->
            Canvas(bitmapMarker).also { canvas ->
                getBitmapFromVector(context, iconId).also { bitmapInside ->
                    val padding = (bitmapMarker.width - bitmapInside.width) / 2
                    // One offset, computed from the widths, is used for both axes: a 48-wide
                    // marker and a 24-wide icon put the icon at (12, 12).
                    canvas.drawBitmap(bitmapInside, padding.toFloat(), padding.toFloat(), null)
                }
            }
            // The marker bitmap itself is returned, with the icon now drawn over it.
            bitmapMarker
        }

    fun toMd5(toEncrypt: String): String  = try {
        MessageDigest.getInstance("md5").apply {
            update(toEncrypt.toByteArray())
        }.digest().run {
            val sb = StringBuilder()
            this.forEach {
                // Each digest byte becomes two uppercase hex digits, negative bytes as their
                // unsigned value; the whole string is lowercased afterwards, giving 32 characters,
                // and any exception gives an empty string.
                sb.append(String.format("%02X", it))
            }
            sb.toString()
        }.lowercase()
    } catch (e: Exception) {
        ""
    }

    /**
     * Items whose clone returns null are skipped, so the result can be shorter than the input.
     */
    fun <T : Parcelable> clone(orig: List<T>): ArrayList<T> = arrayListOf<T>().also {
        for (item in orig)
            clone(item)?.let { c ->
                it += c
            }
    }

}
