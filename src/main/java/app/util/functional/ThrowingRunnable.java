/*
 * Runnable variant whose run may throw any checked Exception, not just unchecked ones.
 */
package app.util.functional;

public interface ThrowingRunnable {
    void run() throws Exception;
}
