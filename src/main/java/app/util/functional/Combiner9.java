/*
 * Generic over nine input types and a result; declares no methods.
 */
package app.util.functional;

public interface Combiner9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
}
