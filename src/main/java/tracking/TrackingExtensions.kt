package tracking

import android.content.Intent
import com.bralerix.plugin.track.TrackSpec
import track.TrackUtils

/** The event parameters of this spec. */
fun TrackSpec.toEventData(): TrackerHelper.TrackParams = TrackUtils.toParams(this)

/** Puts tracking [params] (a spec, a bundle or a parameter set) on this intent for the next screen. */
fun Intent.addParams(params: Any?) = TrackUtils.putTrackExtras(this, params)
