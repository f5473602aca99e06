package telvetor.auto.core_utils.data

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The fragment's view model made by the given assisted factory call, which receives the model's
 * saved state (seeded from the fragment's arguments).
 */
inline fun <reified VM : ViewModel> Fragment.viewModelAssistedProvider(
    noinline create: (SavedStateHandle) -> VM
): Lazy<VM> = createViewModelLazy(
    VM::class,
    { viewModelStore },
    factoryProducer = {
        object : AbstractSavedStateViewModelFactory(this@viewModelAssistedProvider, arguments ?: Bundle()) {
            /**
             * The cast is unchecked: create must return the requested VM type, or a
             * ClassCastException follows when the model is read. Null arguments seed the saved
             * state from an empty Bundle.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                create(handle) as T
        }
    }
)
