/*
 * Generic over five input types and a result; declares no methods.
 */
package app.util.functional;

public interface Combiner5<T1, T2, T3, T4, T5, R> {
}
