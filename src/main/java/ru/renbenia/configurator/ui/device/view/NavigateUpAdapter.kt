/*
 * Wraps a () -> Boolean so it can act as an AppBarConfiguration navigate-up callback, with
 * onNavigateUp returning the function's result.
 */
package ru.renbenia.configurator.ui.device.view

import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to [OnNavigateUpListener]. */
class NavigateUpAdapter(
    val function: () -> Boolean
) : OnNavigateUpListener, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onNavigateUp(): Boolean {
        return function()
    }

    override fun equals(other: Any?): Boolean {
        // Any listener that is also a FunctionAdapter over an equal function compares equal, which
        // matches hashCode hashing that same function.
        return other is OnNavigateUpListener && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
