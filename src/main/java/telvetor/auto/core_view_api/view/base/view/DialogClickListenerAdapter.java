/*
 * Handles a dialog button press according to a code. Code 0 hands the press to SettingsBleSpinner.
 * Any other code makes a BackgroundLocationDialogFragment target report a fixed result to its
 * parent fragment manager, keyed by its own tag.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialog.BackgroundLocationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListenerAdapter implements DialogInterface.OnClickListener {
    public final int code;
    public final Object target;

    public DialogClickListenerAdapter(Object obj, int i) {
        this.code = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.code) {
            case 0:
                SettingsBleSpinner.handleDialogClick((SettingsBleSpinner) this.target, dialogInterface, i);
                return;
            default:
                {
                    Fragment fragment = (BackgroundLocationDialogFragment) this.target;
                    // A null target throws here, before any fragment method is called.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String tag = fragment.getTag();
                    // The dialog's tag is used as the result key for the parent
                    if (tag != null) {
                        // This point is reached only with a non-null tag, so a dialog shown
                        // without a tag sends no result at all.
                        Bundle bundle = new Bundle();
                        // The value -1 is sent whatever button index i was pressed, and a listener
                        // registered under this tag reads it from "result".
                        bundle.putInt("result", -1);
                        fragment.getParentFragmentManager().setFragmentResult(tag, bundle);
                    }
                    return;
                }
        }
    }
}
