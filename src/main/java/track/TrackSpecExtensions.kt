package track

import android.content.Intent
import com.bralerix.plugin.track.TrackSpec

fun Intent.getTrackSpec(): TrackSpec? = TrackUtils.parseTrackSpec(this)

fun Intent.putTrackSpec(spec: TrackSpec?) = TrackUtils.putTrackSpec(this, spec)

/** Takes over the fields and extras that [other] has set. */
fun TrackSpec.syncData(other: TrackSpec?) = copyFrom(other)

fun TrackSpec.attachTrack(other: TrackSpec?) = copyFrom(other)
