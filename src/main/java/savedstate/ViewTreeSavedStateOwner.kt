/*
 * Stores the owner in the view's tag under the androidx tree-owner id.
 */
package savedstate

import android.view.View
import androidx.savedstate.R

@JvmName("set")
fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
