/*
 * Collapses selected dates into runs of consecutive days and passes each run's first and last day
 * to the subclass hook, which folds the run into value; a one-day run has a null stop.
 */
package telvetor.auto.core_utils.data

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoField

abstract class DatesFormatter<T>(
    var value: T
) {

    abstract fun addFormattedDates(formattedObj:T, dayStart: LocalDate?, dayStop: LocalDate?): T

    private fun isNextDay(dayStart: LocalDate, day: LocalDate): Boolean =
        dayStart.plusDays(1) == day

    fun getFormattedDates(
        selectedDates: List<LocalDate>,
    ): T {
        var dayStart: LocalDate? = null
        var dayStop: LocalDate? = null
        var prevDay: LocalDate? = null

        selectedDates.sortedWith(
            Comparator { a: LocalDate, b: LocalDate ->
                ((a.getLong(ChronoField.EPOCH_DAY) - b.getLong(ChronoField.EPOCH_DAY))).toInt()
            }
        ).forEach { day ->
            if (dayStart == null) dayStart = day
            else if (isNextDay(prevDay!!, day)) dayStop = day
            else {
                value = addFormattedDates(value, dayStart, dayStop)
                dayStart = day
                dayStop = null
            }
            prevDay = day
        }
        // The last run is emitted here, and an empty list calls the hook once with both days null.
        // Example: 1, 2, 3 and 5 March give (1, 3) and then (5, null).
        return addFormattedDates(value, dayStart, dayStop)
    }
}
