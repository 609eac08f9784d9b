package adloader

import adinstance.AdInstance
import adlistener.AdUnitListener
import android.app.Activity
import com.kk.adpack.config.AdUnit

/**
 * A full-screen ad (interstitial or rewarded) of one unit: loaded ahead, shown once.
 */
abstract class AdLoader(oid: String, adUnit: AdUnit, listener: AdUnitListener) : AdInstance(oid, adUnit, listener) {
    abstract override fun show(activity: Activity): Boolean
}
