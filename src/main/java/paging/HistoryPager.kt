package paging

/**
 * Holds the urls of the next newer and older history pages; each loader hands a url to its
 * request listener.
 */
class HistoryPager(futureRequest: PageRequestListener, pastRequest: PageRequestListener) {
    var future: String? = null
    var past: String? = null

    val futureLoader = Loader(futureRequest)
    val pastLoader = Loader(pastRequest)

    class Loader(private val listener: PageRequestListener) {
        fun load(url: String) = listener.onPageRequest(url)
    }
}
