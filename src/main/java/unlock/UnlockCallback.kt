package unlock

import android.util.Log
import com.bralerix.plugin.track.TrackSpec

/** Logs each DIY unlock report once it is sent. */
object UnlockCallback : (TrackSpec) -> Unit {
    override fun invoke(spec: TrackSpec) {
        Log.d("DiyUnlock", "unlock reported: ${spec.extras}")
    }
}
