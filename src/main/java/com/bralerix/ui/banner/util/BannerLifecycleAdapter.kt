package com.bralerix.ui.banner.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bralerix.ui.banner.BannerView

/** Runs the banner's auto loop only while [owner] is started, and lets go of it when destroyed. */
class BannerLifecycleAdapter(private val owner: LifecycleOwner, private val banner: BannerView) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        banner.startAutoLoop()
    }

    override fun onStop(owner: LifecycleOwner) {
        banner.stopAutoLoop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        banner.stopAutoLoop()
        this.owner.lifecycle.removeObserver(this)
    }
}
