package analytics

/** Reports that a page (a tab or a screen, named by [pageName]) is shown. */
object PageTracker {
    @JvmStatic
    fun reportPage(owner: Any?, pageName: String) {
        Analytics.report(pageName, "show", null)
    }
}
