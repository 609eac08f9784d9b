package app.zallerio.board

/**
 * The app-wide holder of the ad tracker state that screens keep a reference to.
 */
object AdTrackerHolder {
    val instance: AdTrackerHolder
        get() = this
}
