/*
 * Keeps a mutable list of ad providers and turns an ad unit into an AdInstance by handing it to
 * the provider named by the unit's source.
 */
package ad.provider

import com.kk.adpack.config.AdUnit
import adlistener.AdUnitListener
import adinstance.AdInstance
import adinstance.NoSourceAd
import adwrapper.WrappedAdInstance

object AdProviderRegistry {
    /**
     * When two providers share a name, the one registered first wins.
     */
    val providers = arrayListOf<AdProvider>()

    // Picks the provider whose name matches the ad unit's source, ignoring case
    fun createAd(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdInstance {
        val sourceName = adUnit.source
        val provider = providers.firstOrNull { it.name.equals(sourceName, ignoreCase = true) }
        return if (provider != null) {
            WrappedAdInstance(provider.createView(oid, adUnit, adUnitListener))
        } else {
            // With no matching provider a NoSourceAd is returned, so callers always receive an
            // instance.
            NoSourceAd("No Source", oid, adUnit, adUnitListener)
        }
    }
}
