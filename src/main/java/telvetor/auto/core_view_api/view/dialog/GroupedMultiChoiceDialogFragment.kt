/*
 * Shows a multi-choice list split into titled groups, where tapping a group header checks or
 * clears every item of that group, and returns the items with their check states to the parent
 * fragment manager. On first creation sortList splits the arguments' items into headers and plain
 * items and rebuilds them in header-then-items order; after recreation the saved, already ordered
 * list is used unchanged. Both view holders change the checked flags of ListItem objects directly,
 * and a header's mark is computed from those flags by isAllChecked on bind and on click. OK posts
 * only the ListItem entries under the dialog's tag.
 */
package telvetor.auto.core_view_api.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.parcelize.Parcelize

import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

import ru.renbenia.configurator.R

class GroupedMultiChoiceDialogFragment : DialogFragment(), DialogInterface.OnClickListener {
    /**
     * The checked flags of ListItem entries here are what isAllChecked reads, onSaveInstanceState
     * stores and onClick returns.
     */
    var items: ArrayList<GroupItem>? = null
    lateinit var adapter: TypedAdapter

    // Inserts the group header before the first item of its group
    private fun addGroup(item: GroupItem, list: ArrayList<GroupItem>) {
        val size = list.size
        // A header whose groupId matches no item is not inserted at all, and the loop stops after
        // one insert so the shifted indices are never visited.
        for (i in 0 until size) {
            if (list[i].groupId == item.groupId) {
                list.add(i, item)
                break
            }
        }
    }

