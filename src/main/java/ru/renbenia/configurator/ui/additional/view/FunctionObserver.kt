/*
 * Adapts a plain function to a LiveData Observer by passing each value to it; two instances are
 * equal when they wrap equal functions.
 */
package ru.renbenia.configurator.ui.additional.view

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun equals(other: Any?): Boolean =
            other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
