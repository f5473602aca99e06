/*
 * Owner type joining a lifecycle and a saved-state registry, as SavedStateRestarter needs.
 */
package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

interface SavedStateOwner : LifecycleOwner, SavedStateRegistryOwner {
    override val savedStateRegistry: SavedStateRegistry
}
