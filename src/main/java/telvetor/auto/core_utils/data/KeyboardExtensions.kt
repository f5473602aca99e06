package telvetor.auto.core_utils.data

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard that the given view of this fragment holds open.
 */
fun Fragment.hideSoftKeyboard(view: View) {
    // requireContext throws IllegalStateException when the fragment is not attached to a context.
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
