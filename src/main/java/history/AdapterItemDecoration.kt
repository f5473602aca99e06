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
 */
class AdapterItemDecoration(private val adapter: TypedAdapter) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0x1F000000 }

    private fun startsGroup(position: Int): Boolean {
        val items = adapter.items
        if (position <= 0 || position >= items.size) return false
        val item = items[position] as? TimeSource ?: return false
        val previous = items[position - 1] as? TimeSource ?: return true
        return item.getTimeMillis() != previous.getTimeMillis()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (startsGroup(parent.getChildAdapterPosition(view))) {
            outRect.top = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (startsGroup(parent.getChildAdapterPosition(child))) {
                val y = child.top - child.resources.displayMetrics.density * GAP_DP / 2
                c.drawLine(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
            }
        }
    }

    private companion object {
        const val GAP_DP = 12
    }
}
