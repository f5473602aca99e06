package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import telvetor.auto.core_view_api.view.base.view.DialogClickListener
import telvetor.auto.core_view_api.view.base.view.DialogClickListenerAdapter

/**
 * Confirmation dialog with arguments "title" and "message". OK sends result -1 and, when
 * enableNegativeButton was called, Cancel sends result 0, to the parent fragment manager under
 * this dialog's tag.
 */
class BackgroundLocationDialogFragment : DialogFragment() {

    /**
     * Must run before the dialog is created, since onCreateDialog reads the flag. Creates the
     * arguments bundle if none was set.
     */
    fun enableNegativeButton() {
        (arguments ?: Bundle().also { arguments = it }).putBoolean("negative", true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment has no arguments. A missing "title" or "message" key leaves
        // that text empty.
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, DialogClickListenerAdapter(this, 1))
        // getBoolean defaults to false, so there is no Cancel button unless enableNegativeButton
        // ran.
        if (args.getBoolean("negative")) {
            builder.setNegativeButton(android.R.string.cancel, DialogClickListener(this, 1))
        }
        return builder.create()
    }
}
