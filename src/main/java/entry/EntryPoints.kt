package entry

import com.bralerix.plugin.track.TrackSpec
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import track.EventTracker

/**
 * The entry into the DIY maker: the track spec of the page it was opened from, kept as the current
 * track while the maker runs, and the events reported against it.
 */
object EntryPoints {
    private var current = TrackSpec()

    /** Starts a new entry from the page [source] and makes it the current track. */
    @JvmStatic
    fun create(source: String): TrackSpec {
        current = TrackSpec().apply { pageName = source }
        return current
    }

    fun currentTrack(): TrackSpec = current

    /** Reports the maker's "complete" step for [spec], with the [action]'s spec as its values. */
    fun sendEvent(spec: TrackSpec, action: TrackSpecAction) {
        EventTracker.report("diy_theme_page", "complete_click", action.spec.putExtra("page_name", spec.pageName))
    }

    /** Reports a part unlocked from the maker's unlock dialog: the dialog's [mode] and the part's type. */
    fun sendUnlockEvent(mode: Int, item: DiyUnlockItem?) {
        EventTracker.report("diy_theme_page", "unlock_success",
            TrackSpec().putExtra("page_name", current.pageName).putExtra("mode", mode).putExtra("type", item?.type ?: -1))
    }
}
