package app.wallpaper.home

import analytics.Analytics
import android.content.Context

object TrackHelper {
    /**
     * Logs category_action with one parameter and the kind of view that was used.
     */
    fun track(context: Context, category: String, action: String, key: String, value: String, viewType: String) {
        Analytics.track(context, category, action, mapOf(key to value, "view" to viewType))
    }
}
