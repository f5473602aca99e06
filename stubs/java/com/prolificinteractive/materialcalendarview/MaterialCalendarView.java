// Stand-in for material-calendarview 2.x (see CalendarDay). Only what the app calls, over the framework CalendarView:
// a title line (given by a TitleFormatter) above the month grid; a tap selects one day (SINGLE), toggles a day
// (MULTIPLE) or, on the second tap, closes a range (RANGE); minimum and maximum dates bound the grid.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    private final TextView title;
    private final CalendarView grid;
    private final List<CalendarDay> selected = new ArrayList<>();
    private int selectionMode = SELECTION_MODE_SINGLE;
    private CalendarDay current = CalendarDay.from(LocalDate.now());
    private TitleFormatter titleFormatter;
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new CalendarView(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid.setOnDateChangeListener((view, year, month, dayOfMonth) ->
                onDayTapped(CalendarDay.from(LocalDate.of(year, month + 1, dayOfMonth))));
        updateTitle();
    }

    private static long millis(CalendarDay day) {
        // CalendarView counts days in the default zone
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        LocalDate d = day.getDate();
        c.clear();
        c.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        return c.getTimeInMillis();
    }

    private void updateTitle() {
        title.setText(titleFormatter != null ? titleFormatter.format(current) : "");
    }

    void onDayTapped(CalendarDay day) {
        current = day;
        updateTitle();
        switch (selectionMode) {
            case SELECTION_MODE_NONE:
                return;
            case SELECTION_MODE_MULTIPLE: {
                boolean nowSelected = !selected.remove(day);
                if (nowSelected) selected.add(day);
                if (dateListener != null) dateListener.onDateSelected(this, day, nowSelected);
                return;
            }
            case SELECTION_MODE_RANGE: {
                if (selected.size() == 1 && !selected.get(0).equals(day)) {
                    LocalDate a = selected.get(0).getDate();
                    LocalDate b = day.getDate();
                    LocalDate from = a.isBefore(b) ? a : b;
                    LocalDate to = a.isBefore(b) ? b : a;
                    selected.clear();
                    for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                        selected.add(CalendarDay.from(d));
                    }
                    if (rangeListener != null) rangeListener.onRangeSelected(this, new ArrayList<>(selected));
                } else {
                    selected.clear();
                    selected.add(day);
                    if (dateListener != null) dateListener.onDateSelected(this, day, true);
                }
                return;
            }
            default:
                selected.clear();
                selected.add(day);
                if (dateListener != null) dateListener.onDateSelected(this, day, true);
        }
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        selected.clear();
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public CalendarDay getSelectedDate() {
        return selected.isEmpty() ? null : selected.get(selected.size() - 1);
    }

    public void setSelectedDate(LocalDate date) {
        selected.clear();
        if (date != null) {
            selected.add(CalendarDay.from(date));
            grid.setDate(millis(CalendarDay.from(date)), false, true);
        }
    }

    public void setCurrentDate(LocalDate date) {
        current = CalendarDay.from(date);
        grid.setDate(millis(current), false, true);
        updateTitle();
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        titleFormatter = formatter;
        updateTitle();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public State state() {
        return new State();
    }

    /** The bounds of the grid; edit() then commit() applies them. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay min;
        private CalendarDay max;

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            if (min != null) grid.setMinDate(millis(min));
            if (max != null) grid.setMaxDate(millis(max));
        }
    }
}
