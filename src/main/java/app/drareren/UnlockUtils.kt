package app.drareren

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.brirodex.startTimeoutAppluck
import callback.AdCallback
import com.bralerix.data.model.pack.RalveTraUnlockState
import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import telmelia.SuperUnlockRewarded

/**
 * Unlocks a pack's chosen part with the pack's rewarded ad, whose reward the pack's page hands to
 * the part. An ad that is not ready is loaded and shows once loaded; the partner page takes its place
 * after the timeout.
 */
object UnlockUtils {
    private var timeout: Job? = null

    fun unlock(activity: FragmentActivity, item: RalveTraUnlockState, owner: LifecycleOwner) {
        val page = activity as? RalveTraDetailActivity ?: return
        if (item.isUnlock) return
        cancelTimeout()
        if (SuperUnlockRewarded.show(activity)) return
        timeout = owner.lifecycleScope.launch { startTimeoutAppluck(page) }
        // An ad that loads before the timeout shows at once.
        SuperUnlockRewarded.load(activity, object : AdCallback {
            override fun onAdLoaded(oid: String) {
                if (timeout?.isActive != true || activity.isFinishing) return
                cancelTimeout()
                SuperUnlockRewarded.show(activity)
            }
        })
    }

    /** The ad or the partner page answered: the timeout opens nothing. */
    fun cancelTimeout() {
        timeout?.cancel()
        timeout = null
    }
}
