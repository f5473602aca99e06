/*
 * Supplies a boolean from check, which may throw any checked Exception.
 */
package app.util.functional;

public interface ThrowingBooleanSupplier {
    boolean check() throws Exception;
}
