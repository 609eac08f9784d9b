/*
 * Checks SoundService's two sources: querySoundsFromLocal returns the built-in entries with no
 * network, and querySoundsFromServer reports through a SoundListener. The server test starts the
 * local content server on stubs/server-data, points the content client's URL preference at its
 * port, then queries again after stopping it. query() turns the callback into a blocking call, so
 * each answer can be checked in order.
 */
package com.zalrara.kikaguide.moduleBussiness.sound

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import callback.SoundListener
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import contentserver.ContentServer
import errors.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SoundServiceTest {
    /**
     * Completes the future with whichever callback fires, a Sound or an ApiError, and waits at
     * most 10 seconds; if neither fires, get throws a TimeoutException and the test fails.
     */
    private fun query(): Any? {
        val heard = CompletableFuture<Any?>()
        SoundService().querySoundsFromServer(object : SoundListener {
            override fun onSubscribe(disposable: eq.Disposable) {}
            override fun onSuccess(data: Sound?) { heard.complete(data) }
            override fun onError(e: ApiError) { heard.complete(e) }
        })
        return heard.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun serverPacksComeAfterTheBuiltInSoundsAndAStoppedServerIsAnError() {
        // The local list has exactly these two names, in this order, and needs no server.
        assertEquals(listOf("Sound Off", "Default"), SoundService().querySoundsFromLocal().map { it.name })

        val server = ContentServer(File("stubs/server-data"), 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/")
            .commit()
        val answer = query() as Sound
        // The three packs come from the stub data served from stubs/server-data, in the order the
        // server lists them.
        assertEquals(listOf("Bubble", "Typewriter", "Piano"), answer.sound_list!!.map { it.name })
        // The first pack's type is expected to be 5 as the stub data gives it.
        assertEquals(5, answer.sound_list!![0].type)

        server.stop()
        // With the server stopped, the same request must end in onError, so the future holds an
        // ApiError and not a Sound.
        assertTrue(query() is ApiError)
    }
}
