/*
 * Tests two non-null values and returns a boolean; may throw checked Exception.
 */
package app.util.functional;

import io.reactivex.annotations.NonNull;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull T1 arg1, @NonNull T2 arg2) throws Exception;
}
