package adcover

import analytics.events.UnlockRewardEvent
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.StickerDetailActivity
import kotlinx.coroutines.delay
import ol.RewardAdController

/**
 * The cover that stands in for the sticker unlock's reward ad when it is late: the partner page,
 * offered only when the server has one.
 */
object AdCoverConfig {
    fun showCover(): Boolean = RewardAdController.isEnabled()

    suspend fun requestConfig(refresh: Boolean) = RewardAdController.prepare(refresh)

    /**
     * Waits the reward ad's time, then opens the partner page; the screen cancels the wait when
     * the ad comes first.
     */
    suspend fun awaitAdCover(activity: StickerDetailActivity) {
        delay(RewardAdController.timeoutMillis())
        val spec = TrackSpec().also {
            it.putExtra("page_name", activity.intent.getStringExtra("page_name") ?: "")
            it.putExtra("enter_type", "reward_video_timeout")
            it.putExtra("oid", UnlockRewardEvent.oid)
        }
        RewardAdController.startAppluck(activity, activity.activityLauncher, spec)
    }
}
