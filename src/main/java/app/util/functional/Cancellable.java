/*
 * Single-method callback named cancel that may throw any checked Exception.
 */
package app.util.functional;

public interface Cancellable {
    void cancel() throws Exception;
}
