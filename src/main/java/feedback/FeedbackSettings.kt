package feedback

import android.content.Context

/** Holds the context the keyboard's sound and vibration feedback is played through. */
object FeedbackSettings {
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context?) {
        this.context = context?.applicationContext
    }
}
