package ads

import adslot.UnlockRewardAd
import android.app.Activity

/** Preloads the DIY unlock's rewarded ad while its dialog is open. */
object AdSlot {
    @JvmStatic
    fun preload(activity: Activity) = UnlockRewardAd.preload(activity)
}
