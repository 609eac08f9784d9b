/*
 * Handles the result page's OK tap. It records the action, returns RESULT_OK to the caller and
 * finishes the activity, then logs an analytics event with the common parameters.
 */
package app.wallpaper.result

import android.app.Activity
import analytics.Analytics
import com.bralerix.ui.result.WallpaperResultActivity
import track.TrackUtils

internal class ResultOkAction(private val activity: WallpaperResultActivity) : Function0<Unit> {
    override fun invoke() {
        activity.trackAction("ok")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        Analytics.logEvent(activity, "wallpaper_result_page", "ok_click", TrackUtils.commonParams(activity.applicationContext))
    }
}
