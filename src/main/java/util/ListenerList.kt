package util

import com.google.android.exoplayer2.util.FlagSet

/** Listeners that hear events in turn; each sits in a [Holder] that collects the event flags it heard. */
class ListenerList<T> {

    /** What to call on one listener. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    class Holder<T>(@JvmField val listener: T) {
        @JvmField
        val flags = FlagSet.Builder()

        /** Set once the holder heard an event since its last flush. */
        @JvmField
        var needsFlush = false

        /** A released holder hears nothing more. */
        @JvmField
        var released = false
    }
}
