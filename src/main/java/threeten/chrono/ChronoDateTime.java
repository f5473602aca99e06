package threeten.chrono;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalAdjuster;

/**
 * Combines the readable and adjusting temporal roles; it declares no methods of its own.
 */
public interface ChronoDateTime
extends TemporalAccessor, TemporalAdjuster {
}
