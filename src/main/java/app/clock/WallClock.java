package app.clock;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * System wall clock implementation.
 */
public final class WallClock
implements Clock {
    @Override
    public long getTime() {
        // Can jump backwards or forwards when the system time is changed.
        return System.currentTimeMillis();
    }
}
