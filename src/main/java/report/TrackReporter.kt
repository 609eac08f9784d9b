/*
 * Builds a TrackSpec for a super-theme pack and reports three kinds of keyboard tryout through one
 * private path. Each passes the launching Intent and the spec to TrackUtils.appendIntentExtras,
 * then sends the converted spec under its own event name with the action "show".
 */
package report

import android.content.Intent
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.plugin.track.TrackSpec
import track.EventTracker
import track.TrackUtils

/** Reports the tries of a super-theme pack's keyboard. */
object TrackReporter {
    @JvmStatic
    fun createTrackSpec(source: String?, item: RalveTraItem): TrackSpec = TrackSpec().apply {
        type = "supertheme"
        // A null key, title or source becomes an empty string, so these fields are never null.
        key = item.key.orEmpty()
        title = item.title.orEmpty()
        putExtra("source", source.orEmpty())
    }

    @JvmStatic
    fun trackTryout(intent: Intent, spec: TrackSpec) = report(intent, spec, "rs_tryout")

    @JvmStatic
    fun trackUnlockedTryout(intent: Intent, spec: TrackSpec) = report(intent, spec, "rs_unlocked_tryout")

    @JvmStatic
    fun trackLockedTryout(intent: Intent, spec: TrackSpec) = report(intent, spec, "rs_locked_tryout")

    private fun report(intent: Intent, spec: TrackSpec, event: String) {
        TrackUtils.appendIntentExtras(spec, intent)
        EventTracker.report(event, "show", TrackUtils.toExtra(spec))
    }
}
