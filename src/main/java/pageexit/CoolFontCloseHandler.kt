package pageexit

import adunits.LaunchHelper
import com.bralerix.zallerio.ZalleRioDetailActivity

/** What the cool-font detail page does as its close icon shuts it, the same as its back press. */
object CoolFontCloseHandler {
    fun onClose(activity: ZalleRioDetailActivity) {
        LaunchHelper.show(activity)
    }
}
