package extension

import android.os.Bundle
import com.bralerix.plugin.track.TrackSpec

/** The track spec that a screen's opener put in its arguments ("track_spec"), if any. */
@Suppress("DEPRECATION")
fun Bundle.getExtraSource(): TrackSpec? = getParcelable("track_spec")
