/*
 * Turns scroll deltas into hide and show events for controls. Scrolling down while they are
 * visible, or up while they are hidden, adds to a running distance. Once that passes 20 px the
 * controls toggle and the distance resets. When scrolling goes idle while scrollStarted is true,
 * hidden controls are shown again.
 */
package history

import androidx.recyclerview.widget.RecyclerView

internal abstract class HistoryScrollListener : RecyclerView.OnScrollListener() {
    private var scrollDistance = 0
    private var controlsVisible = true
    protected var scrollStarted = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when {
            newState == RecyclerView.SCROLL_STATE_IDLE && scrollStarted && !controlsVisible -> {
                onShow()
                controlsVisible = true
                scrollDistance = 0
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScroll()
        // Controls toggle once the accumulated scroll passes 20 px in either direction
        when {
            scrollDistance > 20 && controlsVisible -> {
                onHide()
                controlsVisible = false
                scrollDistance = 0
            }
            scrollDistance < -20 && !controlsVisible -> {
                onShow()
                controlsVisible = true
                scrollDistance = 0
            }
        }

        // Example: while visible, dy 8 three times sums to 24, so the fourth onScrolled hides the
        // controls.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrollDistance += dy
        }
    }

    abstract fun onScroll()
    abstract fun onShow()
    abstract fun onHide()
}
