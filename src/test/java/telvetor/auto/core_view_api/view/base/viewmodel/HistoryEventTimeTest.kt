package telvetor.auto.core_view_api.view.base.viewmodel

import android.content.Context
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A unit's history record is stamped in seconds since 2000-01-01 UTC: the history list shows it to
 * the minute, shifted by the phone's zone except for device types 0, 2 and 3.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryEventTimeTest {
    private val presenter = object : HistoryEventsListFragmentBasePresenter<HistoryView>() {
        override fun setupComponent(context: Context) {}
    }
    /**
     * The default zone belongs to the whole process, so it is saved and put back after each test.
     */
    private val saved = TimeZone.getDefault()

    @Before
    fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"))

    @After
    fun restore() = TimeZone.setDefault(saved)

    @Test
    fun recordTimeIsWholeMinutesSince2000AndShiftedOnlyForZoneAwareTypes() {
        // 2000-01-01 00:00 UTC in milliseconds since 1970.
        val y2000 = 946_684_800_000L
        // the BLE path formats in UTC, since the shift is already in the date
        presenter.timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        presenter.dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // 125 s after 2000-01-01 00:00 UTC, event 5 (arm)
        val shifted = presenter.createHistoryEvent(1, "arm", null, 125, 5)
        // 125 s is cut to whole minutes (2 min), then type 1 adds the 3 h of the zone.
        assertEquals(y2000 + 2 * 60_000 + 3 * 3_600_000, shifted.date.time)
        assertEquals("03:02", shifted.formattedDate)

        // These types get no shift: 00:02 rather than 03:02.
        for (type in intArrayOf(0, 2, 3)) {
            val plain = presenter.createHistoryEvent(type, "arm", null, 125, 5)
            assertEquals(y2000 + 2 * 60_000, plain.date.time)
            assertEquals("00:02", plain.formattedDate)
        }
    }
}
