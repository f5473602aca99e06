package rx.parallel;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.parallel.ParallelFromPublisher;

import org.reactivestreams.Publisher;

public abstract class ParallelFlowable<T> {
    /**
     * Validates the arguments and wraps the source for parallel processing.
     */
    @CheckReturnValue
    @NonNull
    public static ParallelFromPublisher parallel(@NonNull Publisher source, int parallelism, int prefetch) {
        // A null source fails first, with a named exception, before the counts are checked.
        if (source == null) {
            throw new NullPointerException("source");
        }
        // The check order decides which error a caller sees when several arguments are bad.
        ObjectHelper.verifyPositive(parallelism, "parallelism");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        return new ParallelFromPublisher<>(source, parallelism, prefetch);
    }
}
