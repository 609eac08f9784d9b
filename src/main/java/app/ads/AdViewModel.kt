/*
 * Queues list positions that want a native ad and hands each ad the slot loads to the oldest
 * waiting position. enqueue adds positions, and the slot listener registered in init calls
 * publishAd whenever an ad loads. The two LiveData streams expose the current head of the queue
 * and each delivered (position, ad) pair. onCleared unregisters the listener that init added.
 */
package app.ads

import ads.NativeAdData
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.profileinstaller.a_2
import core.AppContextHolder
import callback.AdCallback
import java.util.LinkedList

abstract
class AdViewModel:ViewModel(){
    /**
     * First-in, first-out queue of waiting positions with no duplicates: with [2, 5] queued,
     * enqueue(5) leaves it unchanged and still republishes 2.
     */
    private val pendingIndexes: LinkedList<Int> = LinkedList()
    private val pendingIndex = MutableLiveData<Int?>()
    val pendingIndexData:LiveData<Int?> = pendingIndex
    protected val loadedAds = MutableLiveData<Pair<Int, NativeAdData>?>()
    val loadedAdsData:LiveData<Pair<Int, NativeAdData>?> = loadedAds

    private val adListener: AdCallback = object : AdCallback {
        override fun onAdLoaded(oid: String) {
            if (pendingIndexes.isNotEmpty())
                (pendingIndexes.peekFirst() ?: return) .let { i -> publishAd(i) }
        }
        override fun onAdReady(ad: NativeAdData?) {
        }

        override fun onAdError(oid: String, errorMsg: String) {
            AdCallback.logFailedLoad(oid, errorMsg)
            // Clears the observed head but leaves the queue as it is, so a later load still serves
            // the first waiting position.
            pendingIndex.value = null
        }

        override fun onAdLog(tag: String?, msg: String?) {
            AdCallback.logError(tag, msg)
        }
    }

    init {
        getSlot().addListener(adListener)
    }

    abstract fun getSlot(): BaseAdSlot

    fun scheduleLoad(activity: Activity, i: Int) {
        AppContextHolder.get().mainHandler().post(a_2(activity, i, this, 3))
    }

    fun enqueue(i: Int) {
        if (!pendingIndexes.contains(i))
            pendingIndexes.offerLast(i)
        pendingIndex.value = pendingIndexes.peekFirst()
    }

    fun publishAd(i: Int) {
        val ad = getSlot().findAd()
        if (ad != null) {
            pendingIndexes.remove(i)
            loadedAds.value = Pair(i, ad)
        }
        // peekFirst gives null once the queue is empty. Like every LiveData value assignment here,
        // this must run on the main thread.
        pendingIndex.value = pendingIndexes.peekFirst()
    }

    override fun onCleared() {
        getSlot().removeListener(adListener)
        super.onCleared()
    }
}
