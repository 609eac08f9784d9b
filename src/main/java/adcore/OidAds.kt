package adcore

import adinstance.AdInstance
import adlistener.AdListener
import adlistener.AdUnitListener
import ads.NativeAdData
import android.app.Activity
import android.view.ViewGroup
import callback.AdCallback
import com.kk.adpack.config.AdUnit
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One ad slot (oid): loads its config's units in order until one fills, keeps the loaded ad until
 * it is shown or placed, and tells its listeners what happens.
 */
class OidAds(val oid: String) {
    val callbacks = CopyOnWriteArrayList<AdCallback>()
    val adListeners = CopyOnWriteArrayList<AdListener>()

    private var current: AdInstance? = null
    private var loading = false
    private val loadListeners = ArrayList<AdCallback>()
    private var target: WeakReference<ViewGroup>? = null
    private var targetListener: AdCallback? = null
    private var targetReady = false

    val isLoaded: Boolean
        get() = current?.isLoaded == true

    /**
     * The loaded ad: a NativeAdData for banner and native slots, the full-screen ad otherwise. A
     * native ad is handed out once, as when it is placed.
     */
    fun ad(): Any? {
        val ad = current?.takeIf { it.isLoaded }?.ad()
        if (ad is NativeAdData) current = null
        return ad
    }

    fun showable(activity: Activity): AdInstance? =
        current?.takeIf { it.isLoaded && !activity.isFinishing && !activity.isDestroyed && it.ad() !is NativeAdData }

    fun createAdUnit(activity: Activity): AdUnit? = current?.takeIf { it.isLoaded }?.adUnit

    /**
     * Drops the loaded ad, so the next load starts over.
     */
    fun reset() {
        current?.destroy()
        current = null
        loading = false
        loadListeners.clear()
    }

    /**
     * Starts a load unless one is running or an ad is waiting; [listener] hears how this load ends.
     */
    fun load(activity: Activity, listener: AdCallback?) {
        if (isLoaded) {
            listener?.onAdLoaded(oid)
            return
        }
        listener?.let { if (it !in loadListeners) loadListeners.add(it) }
        if (loading) return
        loading = true
        loadUnit(activity, 0, null)
    }

    private fun loadUnit(activity: Activity, index: Int, lastError: String?) {
        val instance = AdManager.newInstance(oid, index, UnitListener(activity, index))
        if (instance == null) {
            finishFailed(lastError ?: "no ad unit for $oid")
            return
        }
        current = instance
        instance.load(activity)
    }

    private fun finishFailed(error: String) {
        loading = false
        current = null
        val listeners = loadListeners.toList()
        loadListeners.clear()
        (callbacks + listeners).forEach { it.onAdError(oid, error) }
        adListeners.forEach { it.onAdLoadFailed(oid, error) }
    }

    fun show(activity: Activity): Boolean {
        val instance = showable(activity) ?: return false
        current = null
        return instance.show(activity)
    }

    /**
     * Places this slot's ad in [container]: the loaded one at once, else the next one to load.
     */
    fun attach(container: ViewGroup, activity: Activity?, listener: AdCallback?, ready: Boolean): NativeAdData? {
        val data = ad() as? NativeAdData
        if (data != null) {
            current = null
            data.attachTo(container)
            if (ready) listener?.onAdReady(data)
            adListeners.forEach { it.onNativeAdLoaded(data) }
            return data
        }
        target = WeakReference(container)
        targetListener = listener
        targetReady = ready
        activity?.let { load(it, null) }
        return null
    }

    private inner class UnitListener(private val activity: Activity, private val index: Int) : AdUnitListener {
        override fun onLoaded(ad: AdInstance) {
            loading = false
            val listeners = loadListeners.toList()
            loadListeners.clear()
            (callbacks + listeners).forEach { it.onAdLoaded(oid) }
            adListeners.forEach { it.onAdLoaded(oid) }
            val container = target?.get()
            if (container != null) {
                val listener = targetListener
                target = null
                targetListener = null
                attach(container, null, listener, targetReady)
            }
            AdManager.onAnyLoaded?.invoke(oid)
        }

        override fun onLoadFailed(ad: AdInstance, error: String) {
            callbacks.forEach { it.onAdLog("AdPack", "$oid: ${ad.adUnit.source} ${ad.adUnit.key} failed: $error") }
            // The next unit of the config is tried; after the last one the load fails.
            loadUnit(activity, index + 1, error)
        }

        override fun onShown(ad: AdInstance) {
            if (ad.ad() !is NativeAdData) AdManager.onCoverChanged?.invoke(true)
            callbacks.forEach { it.onAdShowed(oid) }
            adListeners.forEach {
                it.onAdOpened(oid)
                it.onAdImpression(oid)
            }
        }

        override fun onShowFailed(ad: AdInstance, error: String) {
            callbacks.forEach { it.onAdError(oid, error) }
            adListeners.forEach { it.onAdShowFailed(oid, ad.adUnit.key) }
        }

        override fun onClicked(ad: AdInstance) {
            callbacks.forEach { it.onAdClicked(oid) }
            adListeners.forEach { it.onAdClicked(oid) }
        }

        override fun onRewarded(ad: AdInstance) {
            callbacks.forEach {
                it.onAdCompleted(oid)
                it.onRewardEarned(oid)
            }
        }

        override fun onClosed(ad: AdInstance) {
            if (ad.ad() !is NativeAdData) AdManager.onCoverChanged?.invoke(false)
            callbacks.forEach { it.onAdClosed(oid) }
            adListeners.forEach { it.onAdClosed(oid) }
        }
    }
}
