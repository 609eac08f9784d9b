package adwrapper

import adinstance.AdInstance
import android.app.Activity

/**
 * A provider's ad behind the registry: a provider that throws fails the load or show instead of
 * the app.
 */
class WrappedAdInstance(private val inner: AdInstance) : AdInstance(inner.oid, inner.adUnit, inner.listener) {
    override val isLoaded: Boolean
        get() = inner.isLoaded

    override fun load(activity: Activity) {
        try {
            inner.load(activity)
        } catch (e: Exception) {
            listener.onLoadFailed(this, e.toString())
        }
    }

    override fun show(activity: Activity): Boolean = try {
        inner.show(activity)
    } catch (e: Exception) {
        listener.onShowFailed(this, e.toString())
        false
    }

    override fun ad(): Any? = inner.ad()

    override fun destroy() {
        inner.destroy()
    }

    override fun toString(): String = inner.toString()
}
