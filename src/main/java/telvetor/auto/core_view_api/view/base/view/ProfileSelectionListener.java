package telvetor.auto.core_view_api.view.base.view;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import m4.l_2;

/**
 * Passes the picker's positive selection on to the callback.
 */
public final class ProfileSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
  public final l_2 callback;

  public ProfileSelectionListener(l_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void onPositiveButtonClick(Object it) {
    ProfilePersonalizationBaseFragment.forwardDateSelection(it, this.callback);
  }
}
