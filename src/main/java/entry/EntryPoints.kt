package entry

import callback.AdCallback
import com.bralerix.plugin.track.TrackSpec
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import diytrack.DiyExit
import prefs.DiyUnlockPrefs
import track.EventTracker

/**
 * The DIY maker's tracking: the entry it was opened from (kept as the current track while the
 * maker runs), what one round of the maker picks and clicks, its unlocks, its unlock ad's show,
 * reward and close, and the events reported against them.
 */
object EntryPoints : AdCallback {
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

    var pageName = ""
    var backgroundName = ""
    var buttonName = ""
    var effectName = ""
    var soundName = ""
    var changeCount = 0
    val clickedItems = LinkedHashSet<String>()
    val shownTabs = LinkedHashSet<String>()
    val selectedResources = LinkedHashSet<String>()

    fun createTrackSpec(): TrackSpec = TrackSpec().apply { pageName = this@EntryPoints.pageName }

    fun trackExit(spec: TrackSpec, exit: DiyExit) {
        spec.putExtra("exit", exit.value)
        EventTracker.report("diy_theme_page", "exit", spec)
    }

    fun trackExitResources(spec: TrackSpec, resources: Set<String>, exit: DiyExit) {
        spec.putExtra("background", backgroundName)
            .putExtra("button", buttonName)
            .putExtra("effect", effectName)
            .putExtra("sound", soundName)
            .putExtra("change_count", changeCount)
            .putExtra("resources", resources.joinToString(","))
        trackExit(spec, exit)
    }

    @JvmStatic
    fun reportClick(tab: Int, source: String, name: String?) {
        EventTracker.report(
            "diy_theme_page", "item_click",
            mapOf("tab" to tab.toString(), "source" to source, "name" to (name ?: ""))
        )
    }

    /** The DIY unlocks recorded so far (mode 2, the complete screen's). */
    val count: Int
        get() = DiyUnlockPrefs.unlockCount(2)

    fun newTrackSpec() = TrackSpec().apply { pageName = "diy_save" }

    fun reportUnlock(spec: TrackSpec, unlockedTypes: HashSet<String>, callback: (TrackSpec) -> Unit) {
        spec.putExtra("unlock_type", unlockedTypes.sorted().joinToString(","))
        EventTracker.report("diy_theme_unlock", "save", spec)
        callback(spec)
    }

    override fun onAdShowed(oid: String) {
        EventTracker.report("diy_unlock_ad", "show", mapOf("oid" to oid))
    }

    override fun onRewardEarned(oid: String) {
        EventTracker.report("diy_unlock_ad", "reward", mapOf("oid" to oid))
    }

    override fun onAdClosed(oid: String) {
        EventTracker.report("diy_unlock_ad", "close", mapOf("oid" to oid))
    }
}
