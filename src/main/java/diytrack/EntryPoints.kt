package diytrack

import com.bralerix.plugin.track.TrackSpec
import track.EventTracker

/**
 * What one round of the DIY maker reports: the page it came from, the resources picked (names of
 * the background, button, effect and sound), how many changes, which items were clicked, which
 * tabs were shown. The maker resets it as it opens.
 */
object EntryPoints {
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
}
