/*
 * Builds a feed's sound list from local service sounds, cached sounds and server sounds,
 * interleaves native ad placeholders and posts the result with loading=false. loadSounds is the
 * entry point. The server success, error and no-service paths all end in the same posting. The
 * subscription handed to the listener is kept so onCleared can dispose it.
 */
package app.sound.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zalrara.kikaguide.moduleBussiness.sound.SoundService
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.zalrara.modulesystem.SystemContext
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.sound.model.SoundItem

import app.ads.AdViewModel
import app.ads.BaseAdSlot

import app.analytics.event.FeedNabEvent

import callback.SoundListener

import errors.ApiError

import soundstore.LocalSoundStore

class SoundListViewModel : AdViewModel() {
    private val items = MutableLiveData<List<Item>?>()
    val itemsData: MutableLiveData<List<Item>?> = items
    private val loading = MutableLiveData<Boolean?>()
    val loadingData: MutableLiveData<Boolean?> = loading
    /**
     * Set in onSubscribe, and null until the server query subscribes or when no service exists.
     */
    private var disposable: eq.Disposable? = null

    /**
     * Kept across calls to insertNativeAds, so ad positions continue from the previous count
     * instead of restarting.
     */
    private var itemCount = 0

    override fun getSlot(): BaseAdSlot = FeedNabEvent

    private fun publishLocalSounds(localSounds: List<Sound?>) {
        val list = ArrayList<Item>()
        for (sound in localSounds) {
            list.add(SoundItem(sound))
        }
        loading.postValue(false)
        items.postValue(insertNativeAds(list))
    }

    /**
     * Inserts an ad after the 2nd item and after every 8th item beyond it. With 20 items, ads
     * follow items 2, 10 and 18.
     */
    fun insertNativeAds(items: List<Item>): List<Item> {
        if (items.isEmpty()) {
            return items
        } else {
            val nativeAdItems: MutableList<Item> = ArrayList()
            var position: Int
            for (item in items) {
                nativeAdItems.add(item)
                itemCount++
                if (itemCount == 2) {
                    nativeAdItems.add(NativeAdItem(null))
                } else if ((itemCount - 2).also { position = it } > 0 && position % 8 == 0) {
                    nativeAdItems.add(NativeAdItem(null))
                }
            }
            return nativeAdItems
        }
    }

    fun loadSounds() {
        // Once a non-empty list is published, later calls do nothing. A null or empty list still
        // allows a reload.
        if (!items.value.isNullOrEmpty()) return
        loading.value = true
        val systemContext = SystemContext.getInstance()
        val soundService =
            systemContext.getSystemService("kika_sound") as? SoundService
        var localSounds: MutableList<Sound>? = null
        if (soundService != null) {
            localSounds = soundService.querySoundsFromLocal()
        }
        if (localSounds == null) {
            localSounds = ArrayList()
        }
        // Cached sounds are appended after the service's local ones, and duplicates are not
        // removed.
        val cacheSounds: MutableCollection<Sound> = LocalSoundStore.getInstance().getSounds()
        if (cacheSounds.isNotEmpty()) {
            localSounds.addAll(cacheSounds)
        }
        // Without the service, only the local and cached sounds are published.
        if (soundService != null) {
            val finalLocalSounds: MutableList<Sound>? = localSounds
            soundService.querySoundsFromServer(object : SoundListener {
                override fun onSubscribe(disposable: eq.Disposable) {
                    this@SoundListViewModel.disposable = disposable
                }

                override fun onSuccess(data: Sound?) {
                    val serverSounds = if (data == null) null else data.sound_list
                    if (serverSounds.isNullOrEmpty()) {
                        // A missing or empty server list, like a server error, falls back to the
                        // local and cached sounds alone.
                        publishLocalSounds(finalLocalSounds!!)
                    } else {
                        val samples = ArrayList<Item>()
                        // The order is the "Sound Off" and "Default" entries first, then the
                        // server sounds, then the remaining local ones.
                        val soundOff = finalLocalSounds!!.filter { it.name == "Sound Off" || it.name == "Default" }
                        val others = finalLocalSounds.filter { it.name != "Sound Off" && it.name != "Default" }
                        for (sound in soundOff)  samples.add(SoundItem(sound))
                        for (sound in serverSounds)  samples.add(SoundItem(sound))
                        for (sound in others)  samples.add(SoundItem(sound))
                        loading.postValue(false)
                        items.postValue(insertNativeAds(samples))
                    }
                }

                override fun onError(e: ApiError) {
                    publishLocalSounds(finalLocalSounds!!)
                }
            })
        } else {
            publishLocalSounds(localSounds)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }
}
