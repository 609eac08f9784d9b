package app.ads

/**
 * The app's own ad slots that the start screens use.
 */
object AdSlots {
    val splash: SimpleAdSlot = SplashAdSlot
}
