package app.viewmodel.extras

import androidx.lifecycle.ViewModel

/**
 * Represents ViewModel initializer.
 *
 * @param <T> The type of ViewModel which this initializer can create.
 * @param clazz The expected ViewModel argument.
 * @param initializer lambda that takes a [CreationExtras] and returns an instance of [T].
 *
 */
class ViewModelInitializer<T : ViewModel>(
    internal val clazz: Class<T>,
    internal val initializer: (CreationExtras) -> T
)
