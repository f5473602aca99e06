package app.viewmodel.extras

/**
 * Internal constructor keeps subclasses within this module; extras is shared storage for them.
 */
abstract class CreationExtras internal constructor() {
    internal val extras = mutableMapOf<ExtraKey<*>, Any?>()

    /**
     * Keys for [CreationExtras]
     */
    interface ExtraKey<T>

    /**
     * Returns the extra value mapped by the [key] or `null` if this key is not contained in
     * [CreationExtras]
     */
    abstract operator fun <T> get(key: ExtraKey<T>): T?

    /**
     * [CreationExtras] without elements
     */
    object Empty : CreationExtras() {
        // Ignores extras and always returns null.
        override fun <T> get(key: ExtraKey<T>): T? = null
    }
}
