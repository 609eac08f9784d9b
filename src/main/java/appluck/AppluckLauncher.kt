package appluck

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.remote.ContentClient
import com.bralerix.data.model.partner.AppLuckEntry
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import track.TrackEvents
import track.TrackUtils
import java.io.IOException

/**
 * The partner (AppLuck) page that stands in for a rewarded ad that has not loaded in time. The
 * page is the partner entry that the content server gives for rewards; it is opened for a result,
 * and its "appluck_reward_result" counts as the reward.
 */
object AppluckLauncher {
    private const val TAG = "AppluckLauncher"
    private const val PLACEMENT = "reward"
    private const val TIMEOUT_MILLIS = 8_000L

    /**
     * Seconds to spend on the page before the reward is earned.
     */
    private const val REWARD_SECONDS = 10

    /**
     * How long a rewarded ad may take to load before the partner page is opened instead.
     */
    fun getTimeoutMillis(): Long = TIMEOUT_MILLIS

    /**
     * Opens the partner page through [launcher], which receives its result. Without an entry from
     * the server nothing opens.
     */
    suspend fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, trackSpec: TrackSpec) {
        val entry = withContext(Dispatchers.IO) {
            try {
                ContentClient.get<AppLuckEntry>("appluck/$PLACEMENT", emptyMap(), AppLuckEntry::class.java)
            } catch (e: IOException) {
                Log.w(TAG, "Request failed", e)
                null
            }
        }
        val url = entry?.url ?: return
        if (activity.isFinishing) return
        TrackEvents.report("appluck_reward", "show", TrackUtils.toParams(trackSpec))
        launcher.launch(PartnerWebPageActivity.createIntent(activity, entry.title, url, REWARD_SECONDS, 0))
    }
}
