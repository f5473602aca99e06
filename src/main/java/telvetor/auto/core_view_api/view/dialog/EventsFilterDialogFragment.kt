/*
 * Shows a checkable list of history events with a switch that checks or clears them all, and hands
 * the chosen event ids back to the parent fragment manager. onCreateDialog reads the event list
 * and the starting id set from the arguments, taking the id set from the saved state after
 * recreation, then wires the list clicks and the switch. The switch, the item click handler and
 * EventsAdapter all work on one shared HashSet of ids, so a change from either control shows in
 * the rows once the adapter redraws them. Pressing OK posts that set as a fragment result under
 * the dialog's tag, while Cancel posts nothing.
 */
package telvetor.auto.core_view_api.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import telvetor.auto.core_view_api.view.base.model.HistoryEventDetail
import telvetor.auto.core_view_api.view.base.view.CheckBoxCompat
import telvetor.auto.core_view_api.view.base.view.CheckedTextViewCompat

import ru.renbenia.configurator.R

class EventsFilterDialogFragment : DialogFragment() {
    private lateinit var eventsTypeSwitch: CheckBoxCompat
    private lateinit var listView: ListView
    /**
     * Ids of checked events; the same instance is handed to EventsAdapter, so it is changed in
     * place and must not be replaced once the adapter is built.
     */
    private lateinit var checkedItems: HashSet<Long>
    private var adapter: EventsAdapter? = null
    private var items: ArrayList<HistoryEventDetail>? = null

    private fun addAll() {
        items?.apply {
            for (item in this) {
                checkedItems.add(item.id)
            }
        }
    }

    /**
     * Compares sizes only: with 3 items and ids {1, 2, 3} this is true, with {1, 2} false. An
     * empty or missing list gives false.
     */
    private fun isAllChecked(): Boolean =
        items?.let {
            it.size == checkedItems.size && it.isNotEmpty()
        } ?: false

    /**
     * Turning the switch on checks every item and turning it off clears the set; either way the
     * adapter redraws the rows so their check marks follow the shared set.
     */
    private fun setAllCheckedListener() {
        eventsTypeSwitch.setOnCheckedChangeListener(object : CheckedTextViewCompat.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                if (isChecked) {
                    addAll()
                } else {
                    checkedItems.clear()
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = this.arguments
        val view =
            requireActivity().layoutInflater.inflate(
                R.layout.dialog_events_choose,
                null,
            ).also {
                eventsTypeSwitch = it.findViewById(R.id.swEventsType)
                listView = it.findViewById(R.id.list)
            }
        // After recreation the saved set is used instead of the arguments, so changes made before
        // recreation are kept; if neither holds a HashSet the dialog starts with nothing checked.
        checkedItems = if (savedInstanceState == null) {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("checked", HashSet::class.java)
                } else {
                    it.getSerializable("checked")
                } as? HashSet<Long>
            }
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getSerializable("checked", HashSet::class.java)
            } else {
                savedInstanceState.getSerializable("checked")
            } as? HashSet<Long>
        } ?: HashSet()
        eventsTypeSwitch.setChecked(isAllChecked())
        // The listener is attached only after the initial state is set, so setting that state
        // cannot add or clear ids.
        setAllCheckedListener()
        // The item list always comes from the arguments, also after recreation; without it no
        // adapter or click handler is set.
        items = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("list", HistoryEventDetail::class.java)
            } else {
                it.getParcelableArrayList<HistoryEventDetail>("list")
            }
        }?.also { list ->
            adapter = EventsAdapter(
                requireActivity(),
                list,
                checkedItems,
            ).also { a ->
                listView.setAdapter(a)
            }
            // The clicked row's check mark is toggled first, and its new state decides whether the
            // id at that position joins or leaves the set.
            listView.setOnItemClickListener { _, view, position, _ ->
                view.findViewById<CheckedTextViewCompat>(R.id.ctv_event).also {
                    it.toggle()
                    if (it.isChecked) {
                        checkedItems.add(list[position].id)
                    } else {
                        checkedItems.remove(list[position].id)
                    }
                }
                // Update the "all" switch without triggering its listener
                eventsTypeSwitch.setOnCheckedChangeListener(null)
                eventsTypeSwitch.setChecked(isAllChecked())
                setAllCheckedListener()
            }
        }
        val builder = AlertDialog.Builder(requireActivity())
        return builder.apply {
            setView(view)
        }.run {
            // Nothing is sent when the dialog has no tag, because the tag serves as the result
            // key.
            setPositiveButton(android.R.string.ok) { _, _ ->
                tag?.also { tag ->
                    Bundle().apply {
                        putInt("result", Activity.RESULT_OK)
                        putSerializable("checked", checkedItems)
                    }.also {
                        // Deliver the result under this dialog's tag
                        parentFragmentManager.setFragmentResult(tag, it)
                    }
                }
            }
            setNegativeButton(android.R.string.cancel) { _, _ -> }
            create()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the id set is saved; the items are read again from the arguments.
        outState.putSerializable("checked", checkedItems)
    }

    companion object

    /**
     * Binds each event to a row with its icon on the left, its title, and a check mark read from
     * the shared id set.
     */
    class EventsAdapter(
        context: FragmentActivity,
        items: ArrayList<HistoryEventDetail>,
        checkedItems: HashSet<Long>,
    ) : ArrayAdapter<HistoryEventDetail?>(context, R.layout.dialog_events_type_choose_item, items) {
        private val context: Activity
        private val items: List<HistoryEventDetail>
        private val checkedIds: HashSet<Long>

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val holder: ViewHolder
            // A new row stores its ViewHolder in the view tag so a recycled row skips the
            // findViewById lookup.
            if (convertView == null) {
                convertView = context.getLayoutInflater().inflate(R.layout.dialog_events_type_choose_item, null)
                holder = ViewHolder()
                holder.checkedTextView = convertView.findViewById<CheckedTextViewCompat>(R.id.ctv_event)
                convertView.setTag(holder)
            } else {
                holder = convertView.getTag() as ViewHolder
            }
            val item = items[position]
            holder.checkedTextView?.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, item.icon),
                null,
                null,
                null,
            )
            holder.checkedTextView?.setText(item.title)
            holder.checkedTextView?.isChecked = checkedIds.contains(item.id)
            return convertView
        }

        class ViewHolder {
            var checkedTextView: CheckedTextViewCompat? = null
        }

        init {
            this.context = context
            this.items = items
            this.checkedIds = checkedItems
        }
    }
}
