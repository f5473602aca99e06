package history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The day heading above a group of history rows; its layout's root is the title text.
 */
internal class HistoryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view as TextView
}
