package app.clock;

import dagger.internal.Factory;

/**
 * Factory for {@linkplain WallClock system wall clock} implementation.
 */
public final class WallClockFactory implements Factory {
    @Override
    public Object get() {
        // Every call builds a new clock; only the factory itself is shared.
        return new WallClock();
    }

    /**
     * The holder class creates the shared factory on first access to INSTANCE.
     */
    public static final class Holder {
        public static final WallClockFactory INSTANCE = new WallClockFactory();
    }
}
