package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows the "message" (and "title", when given) of its arguments with an OK button. OK answers the
 * screen that showed it with a fragment result under the tag it was shown with.
 */
class SuccessDialogFragment : DialogFragment() {

    /**
     * The dialog can then only be left with OK, so its result always comes.
     */
    fun prepare() {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                tag?.let { parentFragmentManager.setFragmentResult(it, Bundle()) }
            }
            .create()
    }
}
