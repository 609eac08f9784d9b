package host

/** A screen that holds the download page's recommend part and acts on its requests. */
interface RecommendHost {
    fun onRecommendAction()
}
