/*
 * On the picker's positive button, passes the selected value to the stored Kotlin callback and
 * discards whatever the callback returns.
 */
package telvetor.auto.core_view_api.view.base.view;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class ProfileSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
  public final Function1 callback;

  public ProfileSelectionListener(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void onPositiveButtonClick(Object it) {
    this.callback.invoke(it);
  }
}
