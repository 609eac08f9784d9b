package ads

import android.app.Activity
import android.view.ViewGroup
import app.ads.BaseAdSlot

/**
 * Ad slots of the wallpaper dialogs.
 */
object AdManager {
    /** The native ad placed in the set-as-wallpaper dialog. */
    @JvmField
    val nativeAd = NativeSlot("kb_detail_na")

    class NativeSlot(oid: String) : BaseAdSlot(oid) {
        /** Places the loaded ad in [container], or the next one once it loads. */
        fun show(container: ViewGroup, activity: Activity) {
            attachAd(container, activity)
        }
    }
}
