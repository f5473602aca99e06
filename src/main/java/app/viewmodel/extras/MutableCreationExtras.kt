/*
 * Mutable map of typed extras that starts with a copy of the given extras' entries.
 */
package app.viewmodel.extras

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        // Copies the entries, so later set calls leave initialExtras unchanged.
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: ExtraKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as? T
    }

    /**
     * Set a [value] associated with a [key].
     */
    fun <T> set(key: ExtraKey<T>, value: T) {
        // Replaces any earlier value stored for the same key.
        extras[key] = value
    }
}
