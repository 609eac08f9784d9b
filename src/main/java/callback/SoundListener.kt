package callback

import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import errors.ApiError

/**
 * Hears one sound-list request: first its handle, then either the answer or the error.
 */
interface SoundListener {
    fun onSubscribe(disposable: eq.Disposable)

    fun onSuccess(data: Sound?)

    fun onError(e: ApiError)
}
