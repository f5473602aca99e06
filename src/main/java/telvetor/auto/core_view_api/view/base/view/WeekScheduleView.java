/*
 * Row view for one autostart schedule entry. It shows the start time, the selected weekdays and an
 * enable switch, all read from an AutostartScheduler that comes with an integer id. A click on the
 * row goes through ScheduleClickListener to the listener's onScheduleClicked. A switch change goes
 * through ScheduleCheckedListener to setScheduleEnabled, which writes the flag into the scheduler
 * and reports the id and scheduler through onScheduleChanged. The constructor stores the scheduler
 * reference it is given rather than a copy. Saved state keeps the children's states, the scheduler
 * and the id inside this view's own SavedState.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import telvetor.auto.core_communication_api.ble.model.AutostartScheduler;

import ru.renbenia.configurator.R;

public final class WeekScheduleView extends LinearLayout {

    /**
     * Indexed by the Calendar day constants 1 to 7, and slot 0 is left null.
     */
    public String[] weekdayNames;

    public AutostartScheduler scheduler;

    public int schedulerId;

    public TextView subtitleView;
    public TextView timeView;

    public ScheduleInteractListener scheduleListener;

    public interface ScheduleInteractListener {
        void onScheduleClicked(WeekScheduleView weekScheduleView);

        void onScheduleChanged(int id, AutostartScheduler scheduler);
    }

    public WeekScheduleView(FragmentActivity context, int id, AutostartScheduler scheduler) {
        super(context);
        schedulerId = id;
        this.scheduler = scheduler;

        inflate(context, R.layout.view_week_shedule, this);

        final LinearLayout rootLayout = findViewById(R.id.ll_root);
        final SwitchCompat enabledSwitch = findViewById(R.id.sw_enabled);
        subtitleView = findViewById(R.id.tv_subtitle);
        timeView = findViewById(R.id.btn_time);

        // Kind 0 makes the listener treat the click as a schedule row click.
        rootLayout.setOnClickListener(new ScheduleClickListener(this, 0));

        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] weekdayNames = symbols.getShortWeekdays();
        this.weekdayNames = new String[weekdayNames.length];
        // getShortWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7), so index 0 is
        // skipped. Each name gets one leading capital with the rest in lower case, so "tue"
        // becomes "Tue".
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            String firstLetter = weekdayNames[i].substring(0, 1).toUpperCase();
            String remains = weekdayNames[i].substring(1).toLowerCase();
            this.weekdayNames[i] = firstLetter + remains;
        }

        // Hours are unpadded and minutes take two digits, so hours 7 and minute 5 show as 7:05.
        this.timeView.setText(String.format(Locale.getDefault(), "%d:%02d",
                scheduler.getHours(), scheduler.getMinute()));
        this.subtitleView.setText(getSubtitle());
        // The switch is set before its listener is attached, so this initial state fires no
        // onScheduleChanged.
        enabledSwitch.setChecked(scheduler.isTimerEnabled());
        setContentChecked(scheduler.isTimerEnabled());
        enabledSwitch.setOnCheckedChangeListener(new ScheduleCheckedListener(this));
    }

    public int getMinutes() {
        return scheduler.getMinutes();
    }

    public AutostartScheduler getScheduler() {
        return scheduler;
    }

    public int getSchedulerId() {
        return schedulerId;
    }

    public String getSubtitle() {
        // Days missing from the SparseBooleanArray read as false.
        SparseBooleanArray array = scheduler.getDaysOfWeekSelection();
        StringBuilder sb = new StringBuilder();
        // Monday first, Sunday wraps around to the end
        for (int i = Calendar.MONDAY; i <= Calendar.SATURDAY + 1; i++) {
            // i runs from 2 to 8, and ((i - 1) % 7) + 1 keeps 2 to 7 while turning 8 into 1. With
            // Monday and Sunday selected the result is "Mon, Sun", and with no days selected it is
            // an empty string.
            int index = i - 1;
            index = index % 7;
            index = index + 1;
            if (array.get(index)) {
                // A separator is added only after something has already been written.
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(", ");
                }
                sb.append(weekdayNames[index]);
            }
        }
        return sb.toString();
    }

    private void setContentChecked(boolean checked) {
        subtitleView.setEnabled(checked);
        timeView.setEnabled(checked);
    }

    public void setScheduleInteractListener(ScheduleInteractListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    /**
     * Static so the switch listener can call it. The content is enabled first, then the scheduler
     * is updated, and then the listener is told; it receives the same scheduler object.
     */
    public static void setScheduleEnabled(WeekScheduleView weekScheduleView, boolean checked) {
        weekScheduleView.setContentChecked(checked);

        weekScheduleView.scheduler.setEnabled(checked);
        if (weekScheduleView.scheduleListener != null) {
            weekScheduleView.scheduleListener.onScheduleChanged(weekScheduleView.schedulerId, weekScheduleView.scheduler);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState saveState = new SavedState(superState);
        // Children save into this private array instead of the shared container, so several rows
        // with the same child ids do not overwrite each other's states.
        saveState.childStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(saveState.childStates);
        }

        saveState.scheduler = scheduler;
        saveState.schedulerId = schedulerId;

        return saveState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        SavedState saveState = (SavedState) state;
        super.onRestoreInstanceState(saveState.getSuperState());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(saveState.childStates);
        }

        // The restored scheduler and id replace the ones given to the constructor.
        this.scheduler = saveState.scheduler;
        this.schedulerId = saveState.schedulerId;
    }

    /**
     * Only this view's own state goes into the container, and the children's states travel inside
     * SavedState.
     */
    @Override
    public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        this.dispatchFreezeSelfOnly(container);
    }

    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        this.dispatchThawSelfOnly(container);
    }

    public static class SavedState extends BaseSavedState {

        /**
         * A ClassLoaderCreator lets the scheduler parcelable and the child states be read with the
         * caller's class loader; the plain variant passes null.
         */
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR
                = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public SparseArray childStates;

        public AutostartScheduler scheduler;
        public int schedulerId;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order that writeToParcel writes: child states, then scheduler, then
         * id.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in);
            childStates = in.readSparseArray(loader);
            scheduler = (AutostartScheduler) in.readParcelable(loader);
            schedulerId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childStates);
            out.writeParcelable(scheduler, flags);
            out.writeInt(schedulerId);
        }
    }
}
