/*
 * Puts reading the current time in milliseconds behind an interface.
 */
package app.common.model

interface TimeSource {
    fun getTimeMillis(): Long
}
