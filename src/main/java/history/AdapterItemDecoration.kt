package history

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.model.TimeSource
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

/**
 * Sets the adapter's rows apart in groups: a row whose TimeSource time (the wire rows' connector
 * header) differs from the row above starts a group, with a gap and a rule above it.
 * Given a history adapter instead, a row whose header id differs from the row above gets the
 * adapter's header view (the day) drawn above it.
 */
class AdapterItemDecoration private constructor(
        private val adapter: TypedAdapter?,
        private val headers: HistoryListAdapter<RecyclerView.ViewHolder>?
) : RecyclerView.ItemDecoration() {
    /**
     * Exactly one source is set: a TypedAdapter for groups, or a HistoryAdapter for day headers.
     */
    constructor(adapter: TypedAdapter) : this(adapter, null)
    internal constructor(headers: HistoryAdapter) : this(null, headers)

    /**
     * Black with alpha 0x1F (31/255, about 12%), the color of the group rule.
     */
    private val paint = Paint().apply { color = 0x1F000000 }
    /**
     * One header holder is created once and rebound for every header, so headers are drawn one at
     * a time.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null

    private fun startsHeader(position: Int): Boolean {
        val h = headers ?: return false
        // A view being removed can report NO_POSITION. It gets no header.
        if (position == RecyclerView.NO_POSITION) return false
        // The first row always gets a header. Later rows get one only when the header id changes.
        return position == 0 || h.getHeaderId(position) != h.getHeaderId(position - 1)
    }

    /** Binds the shared header view to [position] and lays it out at the list's width. */
    private fun header(parent: RecyclerView, position: Int): View {
        val h = headers!!
        // The holder is created on first use and kept for the decoration's lifetime.
        val holder = headerHolder ?: h.createHeaderViewHolder(parent).also { headerHolder = it }
        h.bindHeaderViewHolder(holder, position)
        val view = holder.itemView
        // Exact list width with unspecified height, so the header takes its natural height, which
        // becomes the offset above the row.
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(width, height)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun startsGroup(position: Int): Boolean {
        // Position 0 and positions outside the item list never start a group.
        val items = adapter?.items ?: return false
        if (position <= 0 || position >= items.size) return false
        val item = items[position] as? TimeSource ?: return false
        // A TimeSource row under a non-TimeSource row always starts a group.
        val previous = items[position - 1] as? TimeSource ?: return true
        return item.getTimeMillis() != previous.getTimeMillis()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (startsHeader(position)) {
            outRect.top = header(parent, position).measuredHeight
        }
        if (startsGroup(parent.getChildAdapterPosition(view))) {
            // GAP_DP is in dp. At density 2.0 this is 24 px.
            outRect.top = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (startsHeader(position)) {
                val view = header(parent, position)
                c.save()
                // Shifts the canvas so the header's bottom edge meets the row's top.
                c.translate(0f, (child.top - view.measuredHeight).toFloat())
                view.draw(c)
                // Undoes the translate before the next child is drawn.
                c.restore()
            }
            if (startsGroup(parent.getChildAdapterPosition(child))) {
                // The rule runs through the middle of the gap. At density 2.0 that is 12 px above
                // the row's top.
                val y = child.top - child.resources.displayMetrics.density * GAP_DP / 2
                c.drawLine(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
            }
        }
    }

    private companion object {
        const val GAP_DP = 12
    }
}
