package app.cache

import ar.f_2
import com.facebook.appevents.j_2
import sr.e0_2
import xr.l_2

/**
 * The context is rebuilt on every read by combining the two elements.
 */
object AppScope : e0_2 {
    override val coroutineContext: f_2
        get() = j_2.e() + l_2.a
}
