/*
 * Shows a dialog for editing one autostart schedule: a 24-hour time picker plus seven weekday
 * checkboxes, which report the result to the parent fragment manager. onCreateDialog inflates the
 * layout, builds the localized day titles and loads the schedule. It takes the schedule from the
 * arguments on first creation or from the saved state after re-creation, then fills the widgets
 * through initDialogUi. The OK button, and the Delete button shown only for an existing timer,
 * read the widgets back into a new AutostartScheduler. Only the loaded schedule, title and timer
 * id are saved on re-creation.
 */
package telvetor.auto.core_view_api.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import telvetor.auto.core_communication_api.ble.model.AutostartScheduler
import ru.renbenia.configurator.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class SchedulerDialogFragment : DialogFragment() {

    /**
     * Keys for the saved instance state only; the incoming arguments use the different literal
     * keys "autostart_scheduler" and "timer_id".
     */
    companion object{
        private const val KEY_AUTOSTART_SCHEDULER = "key_key_autostart_scheduler"
        private const val KEY_TITLE = "key_title"
        private const val KEY_TIMER_ID = "key_timer_id"
    }
    private var mTitle: String? = null
    /**
     * Starts at 0:00 and is replaced in onCreateDialog when the arguments or the saved state hold
     * a schedule; initDialogUi and title read it.
     */
    private var mAutostartScheduler = AutostartScheduler(0, 0)
    /**
     * Indexed by Calendar weekday constants, 1 for SUNDAY through 7 for SATURDAY. Slot 0 stays
     * null and is never read here.
     */
    private lateinit var mDayTitles: Array<String?>
    private lateinit var mTimePicker: TimePicker
    private lateinit var mCbMonday: CheckBox
    private lateinit var mCbTuesday: CheckBox
    private lateinit var mCbWednesday: CheckBox
    private lateinit var mCbThursday: CheckBox
    private lateinit var mCbFriday: CheckBox
    private lateinit var mCbSaturday: CheckBox
    private lateinit var mCbSunday: CheckBox
    /**
     * Zero marks a new timer: it selects the "new timer" title and hides the Delete button. The id
     * is passed back unchanged in the result.
     */
    private var mTimerId = 0

    /**
     * The time picker's hour and minute properties exist only from API 23 (M); older releases use
     * the currentHour/currentMinute pair instead.
     */
    @get:SuppressLint("VisibleForTests")
    private val hour: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTimePicker.hour
        } else {
            mTimePicker.currentHour
        }

    @get:SuppressLint("VisibleForTests")
    private val minute: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTimePicker.minute
        } else {
            mTimePicker.currentMinute
        }

    /**
     * Builds the dialog title from the loaded schedule rather than from the widgets, so it
     * reflects the time and days the dialog was opened with.
     */
    private val title: String

        @SuppressLint("VisibleForTests")
        get() {
            var days = ""
            // i runs 2..8, and cIndex maps it to 2..7 then 1, so Monday is listed first and Sunday
            // last. For example, i=8 gives (7 % 7) + 1 = 1, which is SUNDAY.
            for (i in Calendar.MONDAY until Calendar.MONDAY + 7) {
                val cIndex =
                    (i - 1) % Calendar.SATURDAY + 1 // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7
                if (mAutostartScheduler.daysOfWeekSelection[cIndex]) {
                    if (!TextUtils.isEmpty(days)) {
                        days += ", "
                    }
                    days += mDayTitles[cIndex]
                }
            }
            // With hours 7, minute 5 and Monday and Sunday selected, this gives "7:05 " followed
            // by the Monday and Sunday titles joined by ", ".
            return String.format(
                Locale.getDefault(),
                "%d:%02d %s",
                mAutostartScheduler.hours,
                mAutostartScheduler.minute,
                days
            )
        }

    /**
     * Copies mAutostartScheduler into the widgets. It must run after the views are found and
     * mDayTitles is built, both of which happen in onCreateDialog.
     */
    @SuppressLint("VisibleForTests")
    private fun initDialogUi() {
        mTimePicker.setIs24HourView(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTimePicker.hour = mAutostartScheduler.hours
            mTimePicker.minute = mAutostartScheduler.minute
        } else {
            mTimePicker.currentHour = mAutostartScheduler.hours
            mTimePicker.currentMinute = mAutostartScheduler.minute
        }
        val colorStateList = ContextCompat.getColorStateList(
            requireActivity(), R.color.setting_control_content_color_selector
        )
        // The selection array uses Calendar constants as indices, the same as mDayTitles, so each
        // checkbox reads the same slot for its text and its state.
        val daysOfWeekSelection = mAutostartScheduler.daysOfWeekSelection
        mCbMonday.setTextColor(colorStateList)
        mCbMonday.text = mDayTitles[Calendar.MONDAY]
        mCbMonday.isChecked = daysOfWeekSelection[Calendar.MONDAY]
        mCbTuesday.setTextColor(colorStateList)
        mCbTuesday.text = mDayTitles[Calendar.TUESDAY]
        mCbTuesday.isChecked = daysOfWeekSelection[Calendar.TUESDAY]
        mCbWednesday.setTextColor(colorStateList)
        mCbWednesday.text = mDayTitles[Calendar.WEDNESDAY]
        mCbWednesday.isChecked = daysOfWeekSelection[Calendar.WEDNESDAY]
        mCbThursday.setTextColor(colorStateList)
        mCbThursday.text = mDayTitles[Calendar.THURSDAY]
        mCbThursday.isChecked = daysOfWeekSelection[Calendar.THURSDAY]
        mCbFriday.setTextColor(colorStateList)
        mCbFriday.text = mDayTitles[Calendar.FRIDAY]
        mCbFriday.isChecked = daysOfWeekSelection[Calendar.FRIDAY]
        mCbSaturday.setTextColor(colorStateList)
        mCbSaturday.text = mDayTitles[Calendar.SATURDAY]
        mCbSaturday.isChecked = daysOfWeekSelection[Calendar.SATURDAY]
        mCbSunday.setTextColor(colorStateList)
        mCbSunday.text = mDayTitles[Calendar.SUNDAY]
        mCbSunday.isChecked = daysOfWeekSelection[Calendar.SUNDAY]
    }

    /**
     * Sets up in a fixed order: find views, build day titles, load the schedule, fill widgets,
     * then build the buttons. Each step relies on the fields set before it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @SuppressLint("InflateParams") val layout = requireActivity().layoutInflater.inflate(
            R.layout.dialog_fragment_scheduler,
            null
        )
        mTimePicker = layout.findViewById(R.id.tp_time)
        mCbMonday = layout.findViewById(R.id.cb_day_1)
        mCbTuesday = layout.findViewById(R.id.cb_day_2)
        mCbWednesday = layout.findViewById(R.id.cb_day_3)
        mCbThursday = layout.findViewById(R.id.cb_day_4)
        mCbFriday = layout.findViewById(R.id.cb_day_5)
        mCbSaturday = layout.findViewById(R.id.cb_day_6)
        mCbSunday = layout.findViewById(R.id.cb_day_7)
        /*Extract short titles from calendar weekday text */
        val shortWeekdays = DateFormatSymbols().shortWeekdays
        // shortWeekdays is indexed by Calendar constants. The array is sized to match, and only
        // slots SUNDAY..SATURDAY are filled.
        mDayTitles = arrayOfNulls(shortWeekdays.size)
        for (i in Calendar.SUNDAY..Calendar.SATURDAY) {
            // Capitalizes only the first character and lowercases the rest, using Locale.ROOT
            // rules on the default-locale names.
            mDayTitles[i] =
                shortWeekdays[i].substring(0, 1).uppercase(Locale.ROOT) + shortWeekdays[i].substring(
                    1
                ).lowercase(
                    Locale.ROOT
                )
        }
        // On first creation, the timer id is taken from the arguments only when they also hold a
        // schedule. Otherwise it stays 0 and the dialog behaves as a new timer.
        if (savedInstanceState == null) {
            val arguments = arguments
            if (arguments != null) {
                // API 33 (TIRAMISU) adds the typed getParcelable overload. The cast-based call
                // with as? yields null on older releases when the stored value is not an
                // AutostartScheduler.
                val scheduler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("autostart_scheduler", AutostartScheduler::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("autostart_scheduler") as? AutostartScheduler
                }
                if (scheduler != null) {
                    mAutostartScheduler = scheduler
                    mTimerId = arguments.getInt("timer_id")
                }
            }
            mTitle =
                if (mTimerId == 0) getString(R.string.dialog_fragment_scheduler_new_timer_title) else title
        } else {
            val scheduler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    KEY_AUTOSTART_SCHEDULER,
                    AutostartScheduler::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(KEY_AUTOSTART_SCHEDULER) as? AutostartScheduler
            }
            mTimerId = savedInstanceState.getInt(KEY_TIMER_ID)
            // The saved title is restored only with the schedule. Without a schedule, mTitle keeps
            // its value, which is null on a freshly created fragment.
            if (scheduler != null) {
                mAutostartScheduler = scheduler
                mTitle = savedInstanceState.getString(KEY_TITLE)
            }
        }
        initDialogUi()
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(layout)
        builder.setTitle(mTitle)
        // A null listener makes Cancel just dismiss the dialog, and no fragment result is sent.
        builder.setNegativeButton(android.R.string.cancel, null as DialogInterface.OnClickListener?)
        builder.setPositiveButton(
            android.R.string.ok
        ) { _: DialogInterface?, _: Int ->
            val tag = tag
            if (tag != null) {
                val result = Bundle()
                result.putInt("result", DialogInterface.BUTTON_POSITIVE)
                // Values are read from the widgets at click time. The constructor takes the days
                // in Sunday-to-Saturday order, matching the Calendar numbering.
                val scheduler = AutostartScheduler(
                    hour, minute,
                    mCbSunday.isChecked,
                    mCbMonday.isChecked,
                    mCbTuesday.isChecked,
                    mCbWednesday.isChecked,
                    mCbThursday.isChecked,
                    mCbFriday.isChecked,
                    mCbSaturday.isChecked
                )
                result.putInt("timer_id", mTimerId)
                result.putParcelable("scheduler", scheduler)
                parentFragmentManager.setFragmentResult(tag, result)
            }
        }
        // Delete is offered only for an existing timer, meaning a non-zero id.
        if (mTimerId != 0) {
            val listener =
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    val tag = tag
                    if (tag != null) {
                        val result = Bundle()
                        // Delete reports the same "result" code as OK. The receiver tells them
                        // apart only by the scheduler's setDeleted(true) flag.
                        result.putInt("result", DialogInterface.BUTTON_POSITIVE)
                        val scheduler = AutostartScheduler(
                            hour, minute,
                            mCbSunday.isChecked,
                            mCbMonday.isChecked,
                            mCbTuesday.isChecked,
                            mCbWednesday.isChecked,
                            mCbThursday.isChecked,
                            mCbFriday.isChecked,
                            mCbSaturday.isChecked
                        )
                        scheduler.setDeleted(true)
                        result.putInt("timer_id", mTimerId)
                        result.putParcelable("scheduler", scheduler)
                        parentFragmentManager.setFragmentResult(tag, result)
                    }
                }
            builder.setNeutralButton(R.string.delete_text, listener)
        }
        return builder.create()
    }

    /**
     * Saves the schedule the dialog was loaded with, not the current picker and checkbox values,
     * under the keys onCreateDialog reads back on re-creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_AUTOSTART_SCHEDULER, mAutostartScheduler)
        outState.putString(KEY_TITLE, mTitle)
        outState.putInt(KEY_TIMER_ID, mTimerId)
    }
}
