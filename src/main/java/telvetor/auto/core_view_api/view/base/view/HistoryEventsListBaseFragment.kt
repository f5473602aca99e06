/*
 * Shows a paged list of history events, with a loading row at either end while more pages can be
 * fetched, and a bottom bar that slides away as the list scrolls. HistoryPager holds one cursor
 * URL for newer pages and one for older pages. The list's scroll callbacks reach handleInit and
 * handleNewPage, which pass a cursor to a loader and clear it. The presenter answers through
 * onSetItems, onFutureItems or onPastItems, which splice the page into displayDataList and store
 * the next cursors. The date picker and the events filter each return a result under a tag; the
 * list is then cleared and reloaded with the new date or filter.
 */
package telvetor.auto.core_view_api.view.base.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.evernote.android.state.State
import com.prolificinteractive.materialcalendarview.CalendarDay

import app.ui.binding.FabListBinding
import paging.HistoryPage
import paging.HistoryPager
import history.AdapterItemDecoration
import history.EndlessScrollListener
import history.HistoryAdapter
import history.HistoryDownloadViewHolder
import history.HistoryEventViewHolder
import history.HistoryItemType
import history.HistoryScrollListener

import dialog.BackgroundLocationDialogFragment

import telvetor.auto.core_view_api.view.base.model.HistoryBase
import telvetor.auto.core_view_api.view.base.model.HistoryDownload
import telvetor.auto.core_view_api.view.base.model.HistoryEvent
import telvetor.auto.core_view_api.view.base.model.HistoryEventDetail
import telvetor.auto.core_view_api.view.base.viewmodel.HistoryEventsListFragmentBasePresenter
import telvetor.auto.core_view_api.view.base.viewmodel.HistoryView
import telvetor.auto.core_view_api.view.dialog.DatePicker2DialogFragment
import telvetor.auto.core_view_api.view.dialog.EventsFilterDialogFragment

import org.threeten.bp.LocalDate

import ru.renbenia.configurator.R

/**
 * P is the presenter; the companion functions reach it and the fragment's private state through an
 * explicit fragment argument.
 */
abstract class HistoryEventsListBaseFragment<P : HistoryEventsListFragmentBasePresenter<*>> : BaseMvpFragment<P>(), HistoryView {

    @State
    var displayDataList = arrayListOf<HistoryBase>()

    private lateinit var binding: FabListBinding
    private lateinit var adapter: HistoryAdapter
    private lateinit var pager: HistoryPager

    /**
     * Starts true, so the bottom bar stays hidden until a page reports that it did not come over
     * Bluetooth.
     */
    private var isDataFromBluetooth = true

    /**
     * Kept so that a new hide or show can cancel the slide still running.
     */
    private var bottomBarAnimation: ViewPropertyAnimator? = null

