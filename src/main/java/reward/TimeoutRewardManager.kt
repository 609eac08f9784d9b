package reward

import app.cache.RemoteConfig
import appluck.AppluckLauncher
import kotlinx.coroutines.delay

/**
 * The timed unlock of the theme detail page: when the remote setting "reward_timeout_unlock" is
 * "1", a theme unlocks anyway once a rewarded ad has had its time to load and show.
 */
object TimeoutRewardManager {

    @JvmStatic
    fun isEnabled(): Boolean = RemoteConfig.getString("reward_timeout_unlock") == "1"

    /**
     * Waits as long as a rewarded ad may take ([AppluckLauncher.getTimeoutMillis]) when [waiting];
     * returns at once otherwise.
     */
    suspend fun waitForTimeout(waiting: Boolean) {
        if (waiting) delay(AppluckLauncher.getTimeoutMillis())
    }
}
