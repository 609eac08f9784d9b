package ads

import analytics.events.UnlockRewardEvent
import android.app.Activity

/** Preloads the DIY unlock's rewarded ad while its dialog is open. */
object AdSlot {
    @JvmStatic
    fun preload(activity: Activity) = UnlockRewardEvent.preload(activity)
}
