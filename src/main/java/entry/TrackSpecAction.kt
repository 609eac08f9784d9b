package entry

import com.bralerix.plugin.track.TrackSpec

/** The action of an entry event: the track spec it reports. */
class TrackSpecAction(@JvmField val spec: TrackSpec)
