package threeten.chrono;

import temporal.TemporalAdjusting;
import temporal.TemporalReadable;

/**
 * Combines the readable and adjusting temporal roles; it declares no methods of its own.
 */
public interface ChronoDateTime
extends TemporalReadable, TemporalAdjusting {
}
