package hint

import android.view.View

/** A hint shown over [rootView]; a tap on [hintView] hides it and, when [pending], runs the follow-up. */
class HintController(@JvmField val rootView: View, @JvmField val hintView: View) {
    @JvmField
    var pending = false

    /** What runs once the hint is hidden, while [pending]. */
    @JvmField
    var followUp: Runnable? = null
}
