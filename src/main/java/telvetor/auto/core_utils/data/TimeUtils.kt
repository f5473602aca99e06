/*
 * Formats time values for display: time-zone labels with GMT offsets, calendars built from field
 * values, durations built from localized plurals, and UTC timestamps. A single formatter and UTC
 * zone are held and reused across calls.
 */
package telvetor.auto.core_utils.data

import android.content.Context
import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import telvetor.auto.core_utils.di.ApplicationContext

import ru.renbenia.configurator.R

object TimeUtils {

    private val utcTZ = TimeZone.getTimeZone("UTC")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * The output keeps the order and length of ids. An unrecognized ID resolves to GMT, as
     * TimeZone.getTimeZone does.
     */
    fun getDisplayTimeZoneList(locale: Locale, ids: Array<String>): Array<String> {
        val timeZones = ArrayList<String>()

        ids.forEach {
            timeZones.add(getDisplayTimeZone(locale, TimeZone.getTimeZone(it)))
        }

        return timeZones.toTypedArray()
    }

    fun getCalendar(
        timeZone: TimeZone,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        hour: Int,
        minute: Int,
        second: Int
    ): Calendar {
        // The fields are read as UTC wall time, and monthOfYear is zero-based as in Calendar. For
        // example, hour 12 with a +03:00 zone reads back as HOUR_OF_DAY 15 for the same instant.
        val c = GregorianCalendar(TimeZone.getTimeZone("UTC"))
        c.set(year, monthOfYear, dayOfMonth, hour, minute, second)
        c.set(Calendar.MILLISECOND, 0)
        // Forces the instant to be computed in UTC before the zone changes. The new zone then only
        // shifts the displayed fields and does not reinterpret them.
        c.timeInMillis = c.timeInMillis
        c.timeZone = timeZone
        return c
    }

    private fun getDisplayTimeZone(locale: Locale, timeZone: TimeZone): String {
        // Uses rawOffset, so daylight saving is ignored. For 19800000 ms, hours is 5 and minutes
        // is 330 minus 300, which is 30, giving (GMT+5:30). For -12600000 ms, hours truncates to
        // -3 and abs gives 30, giving (GMT-3:30).
        val hours = TimeUnit.MILLISECONDS.toHours(timeZone.rawOffset.toLong())
        val minutes = abs(
            TimeUnit.MILLISECONDS.toMinutes(timeZone.rawOffset.toLong()) -
                    TimeUnit.HOURS.toMinutes(hours)
        )

        // Negative hours print their own minus sign, so only positive hours need an explicit plus.
        val pattern = if (hours > 0) {
            "(GMT+%d:%02d) %s"
        } else {
            "(GMT%d:%02d) %s"
        }

        return String.format(
            locale,
            pattern,
            hours,
            minutes,
            timeZone.getDisplayName(locale)
        )
    }

    fun getDurationText(
        @ApplicationContext context: Context?,
        duration: Long
    ): String {
        // duration is in milliseconds, and seconds are dropped. For example, 90061000 gives 1 day,
        // 1 hour and 1 minute. A duration under a minute, or a null context, returns an empty
        // string.
        val days = (duration / (1000 * 60 * 60 * 24)).toInt()
        val hours = (duration % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)).toInt()
        val minutes = (duration % (1000 * 60 * 60) / (1000 * 60)).toInt()

        var durationText = ""

        if (context != null) {
            if (days > 0) durationText = addValue(
                durationText,
                context.resources.getQuantityString(
                    R.plurals.plurals_duration_days,
                    days,
                    days
                )
            )
            if (hours > 0) durationText = addValue(
                durationText,
                context.resources.getQuantityString(
                    R.plurals.plurals_duration_hours,
                    hours,
                    hours
                )
            )
            if (minutes > 0) durationText = addValue(
                durationText,
                context.resources.getQuantityString(
                    R.plurals.plurals_duration_minutes,
                    minutes,
                    minutes
                )
            )
        }

        return durationText
    }

    fun getUtcFormattedDate(date: Date): String {
        // Set on every call because the formatter is shared. The output has no zone suffix.
        dateFormat.timeZone = utcTZ
        return dateFormat.format(date)
    }

    /**
     * Skips null or empty values and adds no leading space before the first part.
     */
    private fun addValue(parentValue: String, value: String?): String {
        return if (!TextUtils.isEmpty(value)) {
            parentValue + if (TextUtils.isEmpty(parentValue)) value else " $value"
        } else parentValue
    }

}
