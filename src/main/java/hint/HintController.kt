package hint

import android.view.View

/** A hint shown over [rootView]; a tap on [hintView] hides it and, when [pending], clears it after the click. */
class HintController(@JvmField val rootView: View, @JvmField val hintView: View) {
    @JvmField
    var pending = false
}
