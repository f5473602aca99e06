/*
 * Builds a daily hashed key from the GMT date and counts whole seconds since the start of 2000, in
 * UTC and in local time.
 */
package telvetor.auto.core_communication_api.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    fun getEncryption(): String {
        // Formatting with Locale.US in GMT makes the key change at GMT midnight and come out the
        // same whatever the device's zone or locale.
        val df: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        df.timeZone = TimeZone.getTimeZone("GMT")
        val s = df.format(Date())
        return telvetor.auto.core_utils.data.MixUtils.toMd5("$s:SECRET_SALT_PLACEHOLDER")
    }

    /**
     * The same day key, under the property name the presenters read it by.
     */
    val encryption: String
        /**
         * JvmName is needed because the getter would otherwise compile to getEncryption() and
         * clash with the function above.
         */
        @JvmName("encryptionValue") get() = getEncryption()

    fun getLocalTimeInSecondsFrom01012000(): Int {
        // rawOffset leaves out daylight saving, so during summer time the result is one DST shift
        // behind wall-clock time.
        val defTZOffset = TimeZone.getDefault().rawOffset / 1000 //In secs.
        return getUtcTimeInSecondsFrom01012000() + defTZOffset
    }

    fun getUtcTimeInSecondsFrom01012000(): Int {
        val reference =
            GregorianCalendar(TimeZone.getTimeZone("UTC"))
        reference.set(2000, Calendar.JANUARY, 1, 0, 0, 0)

        val now =
            GregorianCalendar(TimeZone.getTimeZone("UTC"))

        // The millisecond difference is truncated to whole seconds before it is narrowed to Int.
        return ((now.timeInMillis - reference.timeInMillis) / 1000).toInt()
    }
}
