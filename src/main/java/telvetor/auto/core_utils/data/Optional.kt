/*
 * Wraps a possibly null value, and isEmpty reports whether it is null.
 */
package telvetor.auto.core_utils.data

class Optional<M>(private val value: M?) {
    fun getValue() = value

    fun isEmpty() = value == null
}
