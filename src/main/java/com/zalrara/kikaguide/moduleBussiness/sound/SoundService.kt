package com.zalrara.kikaguide.moduleBussiness.sound

import app.remote.ContentClient
import callback.SoundListener
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The keyboard's sound packs (system service "kika_sound"): the two built into the keyboard, and
 * the packs that the content server offers.
 */
class SoundService {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun querySoundsFromLocal(): MutableList<Sound> =
        mutableListOf(Sound(name = "Sound Off"), Sound(name = "Default"))

    /**
     * Reads the server's packs on a background thread; the listener hears the result there, unless
     * the request was disposed first.
     */
    fun querySoundsFromServer(listener: SoundListener) {
        val request = scope.launch(start = CoroutineStart.LAZY) {
            val answer = try {
                ContentClient.get<Sound>("sounds/packs", emptyMap(), Sound::class.java)
            } catch (e: IOException) {
                if (isActive) listener.onError(ApiError(e.message, e))
                return@launch
            }
            if (isActive) listener.onSuccess(answer)
        }
        listener.onSubscribe { request.cancel() }
        request.start()
    }
}