    /**
     * True when every ListItem of the group has the given value; a group with no items, or no list
     * at all, counts as all checked. With group 1 items at true, true, false, asking for true
     * gives false.
     */
    private fun isAllChecked(
        groupId: Int,
        checked: Boolean,
    ): Boolean {
        items?.let {
            for (item in it) {
                if (item is ListItem &&
                    item.groupId == groupId &&
                    item.checked != checked
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun setAllChecked(
        groupId: Int,
        checked: Boolean,
    ) {
        items?.let {
            for (item in it) {
                if (item is ListItem && item.groupId == groupId) {
                    item.checked = checked
                }
            }
        }
    }

    /**
     * Example: [A(g2), H1, B(g1), H2] gives sorted items [B, A], then H1 goes before B and H2
     * before A, giving [H1, B, H2, A]. Items of one group keep their incoming order, since
     * sortWith is stable; a null list gives an empty one.
     */
    private fun sortList(list: ArrayList<GroupItem>?): ArrayList<GroupItem> {
        val list1 = ArrayList<GroupItem>()
        val list2 = ArrayList<GroupItem>()
        list?.forEach {
            if (it is ListItem) {
                list1.add(it)
            } else {
                list2.add(it)
            }
        }
        list1.sortWith(ComparatorHolder.comparator)
        list2.forEach {
            addGroup(it, list1)
        }
        return list1
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onClick(
        dialog: DialogInterface,
        i: Int,
    ) {
        // Serves both buttons; Cancel passes BUTTON_NEGATIVE and so posts nothing. The result
        // holds only ListItem entries with their current flags, and is sent only when the dialog
        // has a tag.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            tag?.also { tag ->
                Bundle().apply {
                    putInt("result", DialogInterface.BUTTON_POSITIVE)

                    putParcelableArrayList(
                        "items",
                        ArrayList(
                            items?.mapNotNull {
                                it as? ListItem
                            } ?: listOf(),
                        ),
                    )
                }.also {
                    // Deliver the result under this dialog's tag
                    parentFragmentManager.setFragmentResult(tag, it)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = requireArguments().getString("title")
        items =
            if (savedInstanceState == null) {
                sortList(
                    requireArguments().let { bundle ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelableArrayList("items", GroupItem::class.java)
                        } else {
                            bundle.getParcelableArrayList<GroupItem>("items")
                        }
                    },
                )
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceState.getParcelableArrayList("items", GroupItem::class.java)
                } else {
                    savedInstanceState.getParcelableArrayList<GroupItem>("items")
                }
            }
        adapter =
            TypedAdapter(
                TypedAdapter.ItemType(
                    ListItem::class.java,
                    R.layout.dialog_fragment_multi_choice_list_item,
                ) {
                    ListItemViewHolder(it)
                },
                TypedAdapter.ItemType(
                    GroupItem::class.java,
                    R.layout.dialog_fragment_multi_choice_group_item,
                ) {
                    GroupViewHolder(it)
                },
            ).apply {
                this@GroupedMultiChoiceDialogFragment.items?.let {
                    items = it
                }
            }
        val view =
            requireActivity().layoutInflater.inflate(
                R.layout.dialog_fragment_multi_choice,
                null,
            ).apply {
                findViewById<RecyclerView>(R.id.recyclerView).also {
                    it.adapter = adapter
                    it.layoutManager = LinearLayoutManager(this@GroupedMultiChoiceDialogFragment.context)
                }
            }
        val builder = AlertDialog.Builder(requireActivity())
        return builder.apply {
            setView(view)
        }.run {
            setNegativeButton(android.R.string.cancel, this@GroupedMultiChoiceDialogFragment)
            setPositiveButton(android.R.string.ok, this@GroupedMultiChoiceDialogFragment)
            title?.let {
                setTitle(it)
            }
            create()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole list is saved, headers and checked flags included, so the restored dialog
        // skips sortList.
        outState.putParcelableArrayList("items", items)
    }

    companion object

    @Parcelize
    open class GroupItem(
        open val groupId: Int,
        open val title: String?,
    ) : Parcelable

    @Parcelize
    class ListItem(
        override val title: String?,
        override val groupId: Int,
        val extra: Int,
        var checked: Boolean,
    ) : GroupItem(groupId, title)

    private object ComparatorHolder {
        val comparator = GroupIdComparator()

        private class GroupIdComparator : Comparator<GroupItem> {
            override fun compare(
                item: GroupItem,
                item1: GroupItem,
            ): Int {
                // Orders by groupId ascending: groups 3 and 1 give 3 - 1 = 2, so group 1 comes
                // first.
                return item.groupId - item1.groupId
            }
        }
    }

    inner class GroupViewHolder(
        view: View,
    ) : TypedAdapter.BaseViewHolder<GroupItem>(view) {
        val checkedTextView: CheckedTextView?
        var boundItem: GroupItem? = null

        init {
            checkedTextView =
                view.findViewById<CheckedTextView>(android.R.id.text1)
                    ?.apply {
                        // A header tap clears the group if it is fully checked and otherwise
                        // checks all of it: items true, false become true, true, while true, true
                        // become false, false.
                        setOnClickListener { view2 ->
                            if (view2 is CheckedTextView) {
                                boundItem?.let {
                                    setAllChecked(it.groupId, !isAllChecked(it.groupId, true))
                                }
                                // All rows are redrawn so the item marks match the changed models,
                                // and then the header's own mark is recomputed.
                                adapter.notifyDataSetChanged()
                                view2.isChecked = isAllChecked(boundItem!!.groupId, true)
                            }
                        }
                    }
        }

        override fun bind(model: GroupItem) {
            boundItem = model
            checkedTextView?.let {
                it.text = model.title
                // The header is marked only when every item of its group is checked; a group with
                // no items shows as checked.
                it.isChecked = isAllChecked(model.groupId, true)
            }
        }
    }

    inner class ListItemViewHolder(
        view: View,
    ) : TypedAdapter.BaseViewHolder<ListItem>(view) {
        val checkedTextView: CheckedTextView

        init {
            checkedTextView =
                view.findViewById<CheckedTextView>(android.R.id.text1).apply {
                    // The click flips the model first and then mirrors it onto the view, so the
                    // flag returned on OK matches what the row shows.
                    setOnClickListener {
                        boundItem?.let {
                            it.checked = !it.checked
                            isChecked = it.checked
                        }
                    }
                }
        }

        var boundItem: ListItem? = null

        override fun bind(model: ListItem) {
            boundItem = model
            model.checked.also {
                checkedTextView.also {
                    it.isChecked = model.checked
                    it.text = model.title
                }
            }
        }
    }
}
