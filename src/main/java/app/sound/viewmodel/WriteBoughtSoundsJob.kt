/*
 * Appends a key to the stored bought-sounds list, reading that list on the IO dispatcher, and
 * saves it back as JSON. A key that is already present is added again.
 */
package app.sound.viewmodel

import com.bluelinelabs.logansquare.LoganSquare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import prefs.SharedPrefs

object WriteBoughtSoundsJob {
    suspend fun run(key: String) {
        val boughtSounds = withContext(Dispatchers.IO) {
            ReadBoughtSoundsJob.read()
        }
        boughtSounds.add(key)
        SharedPrefs.putString("pref_local_bought_sounds", LoganSquare.serialize(boughtSounds))
        androidx.browser.trusted.e_2.postEvent(37, null, EventBus.getDefault())
    }
}
