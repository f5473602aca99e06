/*
 * Generic over seven input types and a result; declares no methods.
 */
package app.util.functional;

public interface Combiner7<T1, T2, T3, T4, T5, T6, T7, R> {
}
