package ol

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.remote.ContentClient
import appluck.AppluckLauncher
import com.bralerix.data.model.partner.AppLuckEntry
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The partner page that stands in for a reward ad that does not load in time: it is used only
 * when the content server offers a reward page.
 */
object RewardAdController {
    private const val TAG = "RewardAdController"

    @Volatile
    private var rewardEntry: AppLuckEntry? = null

    fun isEnabled(): Boolean = rewardEntry?.url != null

    /**
     * Asks the server for its reward page, unless one is known and [refresh] is false.
     */
    suspend fun prepare(refresh: Boolean) {
        if (!refresh && rewardEntry != null) return
        rewardEntry = withContext(Dispatchers.IO) {
            try {
                ContentClient.get<AppLuckEntry>("appluck/reward", emptyMap(), AppLuckEntry::class.java)
            } catch (e: IOException) {
                Log.w(TAG, "Request failed", e)
                null
            }
        }
    }

    fun timeoutMillis(): Long = AppluckLauncher.getTimeoutMillis()

    suspend fun startAppluck(activity: Activity, launcher: ActivityResultLauncher<Intent>, trackSpec: TrackSpec) =
        AppluckLauncher.launch(activity, launcher, trackSpec)
}
