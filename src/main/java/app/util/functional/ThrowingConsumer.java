/*
 * Consumes one value; unlike java.util.function.Consumer, accept may throw any checked Exception.
 */
package app.util.functional;

public interface ThrowingConsumer<T> {
    void accept(T arg) throws Exception;
}
