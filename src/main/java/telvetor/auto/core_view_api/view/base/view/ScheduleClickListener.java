/*
 * Click listener that dispatches on kind. Kind 0 reports a click on a week schedule row to that
 * row's listener, and any other value runs the verification fragment's support-call handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import ru.renbenia.configurator.ui.auth.view.UserVerificationFragment;

public final class ScheduleClickListener implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public ScheduleClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Object target = this.target;
    switch(kind) {
      default: 
        UserVerificationFragment.onCallSupportButtonClick(((UserVerificationFragment) target), view);
      return;
      case 0: 
        WeekScheduleView.ScheduleInteractListener listener = ((WeekScheduleView) target).scheduleListener;
        // With no listener set, a row click does nothing.
        if (listener != null) {
          listener.onScheduleClicked(((WeekScheduleView) target));
        }
        break;
    }
  }
}
