/*
 * Turns any Throwable into the integer 0, ignoring the error itself.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel

private object InputSettingErrorFallback : Function1<Throwable, Int> {
    override fun invoke(it: Throwable): Int = 0
}
