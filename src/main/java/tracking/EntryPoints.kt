package tracking

import track.EventTracker

/** Reports a click on an item of a DIY list: the list's [tab], its [source] and the item's name. */
object EntryPoints {
    @JvmStatic
    fun reportClick(tab: Int, source: String, name: String?) {
        EventTracker.report(
            "diy_theme_page", "item_click",
            mapOf("tab" to tab.toString(), "source" to source, "name" to (name ?: ""))
        )
    }
}
