package adslot

import android.app.Activity
import android.view.ViewGroup
import app.ads.BaseAdSlot

/** The native ad at the foot of the DIY theme's complete screen. */
object CompleteNativeAd : BaseAdSlot("kb_unlock_na") {
    fun attach(container: ViewGroup, activity: Activity) = attachAd(container, activity)
}
