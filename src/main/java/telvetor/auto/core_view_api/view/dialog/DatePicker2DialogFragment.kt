/*
 * Shows a calendar dialog whose selection mode, date bounds, initial date and title come from the
 * fragment arguments. It reports picked dates to the parent fragment manager under the fragment's
 * tag. In range or multiple mode, calendar listeners keep a period label filled with formatted
 * dates, and the OK button sends the selection. In single mode, selecting a day sends that day and
 * dismisses at once. The companion helpers take the fragment explicitly to reach its private views
 * and formatter, so they work only after onCreateDialog has assigned them.
 */
package telvetor.auto.core_view_api.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.util.Calendar
import java.util.Locale

import telvetor.auto.core_utils.data.DatesFormatter

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

import ru.renbenia.configurator.R

class DatePicker2DialogFragment : DialogFragment(), DialogInterface.OnClickListener {

	companion object {
		const val SELECTION_MODE_SINGLE = 1
		const val SELECTION_MODE_RANGE = 3

		/**
		 * Maps each CalendarDay to a LocalDate by year, month and day, then shows the formatted
		 * list in the period label.
		 */
		private fun updatePeriodFromList(fragment: DatePicker2DialogFragment, view: MaterialCalendarView, list: List<CalendarDay>) {
			fragment.tvPeriod.text = fragment.dateFormatter.getFormattedDates(list.map {
				val cal = it.date
				LocalDate.of(cal.year, cal.monthValue, cal.dayOfMonth)
			})
		}

		/**
		 * Reads the mode from the fragment's own calendar. Range or multiple mode rebuilds the
		 * label from all selected dates. Otherwise a true flag sends this one day and dismisses,
		 * so a deselection does nothing.
		 */
		private fun onDateSelected(fragment: DatePicker2DialogFragment, view: MaterialCalendarView, calendarDay: CalendarDay, closeOnSingle: Boolean) {
			val selectionMode = fragment.calendarView.selectionMode
			if (selectionMode == SELECTION_MODE_RANGE || selectionMode == MaterialCalendarView.SELECTION_MODE_MULTIPLE) {
				fragment.tvPeriod.text = fragment.dateFormatter.getFormattedDates(fragment.calendarView
						.selectedDates
						.map(CalendarDay::getDate) as MutableList<LocalDate>)
			} else if (closeOnSingle) {
				fragment.setFragmentResult(listOf(calendarDay))
				fragment.dismiss()
			}
		}

		@JvmStatic
		fun formatTitle(fragment: DatePicker2DialogFragment, day: CalendarDay): CharSequence {
			val calendar = Calendar.getInstance()
			val date = day.date
			// Calendar months are zero-based, so a monthValue of 3 becomes index 2. The time of
			// day stays at the current moment.
			calendar[date.year, date.monthValue - 1] = date.dayOfMonth
			val monthName = fragment.getMonthName(calendar, false)
			// The title is the month name, a space and the year.
			return monthName + " " + day.date.year
		}
	}

	private fun getMonthName(calendar: Calendar, extended: Boolean): String {
		// Shows only the month. A true extended flag adds the abbreviation flag, giving a short
		// month name.
		val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_NO_YEAR or (if (extended) DateUtils.FORMAT_ABBREV_MONTH else 0)
		return DateUtils.formatDateTime(context, calendar.timeInMillis, flags)
	}

	/**
	 * Assigned in onCreateDialog; reading it earlier throws UninitializedPropertyAccessException,
	 * and onSaveInstanceState also reads tvPeriod.
	 */
	private lateinit var calendarView: MaterialCalendarView
	private lateinit var tvPeriod: TextView

	private fun setFragmentResult(list: List<CalendarDay>) {
		// The fragment tag is the request key, so a dialog shown without a tag sends nothing.
		val requestKey = tag
		if (requestKey != null) {
			val b = Bundle()
			b.putInt("result", DialogInterface.BUTTON_POSITIVE)
			b.putParcelableArrayList("dates", ArrayList(list))
			parentFragmentManager.setFragmentResult(requestKey, b)
		}
	}

	override fun onClick(dialog: DialogInterface, which: Int) {
		if (which != DialogInterface.BUTTON_POSITIVE) return
		// Several selected dates are sent as a list, and one date is wrapped in a list. With
		// nothing selected, no result is set.
		val selection: List<CalendarDay>? = calendarView.let {
			if (it.selectedDates.size > 1) {
				it.selectedDates
			} else it.selectedDate?.let { listOf(it) }
		}

		selection?.let { setFragmentResult(it) }
	}

