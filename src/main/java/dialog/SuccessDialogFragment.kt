package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Message dialog with an OK button. Arguments "title" (optional) and "message". OK sends result -1
 * to the parent fragment manager under this dialog's tag.
 */
class SuccessDialogFragment : DialogFragment() {

    /** Only OK closes it, so its result is always sent (UserVerificationFragment finishes on it). */
    fun prepare() {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if no arguments were set. Only "message" is expected to be present.
        val args = requireArguments()
        // The result Bundle has the key "result". If the dialog was shown without a tag, tag is
        // null and no result is sent.
        return AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    tag?.let { parentFragmentManager.setFragmentResult(it, Bundle().apply { putInt("result", -1) }) }
                }
                .create()
    }
}
