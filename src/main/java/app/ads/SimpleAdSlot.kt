/*
 * Slot counted as ready once AdManager finds its key and showable returns non-null.
 */
package app.ads

import android.app.Activity
import adcore.AdManager

open class SimpleAdSlot(adUnitId: String) : AdLoader(adUnitId) {
    open fun isReady(activity: Activity): Boolean = AdManager.find(oid)?.showable(activity) != null
}
