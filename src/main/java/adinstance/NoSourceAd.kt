package adinstance

import adlistener.AdUnitListener
import android.app.Activity
import com.kk.adpack.config.AdUnit

/**
 * The ad of a unit whose source no provider serves: every load fails with [reason].
 */
class NoSourceAd(private val reason: String, oid: String, adUnit: AdUnit, listener: AdUnitListener) :
    AdInstance(oid, adUnit, listener) {
    override fun load(activity: Activity) {
        failed("$reason: ${adUnit.source}")
    }
}