	/**
	 * Formats the day number, abbreviated month and four-digit year in the default locale.
	 */
	private val singleDateFormatter: DateTimeFormatter = DateTimeFormatterBuilder().let {
		it.appendPattern("d MMM yyyy")
		it.toFormatter(Locale.getDefault())
	}

	/**
	 * A getter, so each access builds a new formatter object.
	 */
	private val dateFormatter get() = object : DatesFormatter<String>("") {
		// Adds one segment to the accumulated text: "min-max" when both bounds exist, one date
		// when only the minimum exists, otherwise empty. A comma and space are inserted only when
		// both sides are non-empty.
		override fun addFormattedDates(formattedObj: String, minDate: LocalDate?, maxDate: LocalDate?): String {
			val thisResult = when {
				minDate != null && maxDate != null -> String.format(Locale.getDefault(), "%s-%s", singleDateFormatter.format(minDate), singleDateFormatter.format(maxDate))
				minDate != null -> singleDateFormatter.format(minDate)
				else -> ""
			}
			return if (TextUtils.isEmpty(formattedObj) || TextUtils.isEmpty(thisResult)) {
				formattedObj + thisResult
			} else {
				"$formattedObj, $thisResult"
			}
		}
	}


	@SuppressLint("InflateParams")
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val inflater = requireActivity().layoutInflater
		val v = inflater.inflate(R.layout.dialog_fragment_date_range, null)
		calendarView = v.findViewById(R.id.calendarView)
		tvPeriod = v.findViewById(R.id.tvPeriod)

		val tvTitle = inflater.inflate(R.layout.dialog_title, null) as TextView


		// A missing argument key yields 0.
		calendarView.selectionMode = requireArguments().getInt("selection_mode")

		with (calendarView) {
			// The bounds go through a state edit that applies at commit, before the initial date
			// is set.
			val op2 = state().edit()
			val sdkInt = Build.VERSION.SDK_INT

			// API 33+ reads the dates through the typed Bundle getter
			val minDate = requireArguments()
					.run { if (sdkInt >= Build.VERSION_CODES.TIRAMISU) getSerializable("min_date", LocalDate::class.java) else getSerializable("min_date") as? LocalDate }
			minDate?.let { op2.setMinimumDate(CalendarDay.from(it)) }


			val maxDate = requireArguments()
					.run { if (sdkInt >= Build.VERSION_CODES.TIRAMISU) getSerializable("max_date", LocalDate::class.java) else getSerializable("max_date") as? LocalDate }
			maxDate?.let { op2.setMaximumDate(CalendarDay.from(it)) }

			op2.commit()


			// An optional initial date both scrolls the calendar to it and selects it.
			requireArguments()
					.run { if (sdkInt >= Build.VERSION_CODES.TIRAMISU) getSerializable("date", LocalDate::class.java) else getSerializable("date") as? LocalDate }
					?.let {
						setCurrentDate(it)
						setSelectedDate(it)
					}
			setTitleFormatter { day -> formatTitle(this@DatePicker2DialogFragment, day) }
			setOnRangeSelectedListener { widget, dates -> updatePeriodFromList(this@DatePicker2DialogFragment, widget, dates) }
			setOnDateChangedListener { widget, date, selected -> onDateSelected(this@DatePicker2DialogFragment, widget, date, selected) }
		}




		return with (AlertDialog.Builder(requireActivity())) {
			// content view and custom title view are set on the builder
			setView(v)
			setCancelable(true)

			// Only range and multiple modes get OK and Cancel buttons and the visible period
			// label. Single mode closes through onDateSelected.
			if (calendarView.selectionMode == SELECTION_MODE_RANGE || calendarView.selectionMode == MaterialCalendarView.SELECTION_MODE_MULTIPLE) {
				setPositiveButton(android.R.string.ok, this@DatePicker2DialogFragment)
				setNegativeButton(android.R.string.cancel, this@DatePicker2DialogFragment)

				tvPeriod.visibility = View.VISIBLE
			} else {
				tvPeriod.visibility = View.GONE
			}


			// A custom title is used only when the argument is present.
			requireArguments().getString("title")?.let {
				tvTitle.text = it
				setCustomTitle(tvTitle)
			}


			// Restores the label saved by onSaveInstanceState, overriding any text set earlier in
			// this call.
			savedInstanceState?.let {
				tvPeriod.text = it.getCharSequence("formatted_string")
			}


			return@with create()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putCharSequence("formatted_string", tvPeriod.getText())
	}
}
