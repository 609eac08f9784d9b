package app.ads

import android.app.Activity
import factory.AdFactory

open class SimpleAdSlot(oid: String) : AdLoader(oid) {
    /**
     * Ready when the factory's ad for this oid returns a non-null showable.
     */
    open fun isReady(activity: Activity): Boolean = AdFactory.find(oid)?.showable(activity) != null
}
