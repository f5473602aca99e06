package threeten.chrono;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

import support.TemporalDefaults;
import temporal.AdjustableTemporal;
import temporal.DateTimeField;
import temporal.DateTimeQuery;
import temporal.DateTimeUnit;
import temporal.QueryConstants;
import temporal.TemporalAdjusting;
import util.ValueChecks;

/**
 * Base for a date joined to a time of day, without zone or offset. Equality and ordering also take
 * n() into account.
 */
public abstract class AbstractChronoLocalDateTime<D extends org.threeten.bp.chrono.a_2> extends TemporalDefaults
implements TemporalAdjusting, Comparable<AbstractChronoLocalDateTime<?>> {
    public abstract D getDate();

    public abstract LocalTime getTime();

    /**
     * Sets the epoch day and the nano of day of this date-time on the given temporal.
     */
    @Override
    public AdjustableTemporal adjustInto(AdjustableTemporal temporal) {
        // Copies the date as an epoch day and the time as nano of day, so the target receives both
        // parts.
        return temporal
                .with(getDate().r(), ChronoField.EPOCH_DAY)
                .with(getTime().w(), ChronoField.NANO_OF_DAY);
    }

    @Override
    public abstract AbstractChronoLocalDateTime<D> plus(long amountToAdd, DateTimeUnit unit);

    /**
     * Subtracts the amount and brings the result back into this date's chronology.
     */
    public AbstractChronoLocalDateTime minusAmount(final long amountToSubtract, final ChronoUnit unit) {
        return getDate().n().d(super.minus(amountToSubtract, unit));
    }

    @Override
    public AdjustableTemporal minus(long amountToSubtract, ChronoUnit unit) {
        return minusAmount(amountToSubtract, unit);
    }

    @Override
    public <R> R query(DateTimeQuery<R> query) {
        if (query == QueryConstants.CHRONOLOGY) {
            return (R) getDate().n();
        }
        if (query == QueryConstants.PRECISION) {
            return (R) ChronoUnit.NANOS;
        }
        if (query == QueryConstants.LOCAL_DATE) {
            return (R) LocalDate.J(getDate().r());
        }
        if (query == QueryConstants.LOCAL_TIME) {
            return (R) getTime();
        }
        // a local date-time has no zone or offset
        if (query == QueryConstants.ZONE || query == QueryConstants.ZONE_ID || query == QueryConstants.OFFSET) {
            return null;
        }
        return (R) super.query(query);
    }

    @Override
    public int hashCode() {
        // Equal values share date and time, so this hash stays consistent with equals.
        return getDate().hashCode() ^ getTime().hashCode();
    }

    /**
     * Compares by date, then by time, then by chronology.
     */
    @Override
    public int compareTo(AbstractChronoLocalDateTime<?> other) {
        int cmp = getDate().compareTo(other.getDate());
        if (cmp == 0) {
            cmp = getTime().compareTo(other.getTime());
            if (cmp == 0) {
                // Last tie-break, so equal date and time with different n() values still compare
                // unequal.
                cmp = getDate().n().compareTo(other.getDate().n());
            }
        }
        return cmp;
    }

    @Override
    public abstract AbstractChronoLocalDateTime with(long newValue, DateTimeField field);

    @Override
    public AbstractChronoLocalDateTime with(final LocalDate newDate) {
        return getDate().n().d(newDate.adjustInto(this));
    }

    /**
     * Converts this date-time to seconds from the epoch using the given offset.
     */
    public final long toEpochSecond(final ZoneOffset offset) {
        // Fails on a null offset before any arithmetic is done.
        ValueChecks.requireNonNull(offset, "offset");
        long epochDay = getDate().r();
        // Example: epoch day 2 with offset h 3600 gives 172800 + x() - 3600. The long product
        // stays in range for day counts below about 1e14.
        long secs = (epochDay * 86400L) + getTime().x();
        secs -= offset.h;
        return secs;
    }

    public abstract AbstractChronoZonedDateTime atZone(final ZoneOffset zone);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AbstractChronoLocalDateTime) {
            // Equality uses compareTo, so it needs the same date, time and n() value.
            return (compareTo((AbstractChronoLocalDateTime<?>) other) == 0);
        }
        return false;
    }

    @Override
    public String toString() {
        return getDate().toString() + 'T' + getTime().toString();
    }

}
