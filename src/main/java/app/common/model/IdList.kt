/*
 * Holds a growable list of items tagged with a fixed integer id.
 */
package app.common.model

class IdList<T>(val id: Int) {
    val items = arrayListOf<T>()
}
