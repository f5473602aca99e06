package telvetor.auto.core_view_api.view.base.view;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import m4.l_2;

/**
 * Passes the date picker's positive selection on to the callback.
 */
public final class ProfileDateListener implements MaterialPickerOnPositiveButtonClickListener {
  public final l_2 callback;

  public ProfileDateListener(l_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void onPositiveButtonClick(Object it) {
    ProfilePersonalizationBaseFragment.forwardDatePickerSelection(it, this.callback);
  }
}
