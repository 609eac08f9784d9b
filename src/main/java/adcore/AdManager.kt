/*
 * Keeps one OidAds per oid in a map, creates slots lazily, and routes loads, shows and view
 * placements to them. applyConfig swaps the AdConfig that newInstance reads, so later unit loads
 * use the new units. newInstance builds the ad for a slot's index-th unit: a registry ad for view
 * formats, a provider loader for full-screen ones.
 */
package adcore

import ad.config.AdFacade
import ad.provider.AdProviderRegistry
import adinstance.AdInstance
import adinstance.NoSourceAd
import adlistener.AdListener
import ads.NativeAdData
import android.app.Activity
import android.view.ViewGroup
import callback.AdCallback
import com.kk.adpack.config.AdConfig

/**
 * The ad slots by oid, loaded with the units of the current ad config. Runs on the main thread.
 */
object AdManager {
    var config: AdConfig = AdConfig()
        private set

    private val slots = HashMap<String, OidAds>()

    /**
     * Called whenever any slot finishes a load, with its oid.
     */
    var onAnyLoaded: ((String) -> Unit)? = null

    /**
     * Called when a full-screen ad opens (true) and closes (false).
     */
    var onCoverChanged: ((Boolean) -> Unit)? = null

    fun applyConfig(newConfig: AdConfig) {
        config = newConfig
        AdFacade.version = newConfig.version
    }

    /**
     * find never creates a slot, so show returns false for an oid that was never loaded or placed;
     * slot creates one on first use.
     */
    fun find(oid: String): OidAds? = slots[oid]

    fun slot(oid: String): OidAds = slots.getOrPut(oid) { OidAds(oid) }

    fun load(activity: Activity, oid: String, listener: AdCallback?) = slot(oid).load(activity, listener)

    fun show(activity: Activity, oid: String, listener: AdListener?): Boolean {
        val slot = find(oid) ?: return false
        // addIfAbsent keeps a listener from being added twice, so repeated calls do not repeat its
        // events.
        listener?.let { slot.adListeners.addIfAbsent(it) }
        return slot.show(activity)
    }

    fun createView(root: ViewGroup, oid: String, listener: AdListener?, activity: Activity?, isRoot: Boolean): NativeAdData? {
        val slot = slot(oid)
        listener?.let { slot.adListeners.addIfAbsent(it) }
        return slot.attach(root, activity, null, isRoot)
    }

    fun create(container: ViewGroup, oid: String, listener: AdCallback?, activity: Activity?, ready: Boolean): NativeAdData? =
        slot(oid).attach(container, activity, listener, ready)

    internal fun newInstance(oid: String, index: Int, listener: adlistener.AdUnitListener): AdInstance? {
        // Null when the oid has no config or index is past the last unit, and OidAds then ends the
        // load as failed; with 2 units, the request for index 2 returns null.
        val oidConfig = config.find(oid) ?: return null
        val unit = oidConfig.units.getOrNull(index) ?: return null
        val item = com.kk.adpack.config.AdUnit(unit.source, unit.key, oidConfig.format, unit.bannerExtra)
        if (!oidConfig.isFullScreen) return AdProviderRegistry.createAd(oid, item, listener)
        // Provider names match the unit's source ignoring case. A source with no provider gets a
        // NoSourceAd, whose load fails, so the slot moves on to the next unit.
        val provider = AdProviderRegistry.providers.firstOrNull { it.name.equals(item.source, ignoreCase = true) }
        return provider?.createLoader(oid, item, listener) ?: NoSourceAd("No Source", oid, item, listener)
    }
}
