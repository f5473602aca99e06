/*
 * Switch listener that passes each checked change to WeekScheduleView.setScheduleEnabled, which
 * updates the scheduler and notifies the schedule listener.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.widget.CompoundButton;

public final class ScheduleCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final WeekScheduleView view;

  public ScheduleCheckedListener(WeekScheduleView view) {
    this.view = view;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    WeekScheduleView.setScheduleEnabled(this.view, isChecked);
  }
}
