/*
 * Merges three non-null arguments into a non-null result; may throw Exception.
 */
package app.util.functional;

import io.reactivex.annotations.NonNull;

public interface Combiner3<T1, T2, T3, R> {
    @NonNull
    R combine(@NonNull T1 arg1, @NonNull T2 arg2, @NonNull T3 arg3) throws Exception;
}
