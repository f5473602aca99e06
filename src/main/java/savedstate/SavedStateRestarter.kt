/*
 * Runs a SavedStateRegistry for an owner. attach must run while the owner's lifecycle is still
 * INITIALIZED; it adds a Recreator observer and attaches the registry to that lifecycle. restore
 * attaches first if needed and must run before the owner reaches STARTED. save writes the
 * registry's state into the given bundle.
 */
package savedstate

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

@SuppressLint("RestrictedApi")
class SavedStateRestarter(val owner: SavedStateOwner) {
    val savedStateRegistry = SavedStateRegistry()

    var restored = false

    @MainThread
    fun attach() {
        with(owner.lifecycle) {
            if (currentState != Lifecycle.State.INITIALIZED) {
                throw IllegalStateException("Restarter must be created only during owner's initialization stage")
            }
            addObserver(Recreator(owner))
            savedStateRegistry.performAttach(this)
        }

        restored = true
    }

    @MainThread
    fun restore(outBundle: Bundle?) {
        // The restored flag marks attachment only, so a second restore skips attach and goes
        // straight to performRestore.
        if (!restored) attach()

        with(owner.lifecycle) {
            if (currentState >= Lifecycle.State.STARTED) {
                throw IllegalStateException("performRestore cannot be called when owner is $currentState")
            }
        }

        savedStateRegistry.performRestore(outBundle)
    }

    @MainThread
    fun save(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }
}
