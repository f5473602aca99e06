/*
 * Generic over four input types and a result; declares no methods.
 */
package app.util.functional;

public interface Combiner4<T1, T2, T3, T4, R> {
}
