package source

import com.bralerix.plugin.track.TrackSpec

/** The track spec handed to a screen opened from [source] (e.g. "Home"), read back as its "source" extra. */
object EntrySource {
    @JvmStatic
    fun from(source: String): TrackSpec = TrackSpec().apply { putExtra("source", source) }
}
