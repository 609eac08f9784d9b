package adinstance

import adlistener.AdUnitListener
import android.app.Activity
import com.kk.adpack.config.AdUnit

/**
 * One ad of one unit of one provider. It reports what happens to it to [listener].
 */
abstract class AdInstance(val oid: String, val adUnit: AdUnit, val listener: AdUnitListener) {
    private var loadedState = false

    open val isLoaded: Boolean
        get() = loadedState

    abstract fun load(activity: Activity)

    /**
     * Shows a full-screen ad; false when this ad cannot show.
     */
    open fun show(activity: Activity): Boolean = false

    /**
     * What the slot hands out once loaded: the view ad (NativeAdData) or this full-screen ad.
     */
    open fun ad(): Any? = this

    open fun destroy() {
        loadedState = false
    }

    /**
     * A shown full-screen ad is used up.
     */
    protected fun usedUp() {
        loadedState = false
    }

    protected fun loaded() {
        loadedState = true
        listener.onLoaded(this)
    }

    protected fun failed(error: String) {
        loadedState = false
        listener.onLoadFailed(this, error)
    }

    override fun toString(): String = "${javaClass.simpleName}(oid=$oid, source=${adUnit.source}, key=${adUnit.key})"
}
