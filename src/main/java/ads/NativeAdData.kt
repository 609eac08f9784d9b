package ads

import android.view.View
import android.view.ViewGroup
import com.kk.adpack.config.AdUnit

/**
 * An ad that shows inside the app's own views (banner or native), with the unit it came from.
 * The base shows nothing; each provider's ad places its own view.
 */
open class NativeAdData(val oid: String, val adUnit: AdUnit) {

    /**
     * Reloads the ad in place.
     */
    open fun refresh() {}

    open fun destroy() {}

    open fun attachTo(parent: ViewGroup) {}

    open fun setDelegateOid(delegateOid: String) {}

    /**
     * Moves [view] into [parent] as its only child and shows both.
     */
    protected fun place(view: View, parent: ViewGroup) {
        parent.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view)
        view.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }

    override fun toString(): String = "NativeAdData(oid=$oid, source=${adUnit.source}, key=${adUnit.key})"
}
