package app.clock;

import android.os.SystemClock;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * System elapsed clock implementation.
 */
public final class ElapsedClock
implements Clock {
    @Override
    public long getTime() {
        // Counts from boot, including deep sleep, and ignores changes to the wall-clock time.
        return SystemClock.elapsedRealtime();
    }
}
