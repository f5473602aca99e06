package telvetor.auto.core_view_api.view.base.view;

import android.content.DialogInterface;
import android.os.Bundle;

import dialog.BackgroundLocationDialogFragment;

/**
 * Dialog button listener that dispatches on kind. Kind 0 forwards the choice to a settings
 * spinner, and any other value makes a background-location dialog post result 0 to its parent
 * fragment manager.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;

  public final Object target;

  public DialogClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Object target = this.target;
    switch(kind) {
      case 0: 
        SettingsBleSpinner.onSingleChoiceSelected(((SettingsBleSpinner) target), dialog, which);
      return;
      default: 
        BackgroundLocationDialogFragment fragment = ((BackgroundLocationDialogFragment) target);
        String tag = fragment.getTag();
        // The fragment's tag is the result key, so an untagged fragment posts nothing; the pressed
        // button index is not used in this branch.
        if (tag != null) {
          Bundle result = new Bundle();
          result.putInt("result", 0);
          fragment.getParentFragmentManager().setFragmentResult(tag, result);
        }
      return;
    }
  }
}
