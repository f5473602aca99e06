package history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more data when the list nears either end.
 */
internal class EndlessScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val adapter: HistoryAdapter,
        private val loadPreviousAction: Runnable,
        private val loadNextAction: Runnable) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = adapter.itemCount
        // The first visible position is used as the count of items scrolled past.
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
        // Load more when fewer than 30 items remain towards either end
        if (totalItemCount - pastVisibleItems - visibleItemCount < 30) {
            // Runs on every scroll callback while in range, so the action must tolerate repeated
            // calls.
            loadNextAction.run()
        }

        // Near the top, earlier items are loaded; both actions can fire in one callback on short
        // lists.
        if (pastVisibleItems < 30) {
            loadPreviousAction.run()
        }
    }
}
