/*
 * Adapts a () -> Boolean lambda to AppBarConfiguration's up-navigation fallback: onNavigateUp
 * returns whatever the lambda returns, and the lambda also serves as the function delegate.
 */
package ru.renbenia.configurator.ui.scan.view

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class BooleanLambdaWrapper(val supplier: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun onNavigateUp(): Boolean {
        return supplier.invoke()
    }

    override fun getFunctionDelegate(): Function<*> {
        return supplier
    }

    /**
     * Two wrappers are equal when they wrap the same lambda object, matching hashCode, which also
     * comes from the lambda.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AppBarConfiguration.OnNavigateUpListener) return false
        return if (other !is FunctionAdapter) false else {
            supplier == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return supplier.hashCode()
    }

}
