package com.bralerix.plugin.ad

import adcore.AdManager
import adlistener.AdListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells screens when a full-screen ad covers them and when it goes away, so they hide their own
 * banner or native ad meanwhile. Listeners live as long as the lifecycle they are registered with.
 * Pages shown on top of others ([onPageShow]/[onPageDismiss]) get their own cover id, and a
 * listener that names a cover id hears only the events of that page.
 */
object AdCoverManager {
    /** A cover id that matches every page. */
    const val ANY_COVER = -1

    private val listeners = LinkedHashMap<Any, Int>()
    private var tracked = false

    /** The id of the page in front. */
    @JvmStatic
    var currentCoverId = 0
        private set

    private val fullScreenListener = object : AdListener {
        override fun onAdOpened(oid: String) = dispatch(true)
        override fun onAdClosed(oid: String) = dispatch(false)
    }

    /** Listens on every full-screen ad slot of the ad config. */
    @JvmStatic
    fun preLoadAd() {
        if (tracked) return
        AdManager.config.oids.filter { it.isFullScreen }.forEach {
            AdManager.slot(it.oid).adListeners.addIfAbsent(fullScreenListener)
        }
        tracked = true
    }

    /** Stops listening on the ad slots; the next registration listens again. */
    @JvmStatic
    fun destroy() {
        AdManager.config.oids.forEach { AdManager.find(it.oid)?.adListeners?.remove(fullScreenListener) }
        tracked = false
    }

    @JvmStatic
    fun onPageShow() {
        currentCoverId++
    }

    @JvmStatic
    fun onPageDismiss() {
        if (currentCoverId > 0) currentCoverId--
    }

    private fun add(owner: LifecycleOwner, listener: Any) {
        preLoadAd()
        listeners[listener] = currentCoverId
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
            }
        })
    }

    @JvmStatic
    fun register(owner: LifecycleOwner, listener: Listener) = add(owner, listener)

    @JvmStatic
    fun register(owner: LifecycleOwner, listener: CoverListener) = add(owner, listener)

    @JvmStatic
    fun register(owner: LifecycleOwner, callback: Callback) = add(owner, callback)

    @JvmStatic
    fun addListener(owner: LifecycleOwner, listener: Listener) = add(owner, listener)

    @JvmStatic
    fun addListener(owner: LifecycleOwner, listener: CoverListener) = add(owner, listener)

    @JvmStatic
    fun observe(owner: LifecycleOwner, listener: CoverListener) = add(owner, listener)

    @JvmStatic
    fun bindLifecycle(owner: LifecycleOwner, listener: CoverListener) = add(owner, listener)

    @JvmStatic
    fun setListener(owner: LifecycleOwner, listener: CoverListener) = add(owner, listener)

    private fun dispatch(shown: Boolean) {
        for (listener in listeners.keys.toList()) {
            when (listener) {
                is Listener -> if (shown) {
                    listener.onCoverShown(); listener.onAdCoverShow(); listener.onAdShow()
                } else {
                    listener.onCoverDismissed(); listener.onAdCoverDismiss(); listener.onAdHide()
                }
                is CoverListener -> {
                    val coverId = listener.getCoverId()
                    if (coverId != ANY_COVER && coverId != currentCoverId) continue
                    if (shown) {
                        listener.onCoverShown(); listener.onCoverShow()
                    } else {
                        listener.onCoverHidden(); listener.onCoverHide(); listener.onCoverClose()
                        listener.onCoverDismissed()
                    }
                }
                is Callback -> if (shown) {
                    listener.onCoverShown(); listener.onCoverShow()
                } else {
                    listener.onCoverHidden(); listener.onCoverHide()
                }
            }
        }
    }

    /** Cover events of a list screen. */
    interface Listener {
        fun onCoverShown() {}
        fun onCoverDismissed() {}
        fun onAdCoverShow() {}
        fun onAdCoverDismiss() {}
        fun onAdShow() {}
        fun onAdHide() {}
    }

    /** Cover events of a page; [getCoverId] names the page it listens for. */
    interface CoverListener {
        fun onCoverShown() {}
        fun onCoverShow() {}
        fun onCoverHidden() {}
        fun onCoverHide() {}
        fun onCoverClose() {}
        fun onCoverDismissed() {}
        fun getCoverId(): Int = ANY_COVER
    }

    /** Cover events of a detail screen; [getCoverType] says which kind of cover it shows. */
    interface Callback {
        fun onCoverShown() {}
        fun onCoverShow() {}
        fun onCoverHidden() {}
        fun onCoverHide() {}
        fun getCoverType(): Int = 0
    }
}
