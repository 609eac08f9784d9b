package page

/**
 * Something that loads its next page of content when asked.
 */
interface PageLoader {
    fun loadPage()
}
