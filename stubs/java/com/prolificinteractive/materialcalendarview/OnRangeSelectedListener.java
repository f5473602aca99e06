// Stand-in for material-calendarview 2.x (see CalendarDay): called with every day of a range picked with two taps.
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
