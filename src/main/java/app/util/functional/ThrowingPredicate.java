/*
 * Tests one non-null value; test may throw any checked Exception.
 */
package app.util.functional;

import io.reactivex.annotations.NonNull;

public interface ThrowingPredicate<T> {
    boolean test(@NonNull T obj) throws Exception;
}
