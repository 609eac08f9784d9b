package com.bralerix.plugin.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The "ad cover": a full-screen ad shown over the app's pages. While it is up, pages put away
 * their own ad containers and get them back when it closes. A listener lives as long as its
 * lifecycle owner and hears only the covers of the page that is current (see [onPageShow]).
 */
object AdCoverManager {

    interface CoverListener {
        fun onCoverShown() {}
        fun onCoverHidden() {}

        /**
         * The page this listener belongs to; by default the page current when the cover changes.
         */
        fun getCoverId(): Int = currentCoverId
    }

    interface Listener : CoverListener

    interface AdCoverListener : CoverListener

    abstract class Callback : CoverListener

    /**
     * The page that covers are shown over; each page that tracks covers of its own moves it on.
     */
    var currentCoverId = 0
        private set

    var isCoverShown = false
        private set

    private val listeners = ArrayList<CoverListener>()

    fun register(owner: LifecycleOwner, listener: CoverListener) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        listeners.add(listener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
            }
        })
        if (isCoverShown && listener.getCoverId() == currentCoverId) listener.onCoverShown()
    }

    fun onPageShow() {
        currentCoverId++
    }

    fun onPageDismiss() {
        if (currentCoverId > 0) currentCoverId--
    }

    /**
     * A full-screen ad opened (true) or closed (false).
     */
    fun setCovered(shown: Boolean) {
        isCoverShown = shown
        listeners.toList().filter { it.getCoverId() == currentCoverId }.forEach {
            if (shown) it.onCoverShown() else it.onCoverHidden()
        }
    }
}
