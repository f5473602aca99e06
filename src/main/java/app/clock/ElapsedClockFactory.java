package app.clock;

import dagger.internal.Factory;

/**
 * Factory for {@linkplain ElapsedClock system elapsed clock} implementation.
 */
public final class ElapsedClockFactory implements Factory {
    @Override
    public Object get() {
        // Every call builds a new clock; only the factory itself is shared.
        return new ElapsedClock();
    }

    /**
     * The holder class creates the shared factory on first access to INSTANCE.
     */
    public static final class Holder {
        public static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();
    }
}
