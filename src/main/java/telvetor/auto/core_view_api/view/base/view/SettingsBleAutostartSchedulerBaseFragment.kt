/*
 * Shows the autostart timers read from a device as a sorted list of week-schedule rows and writes
 * edits back through the presenter. setData collects timer bytes into a SparseArray keyed by
 * setting id. Once expectedSchedulerCount entries exist, it enables the add button and builds the
 * views. Edits arrive either from a row callback or from the scheduler dialog's fragment result,
 * and both go through applyScheduler. That method sends the bytes to the presenter, updates the
 * local copy and rebuilds the list. The binding is assigned in onCreateView, so onViewCreated,
 * setData and refreshSchedulerViews depend on that having run.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import app.ui.binding.SpinnerBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton

import telvetor.auto.core_communication_api.ble.model.AutostartScheduler
import telvetor.auto.core_view_api.view.base.viewmodel.RequestedSettingsPresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface
import telvetor.auto.core_view_api.view.dialog.SchedulerDialogFragment

import ru.renbenia.configurator.R

import androidx.viewbinding.ViewBindings

abstract class SettingsBleAutostartSchedulerBaseFragment<T : RequestedSettingsPresenter<*>> : BaseMvpFragment<T>(), SettingsUpdateInterface, WeekScheduleView.ScheduleInteractListener, BleControlDataListener {
    companion object {
        const val DEFAULT_ID = 0
    }

    private lateinit var binding: SpinnerBinding

    @JvmField val expectedSchedulerCount = 14

    private val schedulers = SparseArray<AutostartScheduler>()
    @JvmField val scheduleViews = mutableListOf<WeekScheduleView>()

    /**
     * Opens the dialog with the row's id and scheduler. The dialog tag matches the request key
     * that onCreate listens on, so the result is routed back to applyScheduler.
     */
    override fun onScheduleClicked(view: WeekScheduleView) {
        val schedulerDialogFragment = SchedulerDialogFragment()
        val bundle = Bundle().apply {
            putInt("timer_id", view.schedulerId)
            putParcelable("autostart_scheduler", view.scheduler)
        }
        schedulerDialogFragment.arguments = bundle
        schedulerDialogFragment.show(parentFragmentManager, "tag_scheduler")
    }

    /**
     * Rebuilds from scratch and skips deleted timers. Rows are ordered by start minutes: a row at
     * 480 sorts before one at 1200 because 480 − 1200 is negative.
     */
    fun refreshSchedulerViews() {
        binding.container.removeAllViews()
        scheduleViews.clear()
        for (i in 0 until schedulers.size()) {
            val id = schedulers.keyAt(i)
            val scheduler = schedulers[id]
            if (!scheduler.isTimerDeleted) {
                val view = WeekScheduleView(activity, id, scheduler)
                view.setScheduleInteractListener(this)
                scheduleViews.add(view)
            }
        }
        scheduleViews.sortWith { first, second -> first.getMinutes() - second.getMinutes() }

        for (v in scheduleViews) {
            binding.container.addView(v)
        }
    }

    /**
     * Does nothing when the scheduler has no bytes. With DEFAULT_ID, the SparseArray's ascending
     * key order means the lowest-keyed deleted slot is reused. If no slot is deleted, the new
     * scheduler is dropped without any write.
     */
    fun applyScheduler(id: Int, scheduler: AutostartScheduler) {
        scheduler.bytes?.let {
            if (id == DEFAULT_ID) {
                // A new scheduler takes the first deleted slot
                for (i in 0 until schedulers.size()) {
                    val key = schedulers.keyAt(i)
                    val sch = schedulers[key]
                    if (sch.isTimerDeleted) {
                        presenter.setValue(key, it)
                        schedulers.put(key, scheduler)
                        refreshSchedulerViews()
                        break
                    }
                }
            } else {
                // A deleted timer stays in the local map marked deleted, and its bytes are still sent so
                // the device clears that slot too.
                schedulers.put(id, scheduler)
                presenter.setValue(id, it)
                refreshSchedulerViews()
            }
        }
    }

    override fun onScheduleChanged(id: Int, scheduler: AutostartScheduler) {
        applyScheduler(id, scheduler)
    }

    override fun onBleControlDataChange(id: Int, newValue: ByteArray) {
        presenter.setValue(id, newValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads results posted under "tag_scheduler"; a result without a parcelable "scheduler" is
        // ignored.
        parentFragmentManager.setFragmentResultListener("tag_scheduler", this) { _, result ->
            val scheduler = result.getParcelable<AutostartScheduler>("scheduler")
            if (scheduler != null) {
                applyScheduler(result.getInt("timer_id"), scheduler)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_ble_autostart_scheduler, container, false)
        // missingViewId tracks the lookup in progress, so the exception names the first missing
        // view. For example, if the button is found but schedulersLayout is not, the message names
        // schedulersLayout.
        var missingViewId = R.id.btnAddScheduler
        val fab = ViewBindings.findChildViewById<View>(view, R.id.btnAddScheduler) as FloatingActionButton?
        if (fab != null) {
            missingViewId = R.id.schedulersLayout
            val schedulersLayout = ViewBindings.findChildViewById<View>(view, R.id.schedulersLayout) as LinearLayout?
            if (schedulersLayout != null) {
                missingViewId = R.id.spnDailyRunCountIndex
                val spinner = ViewBindings.findChildViewById<View>(view, R.id.spnDailyRunCountIndex) as SettingsBleSpinner?
                if (spinner != null) {
                    val root = view as FrameLayout
                    binding = SpinnerBinding(root, fab, schedulersLayout, spinner)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSettingsFitchError(error: Throwable) {
        (requireActivity() as SettingsUpdateInterface).onSettingsFitchError(error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fab.setOnClickListener(AddSchedulerOrSequenceClickListener(this, DEFAULT_ID))
        // Stays disabled until every expected timer has been loaded in setData, so a new timer
        // cannot be placed before the free slots are known.
        binding.fab.isEnabled = false
        binding.spinner.setBleControlDataChangeListener(this)
    }

    override fun setData(id: Int, data: ByteArray) {
        // Setting 600 holds the daily run count index
        if (id == 600) {
            binding.spinner.setValue(data)
        } else if (presenter.settings.contains(id.toShort())) {
            schedulers.put(id, AutostartScheduler.from(data))
            // A repeated id overwrites its entry without changing the size. Once all 14 are
            // present, every later timer update keeps the size at 14 and refreshes the list again.
            if (schedulers.size() == expectedSchedulerCount) {
                binding.fab.isEnabled = true
                refreshSchedulerViews()
            }
        }
    }

    override fun showCommandProgress(show: Boolean) {
        (requireActivity() as SettingsUpdateInterface).showCommandProgress(show)
    }
}
