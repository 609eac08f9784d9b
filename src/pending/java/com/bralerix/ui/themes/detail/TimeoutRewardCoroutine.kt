package com.bralerix.ui.themes.detail

import ads.RewardAds
import core.AppContextHolder
import com.google.gson.internal.b_2
import com.bralerix.plugin.track.TrackSpec
import extensions.waitFor
import analytics.events.UnlockRewardEvent

// Waits for the reward ad timeout, then opens the rewarded video flow
suspend fun runTimeoutReward(activity: ThemeDetailActivity) {
    var timeoutMillis = RewardAds.timeout()
    waitFor(timeoutMillis)
    // Nothing after the wait happens unless b_2.O returns true for the app context. Loading stays
    // as it was otherwise.
    if (b_2.O(AppContextHolder.get().context)) {
        activity.unlockCallback.isPending = false

        val resultLauncher = activity.resultLauncher
        TrackSpec().apply {
            // A missing page_name is sent as an empty value, not null.
            putExtra("page_name", activity.intent.getStringExtra("page_name").orEmpty())
            putExtra("enter_type", "reward_video_timeout")
            putExtra("oid", UnlockRewardEvent.value)
            // Called inside apply, so the tracking extras are already set when the ad is shown.
            RewardAds.showRewarded(activity, resultLauncher, this)
        }

        activity.tryoutViewModel.setLoading(false)
    }
}