    /**
     * The cursors are dropped together with the rows, so a scroll during the reload cannot fetch a
     * page of the old query.
     */
    override fun onViewRequestUpdate() {
        binding.refresh.isRefreshing = true
        clearState()
        presenter.clearDateAndReload()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearState() {
        // With both cursors null, handleInit and handleNewPage do nothing until the next page
        // stores new ones.
        pager.future = null
        pager.past = null
        displayDataList.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second loader sends older-page URLs to the presenter. The cursors come back from the
        // "future" and "past" keys written in onSaveInstanceState.
        pager = HistoryPager(HistoryEventsCallback(this),
                             { presenter.setUrlAndLoadPast(it) })
        pager.future = savedInstanceState?.getString("future")
        pager.past = savedInstanceState?.getString("past")
        // These request keys match the tags used when the date picker and the filter dialog are
        // shown, so their results come back here.
        parentFragmentManager.setFragmentResultListener("tag_date_picker_events", this, HistoryEventsResultListener(this))
        parentFragmentManager.setFragmentResultListener("tag_events_filter", this, HistoryEventsSecondResultListener(this))
    }

    companion object {
        /** The page requests of the pager's newer side (HistoryEventsCallback). */
        @JvmStatic
        fun onFuturePageRequest(fragment: HistoryEventsListBaseFragment<*>, url: String) =
            fragment.presenter.setUrlAndLoadRoute(url)

        /** The list's request for newer items (HistoryEventsClearRunnable). */
        @JvmStatic
        fun handleInit(fragment: HistoryEventsListBaseFragment<*>): Unit = with(fragment) {
            // Each cursor is used once: it is nulled right after loading so that repeated scroll
            // callbacks cannot start the same request twice. onFutureItems stores the next cursor.
            synchronized(pager) {
                pager.future?.let {
                    pager.futureLoader.load(it)
                    pager.future = null
                }
            }
        }

        /** The list's request for older items (HistoryEventsRefreshRunnable). */
        @JvmStatic
        fun handleNewPage(fragment: HistoryEventsListBaseFragment<*>): Unit = with(fragment) {
            // Same one-shot rule for the older side; onPastItems puts the next cursor back.
            synchronized(pager) {
                pager.past?.let {
                    pager.pastLoader.load(it)
                    pager.past = null
                }
            }
        }

        /** The date picker's result (HistoryEventsResultListener). */
        @JvmStatic
        fun onDatePickedResult(fragment: HistoryEventsListBaseFragment<*>, requestKey: String, bundle: Bundle): Unit = with(fragment) {
            // Only a result of -1 is acted on; any other code leaves the list as it is.
            if (bundle.getInt("result") == -1) {
                // From API 33 on, the typed overload of getParcelableArrayList is used; older
                // versions use the untyped one.
                val list = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArrayList("dates", CalendarDay::class.java)
                } else {
                    bundle.getParcelableArrayList<CalendarDay>("dates")
                }
                if (list != null) {
                    clearState()
                    // Only the first selected day is used.
                    val day = list[0]
                    binding.refresh.isRefreshing = true
                    val date = day.date
                    // LocalDate months run from 1, while the presenter takes a month counted from
                    // 0: monthValue 3 (March) is passed as 2, and the day of the month is passed
                    // unchanged.
                    presenter.setDateAndLoad(date.year, date.monthValue - 1, date.dayOfMonth)
                }
            }
        }

        /** The events filter's result (HistoryEventsSecondResultListener). */
        @JvmStatic
        fun onCheckedFilterResult(fragment: HistoryEventsListBaseFragment<*>, requestKey: String, bundle: Bundle): Unit = with(fragment) {
            if (bundle.getInt("result") == -1) {
                @Suppress("UNCHECKED_CAST")
                val set = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("checked", HashSet::class.java) as HashSet<Long>?
                } else {
                    bundle.getSerializable("checked") as? HashSet<Long>
                }
                binding.refresh.isRefreshing = true
                // A null or empty set leaves the filter button unchecked; any checked id marks it.
                binding.checkableFab.isChecked = !set.isNullOrEmpty()
                clearState()
                // The filter is stored before the reload so that the reload uses it.
                presenter.setFilteredItems(set)
                presenter.clearDateAndReload()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("future", pager.future)
        outState.putString("past", pager.past)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_history_events_list, container, false)
        // A missing view fails with the name of its resource id
        fun <T : View> findRequired(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = FabListBinding(view as CoordinatorLayout,
                                 findRequired(R.id.btnCalendar),
                                 findRequired(R.id.btnFilter),
                                 findRequired(R.id.buttonBar),
                                 findRequired(R.id.recyclerView),
                                 findRequired(R.id.refreshLayout),
                                 findRequired(R.id.tvApproximatePosition))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkableFab.setOnClickListener { presenter.onFilterClick() }
        binding.fab.setOnClickListener { onCalendarClick() }
        // Maps each model class to its row layout and view holder; HistoryDownload rows get the
        // progress layout.
        val history = arrayOf(
                HistoryItemType(HistoryEvent::class.java, R.layout.fragment_history_events_list_item) { v -> HistoryEventViewHolder(v, requireActivity()) },
                HistoryItemType(HistoryDownload::class.java, R.layout.history_list_progress) { v -> HistoryDownloadViewHolder(v) }
        )
        adapter = object : HistoryAdapter(*history) {
            // The getter reads the field each time, so the lists assigned later in onSetItems and
            // onFutureItems reach the adapter without a new adapter.
            override val items: List<HistoryBase> get() = displayDataList
        }
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(AdapterItemDecoration(adapter))
        val layoutManager = LinearLayoutManager(activity)
        binding.recycler.layoutManager = layoutManager
        // The two runnables carry the list's requests for newer and older items to handleInit and
        // handleNewPage.
        binding.recycler.addOnScrollListener(EndlessScrollListener(layoutManager, adapter,
                HistoryEventsClearRunnable(this), HistoryEventsRefreshRunnable(this)))
        binding.recycler.addOnScrollListener(object : HistoryScrollListener() {
            init {
                scrollStarted = true
            }
            override fun onHide() { this@HistoryEventsListBaseFragment.onHide() }
            override fun onShow() { this@HistoryEventsListBaseFragment.onShow() }
            override fun onScroll() {}
        })
        // Pull-to-refresh stays off while newer pages are still pending, as in onSetItems and
        // onFutureItems.
        binding.refresh.isEnabled = pager.future == null
        binding.refresh.setOnRefreshListener {
            clearState()
            presenter.start(4)
        }
        binding.checkableFab.isChecked = !presenter.getFilteredItems().isNullOrEmpty()
        // The bottom bar is shown only for data that did not come over Bluetooth.
        binding.container.visibility = if (isDataFromBluetooth) View.GONE else View.VISIBLE
        binding.emptyText.visibility = View.GONE
        // The approximate-position text is shown only through setDeviceEnableGpsTransmit; a tap
        // opens a dialog that explains it.
        binding.emptyText.setOnClickListener {
            BackgroundLocationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", this@HistoryEventsListBaseFragment.getString(R.string.approximate_position_title))
                    putString("message", this@HistoryEventsListBaseFragment.getString(R.string.approximate_position_text))
                }
                show(this@HistoryEventsListBaseFragment.parentFragmentManager, "tag_approximate_position")
            }
        }
    }

    open fun onScrolled() {}

    /**
     * Opens the date picker with today as the latest selectable date; the picked day returns
     * through onDatePickedResult.
     */
    private fun onCalendarClick() {
        val title = getString(R.string.dialog_jump_title)
        val maxDate = LocalDate.now()
        DatePicker2DialogFragment().apply {
            arguments = Bundle().apply {
                putInt("selection_mode", 1)
                putString("title", title)
                putSerializable("max_date", maxDate)
            }
        }.show(parentFragmentManager, "tag_date_picker_events")
    }

    /**
     * Turns pull-to-refresh back on so the user can retry, and ends the spinner.
     */
    override fun onError(throwable: Throwable) {
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        Toast.makeText(activity, throwable.message, Toast.LENGTH_LONG).show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSetItems(page: HistoryPage) {
        // Replaces all rows with the page's items. A loading row that copies the id and label of
        // its neighbour is added at the top if pager.future is set, and at the bottom if
        // pager.past is set. For example, [A, B] with both cursors set becomes [D(A), A, B, D(B)].
        with (page.items) {
            displayDataList = this
            displayDataList.also { list ->
                if (list.isNotEmpty()) {
                    if (pager.future != null)
                        list.add(0, HistoryDownload(list.first().id, list.first().label))
                    if (pager.past != null)
                        list.add(HistoryDownload(list.last().id, list.last().label))
                }
            }
        }
        adapter.notifyDataSetChanged()
        pager.future = page.future
        pager.past = page.past
        isDataFromBluetooth = page.isFromBluetooth
        binding.container.visibility = if (isDataFromBluetooth) View.GONE else View.VISIBLE
        binding.refresh.isRefreshing = false
        // When newer pages exist, the next one is requested at once, and refresh stays off until
        // the newer side runs out.
        page.future?.let {
            presenter.setUrlAndLoadRoute(it)
            binding.refresh.isEnabled = false
        } ?: run {
            binding.refresh.isEnabled = true
        }
    }

    override fun onFutureItems(page: HistoryPage) {
        // Builds the new head: a loading row when more newer pages exist, followed by the page's
        // items.
        val items = arrayListOf<HistoryBase>()
        val future = page.items
        val p = page.future
        if (p != null)
            future.firstOrNull()?.also { items.add(HistoryDownload(it.id, it.label)) }
        items.addAll(future)
        (displayDataList.firstOrNull() is HistoryDownload).also { hasDownload ->
            if (hasDownload)
                if (items.isEmpty()) {
                    displayDataList.removeAt(0)
                    adapter.notifyItemRemoved(0)
                } else {
                    displayDataList[0] = items.last()
                    items.removeAt(items.size - 1)
                    adapter.notifyItemChanged(0)
                }
        }
        // Counted before the old rows are appended, so only the new rows are reported as inserted.
        val itemCount = items.size
        items.addAll(displayDataList)
        displayDataList = items
        adapter.notifyItemRangeInserted(0, itemCount)
        pager.future = p
        // Refresh is allowed again only once no newer page is pending.
        binding.refresh.isEnabled = p == null
        binding.refresh.isRefreshing = false
    }

    override fun onPastItems(page: HistoryPage) {

        (displayDataList.last() is HistoryDownload).also { hasDownload ->
            if (hasDownload)
               if (page.items.isEmpty()) {
                   val index = displayDataList.size - 1
                   displayDataList.removeAt(index)
                   adapter.notifyItemRemoved(index)
               } else {
                    displayDataList[displayDataList.size - 1] = page.items.first()
                    // page.items is changed in place, so the count passed to
                    // notifyItemRangeInserted below excludes the row already placed.
                    page.items.removeAt(0)
                    adapter.notifyItemChanged(displayDataList.size - 1)
               }
        }
        // A new loading row is appended only when another older page exists and the page still has
        // items.
        page.past?.also { url -> page.items.lastOrNull()?.also { page.items.add(HistoryDownload(it.id, it.label)) } }
        pager.past = page.past
        displayDataList.addAll(page.items)
        // The start index is computed after addAll, so it points at the first appended row.
        adapter.notifyItemRangeInserted(displayDataList.size - page.items.size, page.items.size)
    }

    /**
     * Slides the bar down by its own height, relative to where it is, and hides it when the slide
     * ends.
     */
    open fun onHide() {
        if (isDataFromBluetooth) return

        bottomBarAnimation?.cancel()
        bottomBarAnimation = binding.container.animate()?.setDuration(200)
                ?.translationYBy(binding.container.height.toFloat())
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.container.visibility = View.GONE
                    }
                })
    }

    /**
     * Does nothing. Setting it in onShow replaces the hide listener on the view's shared animator,
     * which would otherwise hide the bar at the end of a show.
     */
    object ShowAnimationListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {}
    }

    /**
     * The bar is made visible before it slides back to its resting place, so the slide can be
     * seen.
     */
    open fun onShow() {
        if (isDataFromBluetooth) return

        bottomBarAnimation?.cancel()
        binding.container.visibility = View.VISIBLE
        bottomBarAnimation = binding.container.animate()?.setDuration(200)
                ?.translationY(0f)
                ?.setListener(ShowAnimationListener)
    }

    /**
     * Shows or hides the approximate-position text that emptyText carries.
     */
    override fun setDeviceEnableGpsTransmit(enable: Boolean) {
        val visibility = if (enable) View.VISIBLE else View.GONE
        binding.emptyText.visibility = visibility
    }

    /**
     * Opens the filter dialog with the events and the current checked ids; its result returns
     * through onCheckedFilterResult.
     */
    override fun onEventsObtained(events: ArrayList<HistoryEventDetail>) {
        val checked = presenter.getFilteredItems()
        EventsFilterDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("list", events)
                putSerializable("checked", checked)
            }
        }.show(parentFragmentManager, "tag_events_filter")
    }

}
