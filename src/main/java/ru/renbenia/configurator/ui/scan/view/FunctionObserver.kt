/*
 * Adapts a one-argument lambda to a LiveData Observer: each onChanged passes the new value to the
 * lambda and discards its result.
 */
package ru.renbenia.configurator.ui.scan.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(data: Any?) {
        function(data)
    }

    /**
     * Equality and hashing follow the wrapped lambda, so two observers wrapping the same lambda
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        return if (other !is FunctionAdapter) false else this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
