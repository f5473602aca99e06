/*
 * Maps a non-null argument to a result, possibly throwing a checked Exception.
 */
package app.util.functional;

import io.reactivex.annotations.NonNull;

public interface ThrowingFunction<T, R> {
    R apply(@NonNull T arg) throws Exception;
}
