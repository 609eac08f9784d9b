package feedback

import android.content.Context
import android.os.Vibrator

/** The keyboard's vibration feedback. */
class FeedbackManager private constructor() {
    private var vibrator: Vibrator? = null

    /** Reads the device's vibrator again from the context FeedbackSettings holds. */
    fun refresh() {
        vibrator = FeedbackSettings.context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    fun hasVibrator(): Boolean = vibrator?.hasVibrator() == true

    /** Vibrates for [milliseconds], as a keypress would. */
    @Suppress("DEPRECATION")
    fun vibrate(milliseconds: Int) {
        vibrator?.vibrate(milliseconds.toLong())
    }

    companion object {
        private val instance = FeedbackManager()

        @JvmStatic
        fun getInstance(): FeedbackManager = instance
    }
}
