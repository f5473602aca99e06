package paging

/**
 * Asked to load the page at the given url.
 */
fun interface PageRequestListener {
    fun onPageRequest(url: String)
}
