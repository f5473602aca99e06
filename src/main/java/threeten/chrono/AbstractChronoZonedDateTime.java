package threeten.chrono;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

import support.TemporalDefaults;
import temporal.AdjustableTemporal;
import temporal.DateTimeField;
import temporal.DateTimeQuery;
import temporal.DateTimeUnit;
import temporal.QueryConstants;
import temporal.TemporalAdjusting;
import text.StringJoin;
import util.ValueChecks;

/**
 * Base for a local date-time fixed to an offset and a zone. Ordering uses the instant first, so
 * values in different zones line up on the time line.
 */
public abstract class AbstractChronoZonedDateTime<D extends org.threeten.bp.chrono.a_2> extends TemporalDefaults
implements Comparable<AbstractChronoZonedDateTime<?>> {
    public abstract AbstractChronoLocalDateTime<D> getLocalDateTime();

    public abstract ZoneOffset getOffset();

    public abstract ZoneId getZone();

    public abstract AbstractChronoZonedDateTime<D> withZone(ZoneId zone);

    @Override
    public abstract AbstractChronoZonedDateTime<D> plus(long amountToAdd, DateTimeUnit unit);

    public abstract AbstractChronoZonedDateTime withOffset(ZoneOffset offset);

    public D getDate() {
        return getLocalDateTime().getDate();
    }

    public LocalTime getTime() {
        return getLocalDateTime().getTime();
    }

    @Override
    public ValueRange range(DateTimeField field) {
        if (field instanceof ChronoField) {
            // instant and offset seconds are not part of the local date-time
            if (field == ChronoField.INSTANT_SECONDS || field == ChronoField.OFFSET_SECONDS) {
                return field.range();
            }
            return getLocalDateTime().range(field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(DateTimeField field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField) field) {
                case INSTANT_SECONDS:
                    // Instant seconds can exceed the int range, so only getLong supports this
                    // field.
                    throw new UnsupportedTemporalTypeException(StringJoin.concat("Field too large for an int: ", field));
                case OFFSET_SECONDS:
                    // The offset in seconds always fits in an int, so it is returned directly.
                    return getOffset().h;
            }
            return getLocalDateTime().get(field);
        }
        return super.get(field);
    }

    @Override
    public long getLong(DateTimeField field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField) field) {
                case INSTANT_SECONDS:
                    return toEpochSecond();
                case OFFSET_SECONDS:
                    return getOffset().h;
            }
            return getLocalDateTime().getLong(field);
        }
        return field.getFrom(this);
    }

    /**
     * Subtracts the amount and brings the result back into this date's chronology.
     */
    public AbstractChronoZonedDateTime minusAmount(final long amountToSubtract, final ChronoUnit unit) {
        return getDate().n().e(super.minus(amountToSubtract, unit));
    }

    @Override
    public AdjustableTemporal minus(long amountToSubtract, ChronoUnit unit) {
        return minusAmount(amountToSubtract, unit);
    }

    @Override
    public <R> R query(DateTimeQuery<R> query) {
        // Unlike the local form, this type answers zone and offset queries.
        if (query == QueryConstants.ZONE_ID || query == QueryConstants.ZONE) {
            return (R) getZone();
        } else if (query == QueryConstants.CHRONOLOGY) {
            return (R) getDate().n();
        } else if (query == QueryConstants.PRECISION) {
            return (R) ChronoUnit.NANOS;
        } else if (query == QueryConstants.OFFSET) {
            return (R) getOffset();
        } else if (query == QueryConstants.LOCAL_DATE) {
            return (R) LocalDate.J(getDate().r());
        } else if (query == QueryConstants.LOCAL_TIME) {
            return (R) getTime();
        }
        return (R) super.query(query);
    }

    @Override
    public int hashCode() {
        // Rotating the zone hash by 3 bits keeps it from cancelling against an equal XOR term.
        return getLocalDateTime().hashCode() ^ getOffset().h ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    /**
     * Converts this date-time to seconds from the epoch using its own offset.
     */
    public final long toEpochSecond() {
        long epochDay = getDate().r();
        // Example: epoch day 1 with offset h 3600 gives 86400 + x() - 3600. This is the same sum
        // the local form computes with an explicit offset.
        long secs = epochDay * 86400L + getTime().x();
        secs -= getOffset().h;
        return secs;
    }

    /**
     * Compares by instant, then nanos, local date-time, zone id and chronology.
     */
    @Override
    public final int compareTo(AbstractChronoZonedDateTime<?> other) {
        // The instant comes first, so the same moment in two zones ties here and falls through to
        // the later keys.
        int cmp = ValueChecks.compareLongs(toEpochSecond(), other.toEpochSecond());
        if (cmp == 0) {
            cmp = getTime().j_3 - other.getTime().j_3;
            if (cmp == 0) {
                // The later keys make equality strict: the same instant with a different local
                // time, zone or n() is unequal.
                cmp = getLocalDateTime().compareTo(other.getLocalDateTime());
                if (cmp == 0) {
                    cmp = getZone().m().compareTo(other.getZone().m());
                    if (cmp == 0) {
                        cmp = getDate().n().compareTo(other.getDate().n());
                    }
                }
            }
        }
        return cmp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractChronoZonedDateTime) {
            // Through compareTo, one moment shown in two zones is not equal.
            return compareTo((AbstractChronoZonedDateTime<?>) obj) == 0;
        }
        return false;
    }

    @Override
    public String toString() {
        String str = getLocalDateTime().toString() + getOffset().i;
        // Reference check: the bracketed zone is added only when the zone is not the very same
        // object as the offset.
        if (getOffset() != getZone()) {
            str += '[' + getZone().toString() + ']';
        }
        return str;
    }

    @Override
    public abstract AbstractChronoZonedDateTime with(long newValue, DateTimeField field);

    @Override
    public AbstractChronoZonedDateTime<D> with(TemporalAdjusting adjuster) {
        return getDate().n().e(adjuster.adjustInto(this));
    }

}
