package rx.parallel;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;

import checks.ObjectChecks;
import parallelops.ParallelFromSource;
import reactive.EventSource;

public abstract class ParallelFlowable<T> {
    /**
     * Validates the arguments and wraps the source for parallel processing.
     */
    @CheckReturnValue
    @NonNull
    public static ParallelFromSource parallel(@NonNull EventSource source, int parallelism, int prefetch) {
        // A null source fails first, with a named exception, before the counts are checked.
        if (source == null) {
            throw new NullPointerException("source");
        }
        // The check order decides which error a caller sees when several arguments are bad.
        ObjectChecks.verifyPositive(parallelism, "parallelism");
        ObjectChecks.verifyPositive(prefetch, "prefetch");
        return new ParallelFromSource<>(source);
    }
}
