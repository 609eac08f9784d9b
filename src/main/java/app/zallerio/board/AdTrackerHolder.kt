package app.zallerio.board

import com.bralerix.plugin.track.TrackSpec

/**
 * The app-wide holder of the ad tracker state that screens keep a reference to; [tracker] is what
 * the keyboard's fun entries report their taps with.
 */
object AdTrackerHolder {
    val instance: AdTrackerHolder
        get() = this

    val tracker = TrackSpec().apply { pageName = "keyboard_fun" }
}
