package unlock

import com.bralerix.plugin.track.TrackSpec
import prefs.DiyUnlockPrefs
import track.EventTracker

/** Reports which parts of a saved DIY theme were unlocked. */
object EntryPoints {
    /** The DIY unlocks recorded so far (mode 2, the complete screen's). */
    val count: Int
        get() = DiyUnlockPrefs.unlockCount(2)

    fun newTrackSpec() = TrackSpec().apply { pageName = "diy_save" }

    fun reportUnlock(spec: TrackSpec, unlockedTypes: HashSet<String>, callback: (TrackSpec) -> Unit) {
        spec.putExtra("unlock_type", unlockedTypes.sorted().joinToString(","))
        EventTracker.report("diy_theme_unlock", "save", spec)
        callback(spec)
    }
}
